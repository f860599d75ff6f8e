/*
 * A HomeDialog subclass with no state of its own; the error mail is built by DialogButtonListener
 * for kind 12.
 */
package dialogs;

import android.app.Activity;

import preferences.UserPreferences;

/** The report-an-error dialog. */
public final class ReportErrorDialog extends HomeDialog {
    public ReportErrorDialog(Activity context, UserPreferences preferences) {
        super(context, preferences);
    }
}
