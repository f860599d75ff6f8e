/*
 * Runs as a coroutine body on the home screen. It takes the repository from the activity's view
 * model, fetches the user's details on the IO dispatcher, stores them, and then refreshes the
 * account section back on the caller's context.
 */
package homescreen

import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity
import ke.co.ipandasoft.premiumtipsfree.modules.home.UserDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When a user is logged in, loads their details from the backend, keeps their coins, followers
 * count and avatar, then refreshes the home drawer. A failed load keeps what was stored.
 */
class InitialDataLoader(private val activity: HomeActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = activity.getUserPreferences()
        val userId = preferences.getUserId()
        // Without a non-blank token and a user id, it returns before any network call.
        if (preferences.getAuthToken().isNullOrBlank() || userId == null) return
        val repository = (activity.viewModel.value as UserDetailsViewModel).graphQLRepository
        // runCatching turns any thrown failure into null, so the method returns and the stored
        // details stay as they were.
        val user = runCatching { withContext(Dispatchers.IO) { repository.userDetails(userId).user } }.getOrNull() ?: return
        preferences.saveUserDetails(user)
        activity.updateAccountSection()
    }
}
