/*
 * A bare activity with a static check, through NetworkUtils, of its network connectivity.
 */
package com.cashfree.pg.core.api.ui

import android.app.Activity
import connectivity.NetworkUtils

class CFCoreUPIPaymentActivity : Activity() {
    companion object {
        @JvmStatic
        fun hasNetworkConnection(activity: CFCoreUPIPaymentActivity) = NetworkUtils.isConnected(activity)
    }
}
