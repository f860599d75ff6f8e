/*
 * A coroutine body that sends one follow request through the followers repository and puts
 * Loading, then Success or Error, on followResult.
 */
package yd

import ke.co.ipandasoft.premiumtipsfree.modules.tipster.viewmodels.TipsterFollowerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import xb.load

/**
 * Makes [userId] follow [tipsterId]; the follow (its id and the new count) goes to the view
 * model's followResult. [origin] is where the follow was asked from: a tipster or a fixture.
 */
class FollowTipsterAction(
    private val viewModel: TipsterFollowerViewModel,
    val origin: String?,
    private val tipsterId: String,
    private val userId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A failed follow lands on followResult as an Error, so observers see the failure instead of
     * an exception.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.followResult.load { viewModel.followersRepository.follow(tipsterId, userId) }
}
