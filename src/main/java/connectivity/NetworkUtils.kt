/*
 * The connectivity check shared by CFPaymentService and CFCoreUPIPaymentActivity. When there is no
 * active network, it gives false rather than an error.
 */
package connectivity

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** True when the context's ConnectivityManager reports an active network that is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
