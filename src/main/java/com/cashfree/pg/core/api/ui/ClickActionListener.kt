/*
 * Turns a click into one of five actions picked by kind: 0 passes the view to the OTP bottom
 * sheet, 3 passes it to the options sheet, 1 and 2 dismiss a details or selection dialog, and any
 * other value cancels a PlatformDialog.
 */
package com.cashfree.pg.core.api.ui

import platform.PlatformDialog

import dialogs.DetailsDialog
import dialogs.SelectionDialog

import options.OptionsSheet

import android.view.View

class ClickActionListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        // Reached for every kind outside 0 to 3, negative values included.
                        val dialog = target as PlatformDialog
                        dialog.cancel()
                    } else {
                        OptionsSheet.onOptionClick(this.target as OptionsSheet, view)
                    }
                } else {
                    val dialog = this.target as SelectionDialog
                    dialog.dismiss()
                }
            } else {
                val dialog = this.target as DetailsDialog
                dialog.dismiss()
            }
        } else {
            CFOTPBottomSheet.onViewClicked(this.target as CFOTPBottomSheet, view)
        }
    }
}
