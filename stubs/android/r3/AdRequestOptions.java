package r3;

/**
 * Stand-in for the Mobile Ads SDK's ad request options: no served version of the SDK has the API
 * the app calls. Holds the options value it is given; with x4.AdLoadRequest and p5.RewardAd.
 */
public final class AdRequestOptions {
    public final int options;

    public AdRequestOptions(int options) {
        this.options = options;
    }
}
