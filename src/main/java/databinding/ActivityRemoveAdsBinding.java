/*
 * Inflates activity_remove_ads and finds its toolbar, progress bar and product list by id once, at
 * construction. inflate is the only way to build it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ke.co.ipandasoft.premiumtipsfree.R;

import n8.ViewBinder;

/** View binding of activity_remove_ads. */
public final class ActivityRemoveAdsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar removeAdsToolbar;
    public final ProgressBar loadingProgress;
    public final RecyclerView removeAdsRecyclerView;

    /**
     * Private, so instances come only from inflate, each with a freshly inflated root.
     */
    private ActivityRemoveAdsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        removeAdsToolbar = ViewBinder.findChildViewById(rootView, R.id.removeAdsToolbar);
        loadingProgress = ViewBinder.findChildViewById(rootView, R.id.loadingProgress);
        removeAdsRecyclerView = ViewBinder.findChildViewById(rootView, R.id.removeAdsRecyclerView);
    }

    public static ActivityRemoveAdsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root. The cast requires the layout's root
        // to be a LinearLayout.
        return new ActivityRemoveAdsBinding((LinearLayout) inflater.inflate(R.layout.activity_remove_ads, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
