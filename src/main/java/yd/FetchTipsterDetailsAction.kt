/*
 * A coroutine body that fetches one user's details through the repository on the IO dispatcher and
 * puts Loading, then Success or Error, on details.
 */
package yd

import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/** Loads a user's details (by id or phone number) into the view model's details. */
class FetchTipsterDetailsAction(
    private val viewModel: TipsterDetailsViewModel,
    private val userId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.details.load { viewModel.repository.userDetails(userId) }
}
