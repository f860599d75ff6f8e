/*
 * Writes the stored free-bet flag first and then redraws the row at the activity's
 * clickedPosition. The flag stays stored across launches, and the reward amount plays no part.
 */
package qc;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import p5.RewardAd;

/** The user earned a rewarded ad's reward: the free tip is revealed and the free tip is used. */
public final class PaymentResultCallback implements RewardAd.RewardListener {
    private final TipDetailsActivity activity;

    public PaymentResultCallback(TipDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(int amount) {
        activity.getUserPreferences().setFreeBetUsed(true);
        activity.dataAdapter.refreshItem(activity.clickedPosition);
    }
}
