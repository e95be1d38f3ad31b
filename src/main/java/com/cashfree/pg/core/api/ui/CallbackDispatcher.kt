/*
 * Adapts one stored target to several callback interfaces, so a single instance can serve as a
 * Flutter message channel handler or reply, a Play services task listener, a network check or a
 * guarded block. Each callback casts target to the type it needs and forwards its arguments to a
 * static helper. Where a method branches, the kind fixed at construction picks the helper. Neither
 * field changes later, so kind and target must match: a target of the wrong type makes the cast
 * throw ClassCastException when the callback fires, not when the object is built.
 */
package com.cashfree.pg.core.api.ui

import provider.ValueProvider

import sync.SyncGuard

import dialogs.ContentLoader

import android.content.Context

import com.cashfree.pg.core.hidden.CFPaymentService
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler
import com.cashfree.pg.network.NetworkChecker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin
import io.flutter.plugins.pathprovider.Messages
import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView

class CallbackDispatcher(val target: Any?, val kind: Int) : NetworkChecker, OnSuccessListener<Any?>,
    ContentLoader.Task.Source, SyncGuard.GuardedBlock, BasicMessageChannel.MessageHandler<Any?>,
    OnCompleteListener<Any?>, BasicMessageChannel.Reply<Any?> {
    /**
     * Kinds 5, 6, 8, 10 and 11 each choose a specific host API. Every other kind, including 0 to
     * 4, 7 and 9, falls to the else branch and needs a UrlLauncherApi target.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            5 -> GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi.c(this.target as GeneratedAndroidFirebaseAuth.MultiFactorTotpHostApi, message, reply)
            6 -> GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.f(this.target as GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            8 -> GeneratedAndroidFirebaseCore.FirebaseAppHostApi.d(this.target as GeneratedAndroidFirebaseCore.FirebaseAppHostApi, message, reply)
            10 -> io.flutter.plugins.pathprovider.a.d(this.target as Messages.PathProviderApi, message, reply)
            11 -> io.flutter.plugins.sharedpreferences.a.e(this.target as io.flutter.plugins.sharedpreferences.Messages.SharedPreferencesApi, message, reply)
            else -> io.flutter.plugins.urllauncher.a.e(this.target as io.flutter.plugins.urllauncher.Messages.UrlLauncherApi, message, reply)
        }
    }

    /**
     * Kind 2 expects an integrity token response and kind 9 expects pending dynamic link data. Any
     * other kind treats target as a one-argument function and discards its return value.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> GooglePlayIntegrityHandler.handleTokenResponse(this.target as GooglePlayIntegrityHandler.IntegrityCallback, result as IntegrityTokenResponse)
            9 -> FlutterFirebaseDynamicLinksPlugin.a(this.target as FlutterFirebaseDynamicLinksPlugin, result as PendingDynamicLinkData)
            else -> {
                val callback = target as (Any?) -> Any?
                callback(result)
            }
        }
    }

    override fun execute(): Any? {
        // Ignores kind: any instance used as a guarded block must hold a ValueProvider.
        return (this.target as ValueProvider).provide()
    }

    override fun isNetworkConnected(): Boolean {
        // Kind 0 asks the UPI payment activity, while every nonzero kind treats target as a plain
        // Context.
        if (kind != 0) {
            return CFPaymentService.hasNetworkConnection(this.target as Context)
        }
        return CFCoreUPIPaymentActivity.hasNetworkConnection(this.target as CFCoreUPIPaymentActivity)
    }

    override fun onComplete(task: Task<Any?>) {
        FlutterFirebaseCorePlugin.d(this.target as GeneratedAndroidFirebaseCore.Result<Any?>, task)
    }

    override fun reply(message: Any?) {
        // Kind 13 replies through the download listener and 14 through the JavaScript channel.
        // Every other kind replies through the web view client.
        if (kind != 13) {
            if (kind != 14) {
                GeneratedAndroidWebView.WebViewClientFlutterApi.b(this.target as GeneratedAndroidWebView.WebViewClientFlutterApi.Reply<Void>, message)
            } else {
                GeneratedAndroidWebView.JavaScriptChannelFlutterApi.a(this.target as GeneratedAndroidWebView.JavaScriptChannelFlutterApi.Reply<Void>, message)
            }
        } else {
            GeneratedAndroidWebView.DownloadListenerFlutterApi.b(this.target as GeneratedAndroidWebView.DownloadListenerFlutterApi.Reply<Void>, message)
        }
    }
}
