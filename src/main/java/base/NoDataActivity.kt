/*
 * Shows a screen with only a titled toolbar over the no-data layout. The title resource comes from
 * the subclass's constructor.
 */
package base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.MaterialToolbar
import ke.co.ipandasoft.premiumtipsfree.R

/** A screen opened from the home screen whose content is not in the app yet: its title and the no-data layout. */
open class NoDataActivity(@StringRes private val title: Int) : AppCompatActivity(R.layout.activity_no_data) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout passed to AppCompatActivity is set during super.onCreate, so the toolbar
        // exists by now; requireViewById throws if the id is absent.
        val toolbar = ViewCompat.requireViewById<MaterialToolbar>(window.decorView, R.id.noDataToolbar)
        toolbar.setTitle(title)
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener { finish() }
    }
}
