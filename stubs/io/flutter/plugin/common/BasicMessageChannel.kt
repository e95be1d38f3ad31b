// Stand-in for the Flutter engine's message channel types (the host app's engine is not rebuilt).
package io.flutter.plugin.common

/**
 * Unlike Flutter's, this stub channel cannot send messages or register handlers.
 */
class BasicMessageChannel<T> {
    fun interface MessageHandler<T> {
        fun onMessage(message: T, reply: Reply<T>)
    }

    fun interface Reply<T> {
        fun reply(reply: T)
    }
}

/** What the plugins' generated handlers do: call the api with the argument list, reply with [result]. */
internal fun relay(message: Any?, reply: BasicMessageChannel.Reply<Any?>, call: (List<Any?>) -> Any?) {
    reply.reply(listOf(call(message as List<Any?>)))
}
