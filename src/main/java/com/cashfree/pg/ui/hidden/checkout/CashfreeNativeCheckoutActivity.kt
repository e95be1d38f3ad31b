/*
 * A bare checkout activity whose static showSavedCards replaces its content with a single TextView
 * listing the masked card numbers, one per line. An empty list gives an empty view.
 */
package com.cashfree.pg.ui.hidden.checkout

import android.app.Activity
import android.widget.TextView
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse

class CashfreeNativeCheckoutActivity : Activity() {
    companion object {
        /** Shows the saved cards, one line each, as the activity's content. */
        @JvmStatic
        fun showSavedCards(activity: CashfreeNativeCheckoutActivity, response: SavedCardsResponse) {
            val list = TextView(activity)
            list.text = response.cards.joinToString("\n")
            activity.setContentView(list)
        }
    }
}
