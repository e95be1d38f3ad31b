/*
 * Wraps a Flutter EventChannel sink so that player events reach Dart as maps whose "event" entry
 * names the method. That entry replaces any "event" key already in args.
 */
package audio

import io.flutter.plugin.common.EventChannel

/** An audio player's link to Flutter: its events go to [sink]. */
class PlayerWrapper(sink: EventChannel.EventSink) {
    private val eventHandler = EventHandler(sink)

    fun getEventHandler() = eventHandler

    class EventHandler(private val sink: EventChannel.EventSink) {
        /** Sends one event: [args] with "event" set to [method]. */
        fun sendEvent(method: String, args: Map<String, Any?>) {
            sink.success(args + ("event" to method))
        }
    }
}
