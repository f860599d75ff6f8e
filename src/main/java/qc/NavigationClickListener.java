/*
 * Keeps the activity it was given, and any click it receives finishes that activity, whatever view
 * was clicked.
 */
package qc;

import android.app.Activity;
import android.view.View;

/** A toolbar's back button: closes the activity. */
public final class NavigationClickListener implements View.OnClickListener {
    private final Activity activity;

    public NavigationClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
