/*
 * Passes the search title string to NoDataActivity, and newIntent gives callers an explicit intent
 * that starts this screen.
 */
package ke.co.ipandasoft.premiumtipsfree.modules.search

import android.content.Context
import android.content.Intent
import base.NoDataActivity
import ke.co.ipandasoft.premiumtipsfree.R

class SearchActivity : NoDataActivity(R.string.search_title) {
    companion object {
        fun newIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }
}
