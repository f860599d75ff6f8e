/*
 * Runs the registration form on the shared account layout. One observer turns the view model's
 * uiState into everything shown: the progress for Loading, the message for Error, and a call to
 * logIn with the Session for Success. The submit handler reads the four fields at tap time and
 * hands the register call to load on uiState.
 */
package account

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import homescreen.ViewModelFactoryProvider
import ke.co.ipandasoft.premiumtipsfree.R
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.viewmodels.RegisterUserViewModel
import kotlinx.coroutines.launch
import ub.Session
import ui.AccountFragment
import xb.UiState
import xb.load

/** Registers a new user, who is then logged in; the backend's refusal shows under the form. */
class RegisterUserFragment : AccountFragment(R.layout.fragment_account_form) {
    private val viewModel: RegisterUserViewModel by viewModels { ViewModelFactoryProvider(requireContext()).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads a field's current text by id; each call looks up the EditText again.
        val field = { id: Int -> ViewCompat.requireViewById<EditText>(view, id).text.toString() }
        val error = ViewCompat.requireViewById<TextView>(view, R.id.accountError)
        val progress = ViewCompat.requireViewById<View>(view, R.id.accountProgress)
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state === UiState.Loading) View.VISIBLE else View.GONE
            // The safe cast gives null for every state except Error, which clears the text.
            error.text = (state as? UiState.Error)?.message
            if (state is UiState.Success) logIn(state.data as Session)
        }
        val submit = ViewCompat.requireViewById<Button>(view, R.id.accountSubmit)
        submit.setText(R.string.register_button)
        submit.setOnClickListener {
            // Destructuring works because Kotlin's List has component1 to component5. The order of
            // ids here fixes which text becomes name, email, phone and password.
            val (name, email, phone, password) = listOf(R.id.accountName, R.id.accountEmail, R.id.accountPhone, R.id.accountPassword).map(field)
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiState.load { viewModel.graphQLRepository.register(name, email, phone, password) }
            }
        }
    }
}
