/*
 * Gives the account screen typed references to its root ConstraintLayout and its toolbar. The
 * constructor only stores views already found.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_account. */
public final class ActivityAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar userAccountToolbar;

    /**
     * Both arguments are stored as given, and getRoot returns the first.
     */
    public ActivityAccountBinding(ConstraintLayout rootView, MaterialToolbar userAccountToolbar) {
        this.rootView = rootView;
        this.userAccountToolbar = userAccountToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
