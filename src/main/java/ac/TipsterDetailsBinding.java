/*
 * Gives the tipster details screen typed references to its views: a collapsing app bar with
 * toolbar and tabs, a pager, and the header binding tipsterDetailsUi. The constructor only stores
 * them, and nothing here connects tabs to viewPager.
 */
package ac;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_tipster_details. */
public final class TipsterDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * The pager that ViewPagerHelper.Pages is given; its adapter is set there, not here.
     */
    public final ViewPager2 viewPager;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingLayout;
    public final MaterialToolbar toolbar;
    public final TabLayout tabs;
    /**
     * A nested binding; its own getRoot is the header's ConstraintLayout.
     */
    public final TipsterDetailsUiBinding tipsterDetailsUi;

    public TipsterDetailsBinding(CoordinatorLayout rootView, ViewPager2 viewPager, AppBarLayout appBar,
            CollapsingToolbarLayout collapsingLayout, MaterialToolbar toolbar, TabLayout tabs, TipsterDetailsUiBinding tipsterDetailsUi) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.appBar = appBar;
        this.collapsingLayout = collapsingLayout;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.tipsterDetailsUi = tipsterDetailsUi;
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returned as CoordinatorLayout, so callers need no cast.
        return rootView;
    }
}
