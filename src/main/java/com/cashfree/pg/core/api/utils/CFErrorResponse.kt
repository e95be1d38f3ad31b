/*
 * An error carried by a payment event: a code and a message.
 */
package com.cashfree.pg.core.api.utils

class CFErrorResponse(val code: String, val message: String)
