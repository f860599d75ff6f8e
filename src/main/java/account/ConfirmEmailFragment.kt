package account

import ke.co.ipandasoft.premiumtipsfree.R
import ui.AccountFragment

/** The confirm-e-mail page: its title's text. */
class ConfirmEmailFragment : AccountFragment(text = R.string.verify_email_toolbar_title)
