/*
 * Robolectric tests for ClickActionListener and SwitchRunnable. Each takes a target,
 * SwitchRunnable also a value, and an int kind that picks the action. Each test builds real
 * targets, runs every kind once and checks its visible effect. The effects are dialog callbacks
 * and dismissal, a loaded URL, activity content, a published payment event, settings handed on, a
 * completed task, a Flutter event, and an HTTP upload that CrashGuard stops after a failure.
 */
package com.cashfree.pg.core.api.ui

import analytics.AnalyticsEvent
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appevents.EventUploader
import audio.PlayerWrapper
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.google.android.gms.tasks.TaskCompletionSource
import com.sun.net.httpserver.HttpServer
import crashguard.CrashGuard
import dialogs.DetailsDialog
import dialogs.SelectionDialog
import events.PaymentEventBus
import java.net.InetSocketAddress
import java.util.Collections
import options.OptionsSheet
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.AppSettings
import platform.AppSettingsLoader
import platform.PlatformDialog

@RunWith(RobolectricTestRunner::class)
class ActionsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun onClickActsOnTheTargetOfItsKind() {
        var otp: String? = null
        val otpSheet = CFOTPBottomSheet(activity) { otp = it }
        var option: Int? = null
        val options = OptionsSheet(activity) { option = it }
        // The list index is the kind: 0 OTP sheet, 1 details, 2 selection, 3 options, 4 platform
        // dialog.
        val dialogs = listOf(otpSheet, DetailsDialog(activity), SelectionDialog(activity), options, PlatformDialog(activity))
        dialogs.forEach { it.show() }
        // This is typed before the clicks, so kind 0 must pass "482913" to the listener.
        otpSheet.otpField.setText("482913")
        // Kind 3 must pass this view's id, 7, to the options listener.
        val optionView = View(activity).apply { id = 7 }
        dialogs.forEachIndexed { kind, dialog -> ClickActionListener(dialog, kind).onClick(optionView) }
        assertEquals("482913", otp)
        assertEquals(7, option)
        assertTrue(dialogs.none { it.isShowing })
    }

    @Test
    fun runHandsTheValueToTheTargetOfItsKind() {
        val webView = BaseCFWebView(activity)
        SwitchRunnable(webView, "https://pay.example/upi", 0).run()
        assertEquals("https://pay.example/upi", shadowOf(webView).lastLoadedUrl)
        val checkout = Robolectric.buildActivity(CashfreeNativeCheckoutActivity::class.java).setup().get()
        SwitchRunnable(checkout, SavedCardsResponse(listOf("XXXX XXXX XXXX 1111", "XXXX XXXX XXXX 4242")), 1).run()
        // A view set by setContentView becomes the first child of android.R.id.content.
        val content = checkout.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("XXXX XXXX XXXX 1111\nXXXX XXXX XXXX 4242", content.text.toString())

        var event: PaymentEventBus.PaymentEvent? = null
        // The bus is a shared singleton with no unsubscribe, so this listener stays for the rest
        // of the run.
        PaymentEventBus.getInstance().subscribe { event = it }
        val error = CFErrorResponse("payment_declined", "Card declined")
        // Kind 2 takes the message and the error and must publish them as an event of type 2.
        SwitchRunnable("Card declined", error, 2).run()
        assertEquals(listOf(2, "Card declined", error), event!!.let { listOf(it.type, it.message, it.error) })

        var settings: AppSettings? = null
        val loaded = AppSettings(mapOf("environment" to "sandbox"))
        SwitchRunnable(AppSettingsLoader.Callback { settings = it }, loaded, 4).run()
        assertSame(loaded, settings)

        val deletion = TaskCompletionSource<Void>()
        SwitchRunnable("[DEFAULT]", deletion, 5).run()
        // The task counts as successful once it is completed without an exception.
        assertTrue(deletion.getTask().isSuccessful())

        var sent: Any? = null
        // Kind 6 must send the value under "value", with "event" set to "audio.onLog".
        SwitchRunnable(PlayerWrapper { sent = it }, "buffering", 6).run()
        assertEquals(mapOf("value" to "buffering", "event" to "audio.onLog"), sent)
    }

    @Test
    fun runUploadsTheEventUntilTheUploadFails() {
        // The list is synchronized because the server's handler thread adds to it while the test
        // thread reads it.
        val bodies = Collections.synchronizedList(mutableListOf<String>())
        var status = 204
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/events") {
            bodies.add(it.requestBody.readBytes().decodeToString())
            it.sendResponseHeaders(status, -1)
            it.close()
        }
        server.start()
        try {
            EventUploader.INSTANCE.endpoint = "http://127.0.0.1:${server.address.port}/events"
            val event = AnalyticsEvent("checkout_opened", mapOf("step" to 1))
            SwitchRunnable(event, "app-1", 3).run()
            val body = JSONObject(bodies.single())
            assertEquals("app-1", body.getString("appId"))
            assertEquals("checkout_opened", body.getString("name"))
            assertEquals(1, body.getJSONObject("params").getInt("step"))

            // The handler reads status on each request, so the next upload gets 500 and throws
            // IOException. Kind 3 must report that to CrashGuard rather than let it escape.
            status = 500
            SwitchRunnable(event, "app-1", 3).run()
            assertTrue(CrashGuard.isCrashing(EventUploader::class.java))
            SwitchRunnable(event, "app-1", 3).run()
            // The two bodies are the 204 upload and the 500 one. Once EventUploader is marked
            // crashing, kind 3 must skip the upload.
            assertEquals(2, bodies.size)
        } finally {
            server.stop(0)
        }
    }
}
