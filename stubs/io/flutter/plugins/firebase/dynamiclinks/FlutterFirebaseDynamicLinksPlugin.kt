// Stand-in for the Firebase Dynamic Links Flutter plugin: it keeps the last link received.
package io.flutter.plugins.firebase.dynamiclinks

import android.net.Uri
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class FlutterFirebaseDynamicLinksPlugin {
    var latestLink: Uri? = null

    companion object {
        @JvmStatic
        fun a(plugin: FlutterFirebaseDynamicLinksPlugin, data: PendingDynamicLinkData) {
            plugin.latestLink = data.getLink()
        }
    }
}
