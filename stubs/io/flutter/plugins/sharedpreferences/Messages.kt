// Stand-in for the shared_preferences Flutter plugin's generated message handlers.
package io.flutter.plugins.sharedpreferences

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

/**
 * Api methods take a raw argument list, not the plugin's typed parameters.
 */
class Messages {
    interface SharedPreferencesApi {
        fun remove(args: List<Any?>): Any?
        fun clear(args: List<Any?>): Any?
    }
}

object a {
    @JvmStatic
    fun d(api: Messages.SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::remove)

    @JvmStatic
    fun e(api: Messages.SharedPreferencesApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::clear)
}
