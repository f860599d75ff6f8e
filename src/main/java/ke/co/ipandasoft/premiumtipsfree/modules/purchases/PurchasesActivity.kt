/*
 * Passes the purchases title string to NoDataActivity, and newIntent gives callers an explicit
 * intent that starts this screen.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.purchases

import android.content.Context
import android.content.Intent
import base.NoDataActivity
import ke.co.ipandasoft.premiumtipsfree.R

class PurchasesActivity : NoDataActivity(R.string.purchases_title) {
    companion object {
        fun newIntent(context: Context) = Intent(context, PurchasesActivity::class.java)
    }
}
