package account

import ke.co.ipandasoft.premiumtipsfree.R
import ui.AccountFragment

/** The reset-password page: its title's text. */
class ResetPasswordFragment : AccountFragment(text = R.string.reset_password_title)
