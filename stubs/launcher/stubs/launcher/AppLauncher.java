/*
 * The start, a stand-in for the Android host: it starts the exchange stand-in (QuoteServer) on a free
 * loopback port, points the app's HTTP at it through http.proxyHost/http.proxyPort, launches the
 * manifest's launcher activity under Robolectric, waits until the quotes show, prints the shown texts
 * and saves a PNG of the screen to target/screen.png. Run: see README ("Start").
 */
package stubs.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import galneza.tonypeng.largestocksse.R;

import stubs.sse.QuoteServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        QuoteServer server = new QuoteServer(Paths.get("stubs/data/sse_stocks.csv"));
        int port = server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs the activity through create, start, resume and becoming visible in one
            // call; on a device the system drives these steps itself.
            Activity activity = Robolectric.buildActivity(main, launch).setup().get();

            ViewPager pager = activity.findViewById(R.id.viewPager);
            long deadline = System.currentTimeMillis() + 30_000;
            while (!quotesShown(activity, pager)) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("the quotes did not show within 30 s");
                }
                // Under Robolectric's paused looper, work posted to the main thread runs only when
                // the loop idles it here, unlike a device whose main looper runs on its own; the
                // sleep gives real time to threads that are waiting on the loopback server.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // The extra two seconds of idling run animations and delayed posts that a device would
            // have finished on its own before the screen is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            System.out.println("Header: " + texts(activity.findViewById(R.id.textViewT0)) + texts(activity.findViewById(R.id.textViewT1)) + texts(activity.findViewById(R.id.textViewT2)));
            for (int i = 0; i < pager.getChildCount(); i++) {
                System.out.println("Page " + i + ": " + texts(pager.getChildAt(i)));
            }

            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/screen.png");
        } finally {
            server.stop();
        }
    }

    /** True once the loading dialog is gone and every page shows a price. */
    private static boolean quotesShown(Activity activity, ViewPager pager) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return false;
        TextView header = activity.findViewById(R.id.textViewT0);
        if (header.getText().length() == 0 || pager.getChildCount() == 0) return false;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView view = pager.getChildAt(i).findViewById(R.id.textViewPrice);
            if (view == null || view.getText().length() == 0) return false;
        }
        return true;
    }

    /** The non-empty texts shown in view and its children. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
