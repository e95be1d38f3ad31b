/*
 * Two static names for the same NetworkUtils connectivity check on a Context.
 */
package com.cashfree.pg.core.hidden

import android.content.Context
import connectivity.NetworkUtils

object CFPaymentService {
    @JvmStatic
    fun hasNetworkConnection(context: Context) = NetworkUtils.isConnected(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context) = NetworkUtils.isConnected(context)
}
