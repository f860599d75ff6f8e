package i5;

/** Stand-in for the Mobile Ads SDK's interstitial ad (see r3.AdRequestOptions); never loaded here. */
public final class InterstitialAdUnit {
    private InterstitialAdUnit() {
    }
}
