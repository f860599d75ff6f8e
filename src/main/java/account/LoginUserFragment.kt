/*
 * Runs the login form on the layout it shares with registration. loadingState and errorState in
 * the view model drive the progress bar and the error text. The submit handler copies the typed
 * e-mail and password into the view model, calls the repository's login off the main thread and
 * passes its result to logIn.
 */
package account

import android.content.Intent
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
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.AccountActivity
import ke.co.ipandasoft.premiumtipsfree.modules.useraccount.viewmodels.LoginUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.AccountFragment

/**
 * Logs in with e-mail and password; the backend's refusal shows under the form. Its link opens
 * the register page in its place.
 */
class LoginUserFragment : AccountFragment(R.layout.fragment_account_form) {
    /**
     * Scoped to this fragment. The factory lambda runs on first access in onViewCreated, after
     * attachment, so requireContext has a context there.
     */
    private val viewModel: LoginUserViewModel by viewModels { ViewModelFactoryProvider(requireContext()).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = ViewCompat.requireViewById<EditText>(view, R.id.accountEmail)
        val password = ViewCompat.requireViewById<EditText>(view, R.id.accountPassword)
        val error = ViewCompat.requireViewById<TextView>(view, R.id.accountError)
        val progress = ViewCompat.requireViewById<View>(view, R.id.accountProgress)
        // The form layout also serves registration; login needs neither name nor phone, so both
        // fields are hidden.
        ViewCompat.requireViewById<View>(view, R.id.accountName).visibility = View.GONE
        ViewCompat.requireViewById<View>(view, R.id.accountPhone).visibility = View.GONE
        // Comparing with true means a null value also hides the progress.
        viewModel.loadingState.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.errorState.observe(viewLifecycleOwner) { error.text = it as String? }
        val register = ViewCompat.requireViewById<View>(view, R.id.accountRegisterLink)
        register.visibility = View.VISIBLE
        register.setOnClickListener {
            // Because this activity then finishes, Back from the register page does not return to
            // login.
            startActivity(Intent(requireContext(), AccountActivity::class.java).setAction("ke.co.ipandasoft.premiumtipsfree.action.REGISTER_USER"))
            requireActivity().finish()
        }
        val submit = ViewCompat.requireViewById<Button>(view, R.id.accountSubmit)
        submit.setText(R.string.login_button)
        submit.setOnClickListener {
            viewModel.emailState.value = email.text.toString()
            viewModel.passwordState.value = password.text.toString()
            viewModel.loadingState.value = true
            // Clearing the error first removes an earlier attempt's message while the new attempt
            // runs.
            viewModel.errorState.value = null
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // login runs on Dispatchers.IO, and withContext returns to the main thread
                    // before logIn gets the result.
                    logIn(withContext(Dispatchers.IO) {
                        viewModel.graphQLRepository.login(viewModel.emailState.value as String, viewModel.passwordState.value as String)
                    })
                } catch (e: Exception) {
                    // Any failure's message becomes the error text; an exception with no message
                    // leaves the text empty.
                    viewModel.errorState.value = e.message
                } finally {
                    // Runs on success and on failure alike, so the progress is hidden after every
                    // finished attempt.
                    viewModel.loadingState.value = false
                }
            }
        }
    }
}
