/*
 * Passes the FAQs title string to NoDataActivity, and newIntent gives callers an explicit intent
 * that starts this screen.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.faqs

import android.content.Context
import android.content.Intent
import base.NoDataActivity
import ke.co.ipandasoft.premiumtipsfree.R

class FaqsActivity : NoDataActivity(R.string.faqs_title) {
    companion object {
        fun newIntent(context: Context) = Intent(context, FaqsActivity::class.java)
    }
}
