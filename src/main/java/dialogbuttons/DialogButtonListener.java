/*
 * Handles the positive button of a home dialog by the kind it was built with. It reads the
 * activity and preferences straight from the dialog's public fields.
 */
package dialogbuttons;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import dialogs.HomeDialog;

import ke.co.ipandasoft.premiumtipsfree.R;

/** The confirm button of a home dialog: 8 e-mails us, 12 reports an error by e-mail, 14 logs out. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final HomeDialog dialog;
    private final int kind;

    public DialogButtonListener(HomeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Log-out is checked first and returns, so it never builds a mail intent; recreate()
        // rebuilds the activity after the session is cleared.
        if (kind == 14) {
            dialog.preferences.clearSession();
            dialog.context.recreate();
            return;
        }
        // Every kind other than 14 falls through to mail. Only 12 gets the error subject; any
        // other kind gets the contact subject.
        String subject = dialog.context.getString(kind == 12 ? R.string.report_error_subject : R.string.contact_us_subject);
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + dialog.context.getString(R.string.support_email_address)))
                .putExtra(Intent.EXTRA_SUBJECT, subject);
        dialog.context.startActivity(mail);
    }
}
