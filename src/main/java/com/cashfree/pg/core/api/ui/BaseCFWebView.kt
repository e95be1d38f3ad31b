/*
 * A WebView whose static handleString loads the given string as a URL.
 */
package com.cashfree.pg.core.api.ui

import android.content.Context
import android.webkit.WebView

class BaseCFWebView(context: Context) : WebView(context) {
    companion object {
        @JvmStatic
        fun handleString(webView: BaseCFWebView, value: String) = webView.loadUrl(value)
    }
}
