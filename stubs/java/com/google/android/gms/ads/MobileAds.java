// Stand-in for the ad SDK's entry point (the SDK is not available here). It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialisation of the ad SDK. There is nothing to start, so the listener is told at once.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener is called at once, on the calling thread, unlike the SDK, which calls back
        // only after starting its adapters.
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus("ad SDK stand-in: no ads are served"));
        }
    }
}
