/*
 * A dialog whose static onOptionClick passes the clicked view's id to listener, or View.NO_ID for
 * a null view, and then dismisses the sheet.
 */
package options

import android.app.Dialog
import android.content.Context
import android.view.View

/** A sheet of options; [listener] receives the id of the option view that was clicked. */
class OptionsSheet(context: Context, private val listener: (Int) -> Unit) : Dialog(context) {
    companion object {
        @JvmStatic
        fun onOptionClick(sheet: OptionsSheet, view: View?) {
            sheet.listener(view?.id ?: View.NO_ID)
            sheet.dismiss()
        }
    }
}
