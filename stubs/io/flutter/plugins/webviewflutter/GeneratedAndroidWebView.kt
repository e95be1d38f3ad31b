// Stand-in for the webview_flutter plugin's generated handlers: the cookie manager host api and the
// replies to Flutter api calls, which Dart answers with nothing for a void call.
package io.flutter.plugins.webviewflutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.relay

/**
 * Flutter api calls here reply null at once and ignore the message, while the plugin sends it to
 * Dart and replies when Dart answers.
 */
class GeneratedAndroidWebView {
    interface CookieManagerHostApi {
        fun removeAllCookies(args: List<Any?>): Any?

        companion object {
            @JvmStatic
            fun c(api: CookieManagerHostApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) =
                relay(message, reply, api::removeAllCookies)
        }
    }

    class WebViewClientFlutterApi {
        fun interface Reply<T> {
            fun reply(reply: T?)
        }

        companion object {
            @JvmStatic
            fun b(callback: Reply<Void>, message: Any?) = callback.reply(null)

            @JvmStatic
            fun c(callback: Reply<Void>, message: Any?) = callback.reply(null)
        }
    }

    class JavaScriptChannelFlutterApi {
        fun interface Reply<T> {
            fun reply(reply: T?)
        }

        companion object {
            @JvmStatic
            fun a(callback: Reply<Void>, message: Any?) = callback.reply(null)

            @JvmStatic
            fun b(callback: Reply<Void>, message: Any?) = callback.reply(null)
        }
    }

    class DownloadListenerFlutterApi {
        fun interface Reply<T> {
            fun reply(reply: T?)
        }

        companion object {
            @JvmStatic
            fun b(callback: Reply<Void>, message: Any?) = callback.reply(null)
        }
    }
}
