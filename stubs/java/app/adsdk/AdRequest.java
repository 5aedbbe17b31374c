// Stand-in for the ad SDK's public AdRequest (the SDK is not available here). The real request
// wraps an internal form; this stand-in has no separate one and is its own internal request. This
// is a stand-in, not the SDK.
package app.adsdk;

public final class AdRequest {

    /**
     * Returns the form of this request that the ad loader (sj0) takes.
     */
    public AdRequest getInternalRequest() {
        return this;
    }
}
