// Stand-in for Firebase Dynamic Links' received link data.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(private val link: Uri?) {
    fun getLink() = link
}
