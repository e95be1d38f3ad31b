/*
 * Robolectric tests for CallbackDispatcher and PluginCallbackHandler. Each takes a target and an
 * int kind, and the kind decides what is done with the target. The roles include Flutter message
 * handler, reply, network checker, success or completion listener, value provider and activity
 * result listener. One dynamic proxy implements every plugin api and answers each call with the
 * method name followed by its first argument, so the reply shows which method ran. The same kind
 * can mean different calls in the two classes.
 */
package com.cashfree.pg.core.api.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.cashfree.pg.core.hidden.PluginCallbackHandler
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.network.NetworkChecker
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.*
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.googlesignin.Messages.GoogleSignInApi
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView.*
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import provider.ValueProvider

@RunWith(RobolectricTestRunner::class)
class ChannelCallbacksTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Every plugin api at once, answering each call with the method's name and its arguments. */
    private val plugins = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(
            MultiFactorTotpHostApi::class.java, MultiFactorUserHostApi::class.java,
            GeneratedAndroidFirebaseCore.FirebaseAppHostApi::class.java, io.flutter.plugins.pathprovider.Messages.PathProviderApi::class.java,
            io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi::class.java, GoogleSignInApi::class.java,
            io.flutter.plugins.urllauncher.Messages.UrlLauncherApi::class.java, CookieManagerHostApi::class.java,
        ),
    ) { _, method, args -> method.name + args[0] }

    /**
     * Sends the list ["a", 1]. The reply must come before onMessage returns, or the result is
     * null.
     */
    private fun answer(handler: BasicMessageChannel.MessageHandler<Any?>): Any? {
        var answer: Any? = null
        handler.onMessage(listOf("a", 1), { answer = it })
        return answer
    }

    @Test
    fun onMessageCallsThePluginOfItsKind() {
        // Each entry maps a kind to the api method it must call. For example, kind 5 must call
        // assertionForEnrollment, the proxy answers "assertionForEnrollment[a, 1]", and the
        // handler wraps that in a one-element list.
        val dispatched = mapOf(
            5 to "assertionForEnrollment", 6 to "unenrollFactor", 8 to "setDataCollectionEnabled",
            10 to "getApplicationSupportPath", 11 to "clear", 7 to "launchUrl", 9 to "launchUrl",
        )
        dispatched.forEach { (kind, call) -> assertEquals(listOf("$call[a, 1]"), answer(CallbackDispatcher(plugins, kind))) }
        // PluginCallbackHandler maps the same kinds to other methods, such as kind 7 to deleteApp
        // instead of launchUrl.
        val handled = mapOf(
            5 to "generateSecret", 6 to "enrollFactor", 7 to "deleteApp", 8 to "signIn",
            9 to "getTemporaryPath", 10 to "remove", 11 to "canLaunchUrl", 12 to "removeAllCookies",
        )
        handled.forEach { (kind, call) -> assertEquals(listOf("$call[a, 1]"), answer(PluginCallbackHandler(plugins, kind))) }
    }

    @Test
    fun replyAnswersTheFlutterApiOfItsKind() {
        var answers = 0
        // Each reply must call the given api Reply once, so five replies give a count of five.
        CallbackDispatcher(DownloadListenerFlutterApi.Reply<Void> { answers++ }, 13).reply("m")
        CallbackDispatcher(JavaScriptChannelFlutterApi.Reply<Void> { answers++ }, 14).reply("m")
        CallbackDispatcher(WebViewClientFlutterApi.Reply<Void> { answers++ }, 12).reply("m")
        PluginCallbackHandler(JavaScriptChannelFlutterApi.Reply<Void> { answers++ }, 13).reply("m")
        PluginCallbackHandler(WebViewClientFlutterApi.Reply<Void> { answers++ }, 14).reply("m")
        assertEquals(5, answers)
    }

    @Test
    fun isNetworkConnectedFollowsTheActiveNetwork() {
        // Only created, which is enough for it to act as the Context for the check.
        val upi = Robolectric.buildActivity(CFCoreUPIPaymentActivity::class.java).create().get()
        val seamless = Robolectric.buildActivity(CFDropSeamlessActivity::class.java).create().get()
        // Kinds 0 and 1 take an activity or a Context, and all four checkers must agree.
        val checkers: List<NetworkChecker> = listOf(
            CallbackDispatcher(upi, 0), CallbackDispatcher(context, 1), PluginCallbackHandler(context, 0), PluginCallbackHandler(seamless, 1),
        )
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        for (connected in listOf(true, false)) {
            val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
            // The Wi-Fi network is marked available, so only the CONNECTED or DISCONNECTED state
            // decides the expected answer.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
            assertEquals(List(4) { connected }, checkers.map { it.isNetworkConnected() })
        }
    }

    @Test
    fun onSuccessHandsTheResultOnByKind() {
        var token: String? = null
        // Kind 2 must pass the response's token to the integrity callback.
        CallbackDispatcher(GooglePlayIntegrityHandler.IntegrityCallback { token = it }, 2).onSuccess(IntegrityTokenResponse("token-1"))
        val links = FlutterFirebaseDynamicLinksPlugin()
        val link = Uri.parse("https://pay.example/order/7")
        // Kind 9 must store the data's link as the plugin's latestLink.
        CallbackDispatcher(links, 9).onSuccess(PendingDynamicLinkData(link))
        var result: Any? = null
        // Kind 3 must pass the success value to the function unchanged.
        CallbackDispatcher({ value: Any? -> result = value }, 3).onSuccess("done")
        assertEquals("token-1", token)
        assertEquals(link, links.latestLink)
        assertEquals("done", result)
    }

    @Test
    fun onCompleteHandsTheTaskResultToFirebaseCore() {
        var received: Any? = null
        val firebaseResult = object : GeneratedAndroidFirebaseCore.Result<Any?> {
            override fun success(result: Any?) { received = result }
            // This rethrows, so a failed task fails the test instead of passing unseen.
            override fun error(error: Throwable) = throw error
        }
        // The task is completed before the call, so kind 0 sees a successful task whose result is
        // "app".
        val source = TaskCompletionSource<Any?>().apply { setResult("app") }
        CallbackDispatcher(firebaseResult, 0).onComplete(source.getTask())
        assertEquals("app", received)
    }

    @Test
    fun executeProvidesTheValue() {
        // Kind 7 must return the provider's value.
        assertEquals(42, CallbackDispatcher(ValueProvider { 42 }, 7).execute())
    }

    @Test
    fun onActivityResultHandsTheResultOn() {
        var received: Any? = null
        // -1 is Activity.RESULT_OK, and no Intent is attached.
        val result = ActivityResult(-1, null)
        // Kind 0 must pass the same ActivityResult instance to the function.
        PluginCallbackHandler({ value: Any? -> received = value }, 0).onActivityResult(result)
        assertSame(result, received)
    }
}
