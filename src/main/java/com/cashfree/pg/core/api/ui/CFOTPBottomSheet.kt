/*
 * A dialog whose whole content is one OTP text field. The static onViewClicked ignores which view
 * was clicked, hands the typed text to listener and then dismisses the sheet.
 */
package com.cashfree.pg.core.api.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText

/** Asks for an OTP; [listener] receives what was typed when the sheet is confirmed. */
class CFOTPBottomSheet(context: Context, private val listener: (String) -> Unit) : Dialog(context) {
    val otpField = EditText(context)

    init {
        setContentView(otpField)
    }

    companion object {
        @JvmStatic
        fun onViewClicked(sheet: CFOTPBottomSheet, view: View?) {
            sheet.listener(sheet.otpField.text.toString())
            sheet.dismiss()
        }
    }
}
