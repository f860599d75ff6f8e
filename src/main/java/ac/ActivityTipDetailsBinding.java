/*
 * Gives the tip details screen typed references to its views, so callers reach each one without a
 * lookup. The constructor only stores views that a caller has already inflated or found; nothing
 * here inflates or searches. The header and the empty-state layout are bindings of their own, so
 * their views sit one level down, as in tipDetailsHeader.txtCountdown. getRoot hands back the
 * CoordinatorLayout that holds them all.
 */
package ac;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ha.LayoutNoDataBinding;

/** View binding of activity_tip_details. */
public final class ActivityTipDetailsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * A nested binding, not a view: its own getRoot is the no-data layout included in this screen.
     */
    public final LayoutNoDataBinding layoutNoData;
    public final AppBarLayout tipDetailsAppBar;
    public final CollapsingToolbarLayout tipDetailsCollapsingLayout;
    public final TipDetailsHeaderBinding tipDetailsHeader;
    public final MaterialToolbar tipDetailsToolbar;
    public final ProgressBar tipsDetailsProgress;
    public final RecyclerView tipsDetailsRecyclerView;

    /**
     * The caller's argument order alone keeps each view in its field, since a swap between views
     * of the same type still compiles.
     */
    public ActivityTipDetailsBinding(CoordinatorLayout rootView, LayoutNoDataBinding layoutNoData, AppBarLayout tipDetailsAppBar,
            CollapsingToolbarLayout tipDetailsCollapsingLayout, TipDetailsHeaderBinding tipDetailsHeader, MaterialToolbar tipDetailsToolbar,
            ProgressBar tipsDetailsProgress, RecyclerView tipsDetailsRecyclerView) {
        this.rootView = rootView;
        this.layoutNoData = layoutNoData;
        this.tipDetailsAppBar = tipDetailsAppBar;
        this.tipDetailsCollapsingLayout = tipDetailsCollapsingLayout;
        this.tipDetailsHeader = tipDetailsHeader;
        this.tipDetailsToolbar = tipDetailsToolbar;
        this.tipsDetailsProgress = tipsDetailsProgress;
        this.tipsDetailsRecyclerView = tipsDetailsRecyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
