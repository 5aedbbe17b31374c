// Stand-in for the ad SDK's entry point (shrunk name a1.o_2). It serves no ads.
package a1;

import android.content.Context;

import g1.b_2;
import g1.c_2;

/**
 * Initialisation of the ad SDK. There is nothing to start, so the listener is told at once.
 */
public class o_2 {

    public static void a(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2("ad SDK stand-in: no ads are served"));
        }
    }
}
