/*
 * Holds only Listener, which receives an AndroidX ActivityResult.
 */
package results

import androidx.activity.result.ActivityResult

class ResultNotifier {
    fun interface Listener {
        fun onActivityResult(result: ActivityResult)
    }
}
