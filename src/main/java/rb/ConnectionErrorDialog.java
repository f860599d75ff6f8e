/*
 * Builds a fresh Material dialog on each show call. The title, message and positive label depend
 * on whether kind is 1, and every other kind gets the no-connection texts. Because the dialog
 * cannot be cancelled, it closes only through its buttons: the negative one just dismisses, and
 * the positive one dismisses and forwards its action code to the listener.
 */
package rb;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ke.co.ipandasoft.premiumtipsfree.R;

import sc.RetryListener;

/**
 * Kind 0: no connection, whose retry asks the listener for action 15 (load again). Kind 1: a
 * login is needed, whose button asks for action 14 (open the login page).
 */
public final class ConnectionErrorDialog {
    private final Context context;
    private final RetryListener listener;
    private final int kind;

    public ConnectionErrorDialog(Context context, RetryListener listener, int kind) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    public void show() {
        boolean login = kind == 1;
        new MaterialAlertDialogBuilder(context, R.style.FutaaAlertDialogTheme)
                .setTitle(login ? R.string.login_required_title : R.string.no_connection_title)
                .setMessage(login ? R.string.login_required_message : R.string.no_connection_message)
                .setPositiveButton(login ? R.string.login_button : R.string.retry, (dialog, which) -> listener.onActionRequested(login ? 14 : 15))
                .setNegativeButton(R.string.close, null)
                .setCancelable(false)
                .create()
                .show();
    }
}
