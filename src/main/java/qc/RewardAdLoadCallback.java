/*
 * The field is set before action 11 is requested, so whatever handles that action finds it already
 * updated: the loaded ad, or null after a failure. The failure's error text is not kept.
 */
package qc;

import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;

import p5.RewardAd;

/** A rewarded ad's load for a free tip: keeps the ad (or none), then asks to show it (action 11). */
public final class RewardAdLoadCallback implements RewardAd.LoadCallback {
    private final TipDetailsActivity activity;

    public RewardAdLoadCallback(TipDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        activity.rewardedAd = ad;
        activity.onActionRequested(11);
    }

    @Override
    public void onAdFailedToLoad(String error) {
        activity.rewardedAd = null;
        activity.onActionRequested(11);
    }
}
