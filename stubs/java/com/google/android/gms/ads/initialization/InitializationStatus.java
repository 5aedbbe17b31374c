// Stand-in for the ad SDK's initialisation status (the SDK is not available here). It serves no
// ads.
package com.google.android.gms.ads.initialization;

/**
 * Status handed to the initialisation listener. The stand-in has no adapters to start, so it
 * only says so.
 */
public class InitializationStatus {
    /**
     * The SDK's status is an interface giving each adapter's state, not a description.
     */
    public final String description;

    public InitializationStatus(String description) {
        this.description = description;
    }
}
