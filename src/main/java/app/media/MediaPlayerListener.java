package app.media;

import android.media.MediaPlayer;

import app.playback.PlaybackEvent;

/**
 * Callback contract: one method receives a MediaPlayer, the other a PlaybackEvent.
 */
public interface MediaPlayerListener {
    void onPrepared(MediaPlayer mp);
    void onPlaybackEvent(PlaybackEvent event);
}
