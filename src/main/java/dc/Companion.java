/*
 * Maps a screen kind number to an explicit intent for that screen's activity, which the caller
 * then starts. The second constructor argument is ignored, so only the kind decides the screen.
 */
package dc;

import android.content.Context;
import android.content.Intent;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.removeads.RemoveAdsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.tipster.TipsterDetailsActivity;

/** A screen's companion: makes the intent that opens the screen its kind names. */
public final class Companion {
    private final int kind;

    public Companion(int kind, int unused) {
        this.kind = kind;
    }

    public Intent newIntent(Context context) {
        switch (kind) {
            case 8:
                return new Intent(context, TipDetailsActivity.class);
            case 17:
                return new Intent(context, RemoveAdsActivity.class);
            case 26:
                return new Intent(context, TipsterDetailsActivity.class);
            // Any kind other than 8, 17 or 26 fails here, so each new screen needs its own case.
            default:
                throw new IllegalStateException("No screen of kind " + kind);
        }
    }
}
