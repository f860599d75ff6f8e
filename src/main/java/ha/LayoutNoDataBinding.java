/*
 * Wraps an inflated no-data layout so callers reach its root LinearLayout and its message TextView
 * as fields.
 */
package ha;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ke.co.ipandasoft.premiumtipsfree.R;

import n8.ViewBinder;

/** View binding of layout_no_data. */
public final class LayoutNoDataBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView noDataText;

    private LayoutNoDataBinding(LinearLayout rootView) {
        this.rootView = rootView;
        noDataText = ViewBinder.findChildViewById(rootView, R.id.noDataText);
    }

    public static LayoutNoDataBinding bind(View view) {
        // The cast needs the given view to be the layout's root LinearLayout; any other view type
        // throws ClassCastException.
        return new LayoutNoDataBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
