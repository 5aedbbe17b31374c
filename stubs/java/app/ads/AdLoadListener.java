// Stand-in for the ad SDK's load callback for a rewarded interstitial ad (the SDK is not available
// here). The ad stand-in serves no ads, so the only callback is the failure. This is a stand-in,
// not the SDK.
package app.ads;

/**
 * Unlike the SDK's callback, this one has no success method.
 */
public interface AdLoadListener {
    /**
     * Called when no ad could be loaded.
     */
    void onAdFailedToLoad(String message);
}
