/*
 * When run, builds TipDetailsActivity's intent from the home activity, adds the activity's
 * tipsterTipId under the "tipster_tip_id" extra, and starts the screen; a null id is passed on as
 * a null extra.
 */
package runnables;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;

/** Opens the tip that a push message named, once the home screen is up. */
public final class DelayedRunnable implements Runnable {
    private final HomeActivity activity;

    public DelayedRunnable(HomeActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(TipDetailsActivity.DEFAULT_ARGS.newIntent(activity).putExtra("tipster_tip_id", activity.tipsterTipId));
    }
}
