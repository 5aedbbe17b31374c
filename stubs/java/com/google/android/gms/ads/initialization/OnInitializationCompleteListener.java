// Stand-in for the ad SDK's initialisation listener (the SDK is not available here). It serves no
// ads.
package com.google.android.gms.ads.initialization;

/**
 * Called once the ad SDK has finished initialising.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
