/*
 * A plain Dialog subclass with no members of its own.
 */
package dialogs

import android.app.Dialog
import android.content.Context

class DetailsDialog(context: Context) : Dialog(context)
