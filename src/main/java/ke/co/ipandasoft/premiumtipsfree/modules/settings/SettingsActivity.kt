/*
 * Passes the settings title string to NoDataActivity, and newIntent gives callers an explicit
 * intent that starts this screen.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.settings

import android.content.Context
import android.content.Intent
import base.NoDataActivity
import ke.co.ipandasoft.premiumtipsfree.R

class SettingsActivity : NoDataActivity(R.string.settings_title) {
    companion object {
        fun newIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
