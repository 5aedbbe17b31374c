// Stand-in for the ad SDK's ad request (the SDK is not available here). It serves no ads.
package com.google.android.gms.ads;

/**
 * An ad request. The stand-in's requests carry no targeting.
 */
public class AdRequest {

    AdRequest() {
    }

    /**
     * Returns the form of this request that the ad loader (sj0) takes: the stand-in has no
     * separate internal form, so this request itself.
     */
    public AdRequest getInternalRequest() {
        return this;
    }

    /**
     * Builder of a request.
     */
    public static class Builder {
        /**
         * The SDK's builder also takes keywords and extras; this one always builds an empty
         * request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
