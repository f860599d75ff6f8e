/*
 * Extends the AppCompat drawer toggle with its two accessibility strings and keeps the drawer so
 * toggle() can flip it.
 */
package homescreen;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ke.co.ipandasoft.premiumtipsfree.R;

/** The home toolbar's drawer button: toggle() opens a closed drawer and closes an open one. */
public final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    private final DrawerLayout drawer;

    public NavigationDrawerToggle(Activity activity, DrawerLayout drawer) {
        super(activity, drawer, R.string.open_drawer, R.string.close_drawer);
        this.drawer = drawer;
    }

    public void toggle() {
        // Only the start-edge drawer is checked and moved; a drawer on the end edge is never
        // touched.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }
}
