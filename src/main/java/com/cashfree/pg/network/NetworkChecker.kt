/*
 * A single-method interface that answers whether a network connection is present.
 */
package com.cashfree.pg.network

fun interface NetworkChecker {
    fun isNetworkConnected(): Boolean
}
