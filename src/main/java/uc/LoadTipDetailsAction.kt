/*
 * A suspend function class: each invocation hands the backend query for the tip with tipId to
 * uiState.load again, so calling it once more reloads the tip.
 */
package uc

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.viewmodels.TipDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/** Loads a tip by id into the view model's uiState. */
class LoadTipDetailsAction(
    private val viewModel: TipDetailsViewModel,
    private val tipId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.uiState.load { viewModel.graphQLRepository.tip(tipId) }
}
