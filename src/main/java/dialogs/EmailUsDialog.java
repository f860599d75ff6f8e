/*
 * A HomeDialog subclass that adds nothing; only its type sets the e-mail dialog apart.
 */
package dialogs;

import android.app.Activity;

import preferences.UserPreferences;

/** The e-mail-us dialog. */
public final class EmailUsDialog extends HomeDialog {
    public EmailUsDialog(Activity context, UserPreferences preferences) {
        super(context, preferences);
    }
}
