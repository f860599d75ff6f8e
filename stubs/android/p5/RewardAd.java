package p5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import x4.AdLoadRequest;

/**
 * Stand-in for the Mobile Ads SDK's rewarded ad: no served version of the SDK has the API the app
 * calls, and no ad network is here. A load always reports, on the main thread, that no ad filled,
 * so no RewardAd is ever made.
 */
public final class RewardAd {
    /** Told whether a load gave an ad. */
    public interface LoadCallback {
        void onAdLoaded(RewardAd ad);

        void onAdFailedToLoad(String error);
    }

    /** Told when a shown ad is closed. */
    public interface ContentCallback {
        void onAdDismissed();
    }

    /** Told when the user earned the ad's reward. */
    public interface RewardListener {
        void onUserEarnedReward(int amount);
    }

    private RewardAd() {
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad("No fill"));
    }

    public void setFullScreenContentCallback(ContentCallback callback) {
    }

    public void show(Activity activity, RewardListener listener) {
    }
}
