/*
 * A suspend function class: each invocation hands the backend query for the user's bought tip ids
 * to tipState.load again, so calling it once more re-checks the purchases.
 */
package uc

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.PurchaseTipViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/** Loads the ids of the tips [user] bought into the view model's tipState. */
class CheckPurchaseAction(
    private val viewModel: PurchaseTipViewModel,
    private val user: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.tipState.load { viewModel.graphQLRepository.purchasedTips(user) }
}
