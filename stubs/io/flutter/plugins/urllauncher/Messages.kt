// Stand-in for the url_launcher Flutter plugin's generated message handlers.
package io.flutter.plugins.urllauncher

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

/**
 * Api methods take a raw argument list, not the plugin's typed parameters.
 */
class Messages {
    interface UrlLauncherApi {
        fun canLaunchUrl(args: List<Any?>): Any?
        fun launchUrl(args: List<Any?>): Any?
    }
}

object a {
    @JvmStatic
    fun d(api: Messages.UrlLauncherApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::canLaunchUrl)

    @JvmStatic
    fun e(api: Messages.UrlLauncherApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::launchUrl)
}
