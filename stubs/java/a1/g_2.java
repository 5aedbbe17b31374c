// Stand-in for the ad SDK's ad size (shrunk name a1.g_2). It serves no ads.
package a1;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class g_2 {
    public final int widthDp;
    public final int heightDp;

    public g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * Adaptive banner size for the given width: the height is 15% of the width, kept within
     * 50 to 90 dp.
     */
    public static g_2 a(Context context, int widthDp) {
        int heightDp = Math.max(50, Math.min(90, Math.round(widthDp * 0.15f)));
        return new g_2(widthDp, heightDp);
    }
}
