/*
 * A coroutine body that parses the new balance and hands the wallet update to load, which puts
 * Loading, then the wallet or an error, on purchaseState.
 */
package uc

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.PurchaseTipViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/** Sets the balance of [user]'s wallet to [newBalance]; the wallet goes to the view model's purchaseState. */
class PurchaseTipAction(
    private val viewModel: PurchaseTipViewModel,
    val user: String,
    private val walletId: String,
    private val newBalance: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * newBalance.toInt() runs inside load's work, so "95" becomes 95, while non-numeric text
     * throws inside load's try and ends as an Error.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.purchaseState.load { viewModel.graphQLRepository.setWalletBalance(walletId, newBalance.toInt()) }
}
