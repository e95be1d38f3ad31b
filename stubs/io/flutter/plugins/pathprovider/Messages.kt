// Stand-in for the path_provider Flutter plugin's generated message handlers.
package io.flutter.plugins.pathprovider

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

class Messages {
    interface PathProviderApi {
        fun getTemporaryPath(args: List<Any?>): Any?
        fun getApplicationSupportPath(args: List<Any?>): Any?
    }
}

object a {
    @JvmStatic
    fun c(api: Messages.PathProviderApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::getTemporaryPath)

    @JvmStatic
    fun d(api: Messages.PathProviderApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::getApplicationSupportPath)
}
