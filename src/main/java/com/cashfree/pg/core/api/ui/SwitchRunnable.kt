/*
 * Runs one action, chosen by kind, on the target and argument given at construction. Kinds 0 to 5
 * forward to checkout UI, the payment event bus, analytics upload, a settings callback and
 * Firebase core. Any other kind logs the argument as a string through an audio player's event
 * handler.
 */
package com.cashfree.pg.core.api.ui

import analytics.AnalyticsEvent

import appevents.EventUploader

import audio.PlayerWrapper

import crashguard.CrashGuard

import events.PaymentEventBus

import platform.AppSettings
import platform.AppSettingsLoader

import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin

class SwitchRunnable(val target: Any?, val argument: Any?, val kind: Int) : Runnable {

    /**
     * Takes message first and target second, then swaps them, so SwitchRunnable("x", obj, 0)
     * builds the same object as SwitchRunnable(obj, "x", 0).
     */
    constructor(message: String?, target: Any?, kind: Int) : this(target, message, kind)

    override fun run() {
        when (kind) {
            0 -> BaseCFWebView.handleString(this.target as BaseCFWebView, this.argument as String)
            1 -> CashfreeNativeCheckoutActivity.showSavedCards(this.target as CashfreeNativeCheckoutActivity, this.argument as SavedCardsResponse)
            2 -> {
                val message = this.argument as String
                val error = this.target as CFErrorResponse
                PaymentEventBus.getInstance().publishEvent(PaymentEventBus.PaymentEvent(2, message, error))
            }
            3 -> {
                val appId = this.argument as String
                val event = this.target as AnalyticsEvent
                // Skips the upload while CrashGuard flags EventUploader, and reports any throwable
                // back to it rather than rethrowing, so a failing upload never escapes run.
                if (!CrashGuard.isCrashing(EventUploader::class.java)) {
                    try {
                        EventUploader.INSTANCE.upload(appId, event)
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(th, EventUploader::class.java)
                    }
                }
            }
            4 -> {
                val callback = this.target as AppSettingsLoader.Callback
                val settings = this.argument as AppSettings
                callback.onLoaded(settings)
            }
            5 -> FlutterFirebaseCorePlugin.e(this.argument as String, this.target as TaskCompletionSource<Void>)
            else -> {
                val player = this.target as PlayerWrapper
                val message = this.argument as String
                // Sends the string under the key value of the audio.onLog event, for example
                // {value: "x"}.
                player.getEventHandler().sendEvent("audio.onLog", mapOf("value" to message))
            }
        }
    }
}
