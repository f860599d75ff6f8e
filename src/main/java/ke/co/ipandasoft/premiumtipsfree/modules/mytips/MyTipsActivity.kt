/*
 * Passes the my-tips title string to NoDataActivity, and newIntent gives callers an explicit
 * intent that starts this screen.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.mytips

import android.content.Context
import android.content.Intent
import base.NoDataActivity
import ke.co.ipandasoft.premiumtipsfree.R

class MyTipsActivity : NoDataActivity(R.string.my_tips_title) {
    companion object {
        fun newIntent(context: Context) = Intent(context, MyTipsActivity::class.java)
    }
}
