/*
 * Base of the home drawer's dialogs. Its public final fields hold the activity and preferences
 * that the button listeners read directly.
 */
package dialogs;

import android.app.Activity;

import preferences.UserPreferences;

/** A confirm dialog of the home drawer: where it shows, and the preferences its action uses. */
public abstract class HomeDialog {
    public final Activity context;
    public final UserPreferences preferences;

    protected HomeDialog(Activity context, UserPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}
