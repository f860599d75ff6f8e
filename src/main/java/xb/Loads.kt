/*
 * Moves one LiveData through the states of a single request, running the work on the IO dispatcher
 * while the state writes stay on the caller's thread.
 */
package xb

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets Loading, runs [work] off the main thread, then sets Success with its result or Error with
 * the failure's message. Called on the main thread.
 */
@Suppress("UNCHECKED_CAST")
suspend fun MutableLiveData<*>.load(work: () -> Any?) {
    // The cast lets any stream take UiState values, so its readers must expect them.
    val state = this as MutableLiveData<Any?>
    state.value = UiState.Loading
    state.value = try {
        UiState.Success(withContext(Dispatchers.IO) { work() })
    } catch (e: Exception) {
        // A failure with no message, such as a bare NullPointerException, still gives non-empty
        // text through toString.
        UiState.Error(e.message ?: e.toString())
    }
}
