/*
 * A coroutine body that removes one follow through the followers repository and puts its outcome
 * on unfollowResult.
 */
package yd

import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/** Removes the follow [followId]; the result (the new count) goes to the view model's unfollowResult. */
class UnfollowTipsterAction(
    private val viewModel: TipsterFollowerViewModel,
    private val followId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * followId is the id of a follow result, not a user id. The tests pass the Follow returned by
     * an earlier follow.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.unfollowResult.load { viewModel.followersRepository.unfollow(followId) }
}
