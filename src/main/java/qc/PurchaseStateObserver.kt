/*
 * Acts only on Success, whose data must be a Wallet. Its balance is stored as text. Then a
 * coroutine tied to the activity's lifecycle records the purchase on the IO dispatcher and, back
 * on the main thread, refreshes the tapped row.
 */
package qc

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.LatestUserDetails
import xb.UiState

/** After the coin debit of a tip: stores the new balance, records the purchase, reveals the tip. */
class PurchaseStateObserver(private val activity: TipDetailsActivity, kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value !is UiState.Success) return
        val preferences = activity.getUserPreferences()
        preferences.setCoinBalance((value.data as LatestUserDetails.Wallet).balance.toString())
        val repository = activity.getPurchaseTipViewModel().graphQLRepository
        activity.lifecycleScope.launch {
            // runCatching catches a failed record, so the row is refreshed whether or not the
            // backend stored the purchase.
            runCatching { withContext(Dispatchers.IO) { repository.recordPurchase(preferences.getAuthToken(), activity.tipsterTipId) } }
            activity.dataAdapter.refreshItem(activity.clickedPosition)
        }
    }
}
