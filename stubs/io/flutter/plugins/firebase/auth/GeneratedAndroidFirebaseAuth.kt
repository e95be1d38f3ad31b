// Stand-in for the Firebase Auth Flutter plugin's generated message handlers.
package io.flutter.plugins.firebase.auth

import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

class GeneratedAndroidFirebaseAuth {
    interface MultiFactorTotpHostApi {
        fun generateSecret(args: List<Any?>): Any?
        fun assertionForEnrollment(args: List<Any?>): Any?

        companion object {
            @JvmStatic
            fun b(api: MultiFactorTotpHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::generateSecret)

            @JvmStatic
            fun c(api: MultiFactorTotpHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::assertionForEnrollment)
        }
    }

    interface MultiFactorUserHostApi {
        fun enrollFactor(args: List<Any?>): Any?
        fun unenrollFactor(args: List<Any?>): Any?

        companion object {
            @JvmStatic
            fun e(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::enrollFactor)

            @JvmStatic
            fun f(api: MultiFactorUserHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::unenrollFactor)
        }
    }
}
