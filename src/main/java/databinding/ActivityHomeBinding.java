/*
 * Gives the home screen typed references to its drawer, bottom navigation, toolbar and title. The
 * drawer's own views sit one level down in leftNavigation, and the constructor stores views
 * already found.
 */
package databinding;

import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of activity_home. */
public final class ActivityHomeBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    /**
     * Held beside rootView with the same type; nothing here requires them to be different views.
     */
    public final DrawerLayout drawerLayout;
    public final LeftNavigationBinding leftNavigation;
    public final MaterialToolbar toolbar;
    /**
     * A TextView of its own, apart from toolbar, so setting the toolbar's title leaves it
     * unchanged.
     */
    public final TextView toolbarTitle;

    public ActivityHomeBinding(DrawerLayout rootView, BottomNavigationView bottomNavigationView, DrawerLayout drawerLayout,
            LeftNavigationBinding leftNavigation, MaterialToolbar toolbar, TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.drawerLayout = drawerLayout;
        this.leftNavigation = leftNavigation;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
