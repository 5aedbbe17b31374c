// Stand-in for the ad SDK's rewarded interstitial ad loader (shrunk name sj0 in the SDK, which is
// not available here). It serves no ads: a load tells the listener that no ad is available. This
// is a stand-in, not the SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import app.ads.AdLoadListener;

public final class sj0 {
    /** What the listener is told on every load. */
    public static final String NO_AD = "No ad available: the ad stand-in serves no ads";
    private final String adUnitId;

    public sj0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an ad for request.
     *
     * @throws IllegalStateException when there is no ad unit id or no request
     */
    public void d(AdRequest request, AdLoadListener listener) {
        if (this.adUnitId == null || this.adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set");
        }
        if (request == null) {
            throw new IllegalStateException("The ad request must be set");
        }
        listener.onAdFailedToLoad(NO_AD);
    }
}
