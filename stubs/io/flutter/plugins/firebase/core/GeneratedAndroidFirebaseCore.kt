// Stand-in for the Firebase Core Flutter plugin: its generated message handlers, Result and plugin calls.
package io.flutter.plugins.firebase.core

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import io.flutter.plugin.common.BasicMessageChannel.Reply
import io.flutter.plugin.common.relay

class GeneratedAndroidFirebaseCore {
    interface FirebaseAppHostApi {
        fun deleteApp(args: List<Any?>): Any?
        fun setDataCollectionEnabled(args: List<Any?>): Any?

        companion object {
            @JvmStatic
            fun c(api: FirebaseAppHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::deleteApp)

            @JvmStatic
            fun d(api: FirebaseAppHostApi, message: Any?, reply: Reply<Any?>) = relay(message, reply, api::setDataCollectionEnabled)
        }
    }

    interface Result<T> {
        fun success(result: T?)
        fun error(error: Throwable)
    }
}

class FlutterFirebaseCorePlugin {
    companion object {
        @JvmStatic
        fun d(result: GeneratedAndroidFirebaseCore.Result<Any?>, task: Task<Any?>) {
            if (task.isSuccessful()) result.success(task.getResult()) else result.error(task.getException()!!)
        }

        /** Finishes the work asked for app [appName] by completing [source]. */
        @JvmStatic
        fun e(appName: String, source: TaskCompletionSource<Void>) {
            source.setResult(null)
        }
    }
}
