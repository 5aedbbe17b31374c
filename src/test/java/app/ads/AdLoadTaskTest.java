/*
 * Runs AdLoadTask directly under Robolectric and checks both failure paths. A load with a unit id
 * reports sj0.NO_AD to the failure callback. A null unit id adds no report there; instead,
 * qg0.c(context) then shows an IllegalStateException with source "RewardedInterstitialAd.load".
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.sj0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTaskTest {

    @Test
    public void loadReportsNoAdAndSendsIllegalStateToTheReporter() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();
        // The assertion right after reads the list, so run() must have reported before it returns.
        new AdLoadTask(context, "unit-1", new AdRequest.Builder().build(), failures::add).run();
        assertEquals(Collections.singletonList(sj0.NO_AD), failures);
        new AdLoadTask(context, null, new AdRequest.Builder().build(), failures::add).run();
        // Still one entry: the null-id load sends nothing to the callback, and its error is read
        // back through qg0.c(context) instead.
        assertEquals(1, failures.size());
        assertTrue(qg0.c(context).getLastError() instanceof IllegalStateException);
        assertEquals("RewardedInterstitialAd.load", qg0.c(context).getLastSource());
    }
}
