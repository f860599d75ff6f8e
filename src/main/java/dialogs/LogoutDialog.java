/*
 * A HomeDialog subclass with no state of its own; the log-out action is in DialogButtonListener's
 * kind 14.
 */
package dialogs;

import android.app.Activity;

import preferences.UserPreferences;

/** The log-out dialog. */
public final class LogoutDialog extends HomeDialog {
    public LogoutDialog(Activity context, UserPreferences preferences) {
        super(context, preferences);
    }
}
