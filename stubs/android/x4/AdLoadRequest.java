package x4;

import r3.AdRequestOptions;

/** Stand-in for the Mobile Ads SDK's ad request (see r3.AdRequestOptions): holds its options. */
public final class AdLoadRequest {
    public final AdRequestOptions options;

    public AdLoadRequest(AdRequestOptions options) {
        this.options = options;
    }
}
