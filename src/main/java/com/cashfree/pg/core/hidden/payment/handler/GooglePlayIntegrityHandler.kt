/*
 * Passes the token string from a Play Integrity response, unchanged, to a single-method callback.
 */
package com.cashfree.pg.core.hidden.payment.handler

import com.google.android.play.core.integrity.IntegrityTokenResponse

object GooglePlayIntegrityHandler {
    fun interface IntegrityCallback {
        fun onToken(token: String)
    }

    @JvmStatic
    fun handleTokenResponse(callback: IntegrityCallback, response: IntegrityTokenResponse) {
        callback.onToken(response.token())
    }
}
