/*
 * Closes the tip screen's alert on OK. For kind 6 only, it also starts loading a rewarded ad on
 * the tip screen.
 */
package ia;

import android.content.DialogInterface;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import sc.AlertSpec;

/** The OK of a tip screen dialog: 6 (free tip) asks for a rewarded ad; 3 (purchase error) closes. */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    private final AlertSpec spec;
    private final int kind;

    public AlertClickListener(AlertSpec spec, int kind) {
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cast needs the spec's context to be a TipDetailsActivity; any other kind only
        // dismisses the dialog.
        if (kind == 6) {
            ((TipDetailsActivity) spec.context).loadRewardedAd();
        }
    }
}
