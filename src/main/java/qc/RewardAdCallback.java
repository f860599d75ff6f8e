/*
 * Only dismissal is handled: it sets the activity's rewardedAd field to null, so later code finds
 * no ad held.
 */
package qc;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import p5.RewardAd;

/** A shown rewarded ad was closed: it can't be shown again. */
public final class RewardAdCallback implements RewardAd.ContentCallback {
    private final TipDetailsActivity activity;

    public RewardAdCallback(TipDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        activity.rewardedAd = null;
    }
}
