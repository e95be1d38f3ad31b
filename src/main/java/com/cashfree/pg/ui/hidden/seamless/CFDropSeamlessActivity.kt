/*
 * An Activity subclass with no members of its own.
 */
package com.cashfree.pg.ui.hidden.seamless

import android.app.Activity

class CFDropSeamlessActivity : Activity()
