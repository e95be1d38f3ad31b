// Stand-in for the Flutter engine's event channel sink (the host app's engine is not rebuilt).
package io.flutter.plugin.common

class EventChannel {
    /**
     * Flutter's EventSink also has error and endOfStream, but this stub has only success.
     */
    fun interface EventSink {
        fun success(event: Any?)
    }
}
