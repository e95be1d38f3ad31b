// Stand-in for the google_sign_in Flutter plugin's generated message handler.
package io.flutter.plugins.googlesignin

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

class Messages {
    interface GoogleSignInApi {
        fun signIn(args: List<Any?>): Any?

        companion object {
            @JvmStatic
            fun i(api: GoogleSignInApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::signIn)
        }
    }
}
