// Stand-in for Play Integrity's token response.
package com.google.android.play.core.integrity

class IntegrityTokenResponse(private val token: String) {
    fun token() = token
}
