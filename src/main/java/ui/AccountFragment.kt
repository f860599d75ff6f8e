/*
 * A fragment that shows an optional string resource on its view, and a logIn step for subclasses
 * that saves the session, then closes the hosting activity.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ke.co.ipandasoft.premiumtipsfree.R
import preferences.UserPreferences
import ub.Session

/** A page of the account screen. A page given only a [text] shows that text. */
open class AccountFragment(
    @LayoutRes layout: Int = R.layout.fragment_account_text,
    @StringRes private val text: Int = 0
) : Fragment(layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A text of 0 means no text is shown. Otherwise the layout's root view must be a TextView,
        // or the cast throws ClassCastException.
        if (text != 0) (view as TextView).setText(text)
    }

    /** Keeps the session of a good login or registration and closes the account screen. */
    protected fun logIn(session: Session) {
        // A session without a user throws NullPointerException here, before anything is saved or
        // the activity finishes. Saving comes first, so the session is kept before the screen
        // closes.
        UserPreferences(requireContext()).saveSession(session.token, session.user!!)
        requireActivity().finish()
    }
}
