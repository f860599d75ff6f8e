/*
 * Updates the coins screen from a UiState LiveData, and kind chooses what it does. Loading and
 * INITIAL are ignored; every other state hides the progress, and only Success goes further. The
 * kind 1 pass stores the user's details on the activity and builds the product adapter. The kind 0
 * pass copies those stored details with the new wallet, so the kind 1 pass must have run first.
 */
package common

import android.view.View
import adapters.BuySubscriptionAdapter
import androidx.lifecycle.Observer
import java.text.SimpleDateFormat
import java.util.Date
import ke.co.ipandasoft.premiumtipsfree.R
import ke.co.ipandasoft.premiumtipsfree.core.purchasebilling.DataWrappers
import ke.co.ipandasoft.premiumtipsfree.modules.coins.PurchaseCoinsActivity
import models.LatestUserDetails
import xb.UiState

/**
 * The coins screen's observer of its backend results. Kind 1: the user's details arrived, so the
 * product list ([items], billing's products) is shown. Kind 0: the wallet was credited, so the new
 * balance and the time of this update are stored and shown, and the next credit starts from it.
 */
class PurchaseObserver(
    private val activity: PurchaseCoinsActivity,
    private val items: List<*>?,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // These two states leave the progress showing, and nothing else changes.
        if (value === UiState.Loading || value === UiState.INITIAL) return
        val binding = activity.binding
        binding.loadingProgress.visibility = View.GONE
        if (value !is UiState.Success) return
        if (kind == 1) {
            activity.latestUserDetails = value.data as LatestUserDetails
            @Suppress("UNCHECKED_CAST")
            val adapter = BuySubscriptionAdapter(items as List<DataWrappers.ProductDetails>, activity)
            // The activity serves both as the purchase listener and as the holder of the adapter,
            // kept as presenter.
            activity.presenter = adapter
            binding.buyCoinsRecyclerView.adapter = adapter
        } else {
            val wallet = value.data as LatestUserDetails.Wallet
            val details = activity.latestUserDetails
            // Only the wallet changes. The ?. copy keeps a null user null.
            activity.latestUserDetails = details.copy(user = details.user?.copy(wallet = wallet))
            val balance = wallet.balance.toString()
            // Day, short month name and 24-hour time of now, in the default locale; no year is
            // kept.
            val updated = SimpleDateFormat("dd MMM HH:mm").format(Date())
            activity.userPreferences.setCoinBalance(balance)
            // apply writes in the background, so this call does not wait for the disk.
            activity.userPreferences.getEncryptedPrefs().edit().putString("last_coins_update_timestamp", updated).apply()
            binding.coinDetailsTopCard.txtCoinsBalance.text =
                activity.getString(R.string.available_balance_buy_coins) + " $balance ${activity.getString(R.string.coins_count_text)}"
            binding.coinDetailsTopCard.txtCoinsLastUpdated.text = activity.getString(R.string.updated_on_purchase_coins) + " $updated"
        }
    }
}
