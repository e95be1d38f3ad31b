package app.playback;

/** A playback event handed to a MediaPlayerListener. */
public class PlaybackEvent {
}
