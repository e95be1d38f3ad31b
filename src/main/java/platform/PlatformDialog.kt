/*
 * A plain Dialog subclass with nothing of its own.
 */
package platform

import android.app.Dialog
import android.content.Context

class PlatformDialog(context: Context) : Dialog(context)
