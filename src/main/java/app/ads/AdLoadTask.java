/*
 * Captures a context, an ad unit id, a request and a listener so that a rewarded interstitial load
 * can run later on whatever thread executes this Runnable. run builds the ad object for the unit
 * id and starts the load with the request's internal form, passing the listener along.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.sj0;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AdLoadListener listener;

    public AdLoadTask(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            sj0 rewardedInterstitialAd = new sj0(context, adUnitId);
            rewardedInterstitialAd.d(request.getInternalRequest(), listener);
        } catch (IllegalStateException error) {
            qg0.c(context).a(error, "RewardedInterstitialAd.load");
        }
    }
}
