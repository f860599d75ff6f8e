/*
 * Turns the tapped bar item into a section index, keeps it in the activity's bottomNavLastPosition
 * field, and then asks the activity to show that same index.
 */
package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ke.co.ipandasoft.premiumtipsfree.R;
import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;

/** The home bottom bar: matches, tips and rankings are sections 0, 1 and 2. */
public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final HomeActivity activity;

    public NavigationItemListener(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the tips and rankings ids are tested. Rankings gives 2 and tips gives 1, and every
        // other id, the matches item included, falls through to 0.
        activity.bottomNavLastPosition = id == R.id.bottomNavigationItemTips ? 1 : id == R.id.bottomNavigationItemRankings ? 2 : 0;
        activity.showSection(activity.bottomNavLastPosition);
        // Returning true lets the bar mark the tapped item as selected.
        return true;
    }
}
