/*
 * Another plain Dialog subclass that adds nothing to Dialog.
 */
package dialogs

import android.app.Dialog
import android.content.Context

class SelectionDialog(context: Context) : Dialog(context)
