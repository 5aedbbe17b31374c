package galneza.tonypeng.largestocksse;

import static app.testing.AppTestSupport.offMain;
import static app.testing.AppTestSupport.resetRepository;
import static app.testing.AppTestSupport.startQuoteServer;
import static app.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdView;
import app.stocks.StockRepository;
import app.watchlist.WatchingDao;
import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;
import stubs.sse.QuoteServer;

/**
 * The qualifiers fix a 360 x 640 dp screen at xhdpi, which is 2 px per dp. That makes 720 px the
 * full width checked for the banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * Started fresh in setUp for every test, so each test serves its own copy of the quote data.
     */
    private QuoteServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity calls StockRepository.getInstance, or this test would reuse
        // the database the previous test left.
        resetRepository();
        server = startQuoteServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next test can start its own server.
        server.stop();
    }

    @Test
    public void launchShowsLoadingThenHeaderPageColoursAndBanner() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken straight after setup, while loading is still under way, so the message check sees
        // the loading dialog rather than a later one.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("資料載入中", shadowOf(dialog).getMessage().toString());
        // Waits for three things: the dialog is dismissed, the header shows 3261.37, and page 0
        // shows 7.83. All three depend on background loading and main-looper posts.
        waitFor(() -> !dialog.isShowing() && "3261.37".equals(text(activity.findViewById(R.id.textViewT0)))
                && "7.83".equals(pageText(0, R.id.textViewPrice)));
        // 000001 goes to the header (above its close: red), the pages leave it out.
        assertColoured(activity.findViewById(R.id.textViewT1), "\u25b315.75", Color.RED);
        assertColoured(activity.findViewById(R.id.textViewT2), "0.49%", Color.RED);
        assertEquals(1, activity.pageViews.size());
        assertEquals("浦发银行", pageText(0, R.id.textViewName));
        assertEquals("600000", pageText(0, R.id.textViewNumber));
        // 600000 is below its close 7.86: green; a level at the close stays white; above is red.
        assertColoured(page(0, R.id.textViewPrice), "7.83", Color.GREEN);
        assertColoured(page(0, R.id.textViewUpDown), "\u25bd0.03", Color.GREEN);
        assertColoured(page(0, R.id.textViewUpDownPercent), "0.38%", Color.GREEN);
        // Buy level 1 at 7.83 is below the close, so it is green. Quantities such as 4200 are
        // yellow whatever their side.
        assertColoured(page(0, R.id.textViewBuyP1), "7.83", Color.GREEN);
        assertColoured(page(0, R.id.textViewBuyQ1), "4200", Color.YELLOW);
        // Sell level 3 equals the close 7.86, so it stays white. Sell level 4 at 7.87 is above the
        // close, so it is red.
        assertColoured(page(0, R.id.textViewSellP3), "7.86", Color.WHITE);
        assertColoured(page(0, R.id.textViewSellP4), "7.87", Color.RED);
        // The high 7.89 is above the close 7.86, so it is red; the low 7.81 is below it, so it is
        // green.
        assertColoured(page(0, R.id.textView_h), "7.89", Color.RED);
        assertColoured(page(0, R.id.textView_l), "7.81", Color.GREEN);
        assertEquals("192456789", pageText(0, R.id.textView_tv));
        assertEquals("24567300", pageText(0, R.id.textView_v));
        // Only the level equal to the last price has the border.
        assertTrue(page(0, R.id.textViewBuyP1).getBackground() instanceof GradientDrawable);
        assertFalse(page(0, R.id.textViewBuyP2).getBackground() instanceof GradientDrawable);
        assertFalse(page(0, R.id.textViewSellP1).getBackground() instanceof GradientDrawable);

        ViewGroup ad = activity.findViewById(R.id.relativeLayoutAd);
        assertTrue(ad.getChildAt(0) instanceof AdView);
        // Idling lets the banner be measured. Then 720 x 108 px equals 360 x 54 dp at 2 px per dp.
        layout();
        assertEquals(720, ad.getChildAt(0).getWidth());
        assertEquals(108, ad.getChildAt(0).getHeight());
    }

    @Test
    public void searchListsCodePrefixThenContainedMatches() throws Exception {
        launch();
        // Waits until all six stocks are stored before opening search. Each poll runs the DAO
        // query on a worker thread, because the database refuses the main thread.
        waitFor(() -> offMain(() -> repo().getDatabase().getStockDao().getStocks(10).size()) == 6);
        activity.findViewById(R.id.buttonAdd).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutSearch).getVisibility());
        // An empty query lists all six stocks. Note the order: 600028 comes after 601398, and the
        // filtered lists below keep that order.
        waitForResults("000001", "600000", "600036", "600519", "601398", "600028");

        activity.queryEditText.setText("00");
        // Worked example for "00": 000001 starts with 00, so it leads. 600000, 600036, 600519 and
        // 600028 only contain 00, so they follow in their full-list order. 601398 has no 00 and
        // drops out.
        waitForResults("000001", "600000", "600036", "600519", "600028");
        activity.queryEditText.setText("银行");
        // A name query: these three match on their names, not their codes.
        waitForResults("600000", "600036", "601398");
        activity.queryEditText.setText("工商");
        waitForResults("601398");
        // The new list reaches the list view only with its notification, on the main looper.
        activity.queryEditText.setText("00");
        // idle runs the posted work. The loop then spins while the looper stays idle, until a
        // worker posts the next task, and that task is deliberately left unrun. The 10 s cap stops
        // the loop from hanging if nothing is ever posted.
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        synchronized (activity.searchAdapter) {
            // With the notification still waiting on the looper, getCount must still report the
            // single 工商 result, not the five for 00.
            assertEquals(1, activity.searchAdapter.getCount());
        }
        // waitFor idles the looper, so the notification runs and the five 00 results appear.
        waitForResults("000001", "600000", "600036", "600519", "600028");

        activity.findViewById(R.id.buttonCancelSearch).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutSearch).getVisibility());
    }

    @Test
    public void tappingResultAddsItOnceAndPagerMovesToIt() {
        launch();
        waitFor(() -> offMain(() -> repo().getDatabase().getStockDao().getStocks(10).size()) == 6);
        // 600000 is already watched at launch; tapping it again must not add a second row.
        tapResult("浦发银行", "600000");
        tapResult("招商银行", "600036");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutSearch).getVisibility());
        // Page 1 is the newly added 600036, and the pager must have moved to it.
        waitFor(() -> "600036".equals(pageText(1, R.id.textViewNumber)));
        assertEquals(1, activity.viewPager.getCurrentItem());
        List<String> all = new ArrayList<>();
        for (WatchingEntity e : offMain(() -> dao().getAll())) {
            all.add(e.getCode() + "@" + e.getPos());
        }
        // Worked example of what is stored: 000001 and 600000 were there from launch, both at 0.
        // The tap on 600000 added nothing, and 600036 was stored at position 2.
        assertEquals(Arrays.asList("000001@0", "600000@0", "600036@2"), all);
    }

    @Test
    public void watchListRowTapShowsItsPageAndSavesPositions() {
        // After this call the stored positions are 600000 at 0, 600036 at 5 and 600519 at 6, with
        // three pages and three rows.
        launchWith("600036", "600519");
        activity.findViewById(R.id.buttonSelected).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertEquals(View.VISIBLE, activity.watchingRecyclerView.getVisibility());
        layout();
        // Rows are 600000, 600036 and 600519, so row 2 is 600519. The header's 000001 is not a
        // row.
        RecyclerView.ViewHolder row = activity.watchingRecyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("600519", text(row.itemView.findViewById(R.id.textViewWatchingCode)));
        row.itemView.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertEquals(View.GONE, activity.watchingRecyclerView.getVisibility());
        // Leaving the list renumbers the stored positions 0, 5, 6 as 0, 1, 2, in row order.
        waitFor(() -> watched().equals(Arrays.asList("600000@0", "600036@1", "600519@2")));
    }

    @Test
    public void dragSwapsRowsAndSavesPositions() throws Exception {
        launchWith("600036", "600519");
        activity.findViewById(R.id.buttonSelected).performClick();
        layout();
        RecyclerView rv = activity.watchingRecyclerView;
        // Calls onMove directly to swap rows 0 and 1 (600000 and 600036) without simulating a drag
        // gesture.
        touchCallback().onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        // Back closes the list. The swapped order must then be saved as 0, 1, 2, and the pager
        // must rebuild with 600036 first.
        activity.onBackPressed();
        waitFor(() -> watched().equals(Arrays.asList("600036@0", "600000@1", "600519@2"))
                && "600036".equals(pageText(0, R.id.textViewNumber)));
    }

    @Test
    public void swipeAsksThenCancelKeepsAndDeleteRemovesRow() throws Exception {
        launchWith("600036");
        activity.findViewById(R.id.buttonSelected).performClick();
        layout();
        RecyclerView rv = activity.watchingRecyclerView;
        ItemTouchHelper.Callback callback = touchCallback();
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        Bitmap bitmap = Bitmap.createBitmap(720, 200, Bitmap.Config.ARGB_8888);
        // Draws a partial left swipe (dX = -300) onto an off-screen 720 x 200 bitmap. It checks
        // only that drawing does not throw.
        callback.onChildDraw(new Canvas(bitmap), rv, row, -300f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);

        // The swipe does not delete at once; it opens a confirm dialog naming the stock and its
        // code.
        callback.onSwiped(row, ItemTouchHelper.LEFT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("確定要刪除: \"浦发银行(600000) 嗎\"?", text(dialog.findViewById(android.R.id.message)));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancel keeps both rows, 600000 and 600036.
        assertEquals(2, activity.watchingAdapter.getItemCount());

        layout();
        callback.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click and the dismiss, and stops before the database's update can arrive.
        while (dialog.isShowing()) {
            // Runs one task at a time so the loop stops as soon as the dialog closes, before the
            // database's new list is posted.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The adapter is told of the removal, so a layout now puts 600036 in the first row.
        rv.requestLayout();
        // Measures and lays out by hand at the current size rather than calling layout(). layout()
        // would idle the looper and let the database's update in first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        assertEquals("600036", text(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textViewWatchingCode)));
        // Now the database's update: 600036 is the only stored row, at position 0, with one page
        // and one adapter row.
        waitFor(() -> watched().equals(Arrays.asList("600036@0")) && activity.pageViews.size() == 1
                && activity.watchingAdapter.getItemCount() == 1);
        assertEquals("600036", pageText(0, R.id.textViewNumber));
    }

    @Test
    public void backClosesWatchListThenSearchThenLeaves() {
        launch();
        activity.findViewById(R.id.buttonSelected).performClick();
        // Each back press closes the innermost open panel first. Only the third press, with
        // nothing left open, finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.watchingRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        activity.findViewById(R.id.buttonAdd).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.relativeLayoutSearch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMain).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerIgnoresTouchesWithoutPages() {
        // A plain Activity hosts a bare StockViewPager, so no MainActivity state is involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StockViewPager pager = new StockViewPager(host, null);
        host.setContentView(pager);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // With no adapter and no pages, a down is neither intercepted nor consumed.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        View page = new View(host);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(page);
                return page;
            }
        });
        // Idling lets the pager instantiate its one page, so it has a child and starts taking
        // touches.
        layout();
        assertEquals(1, pager.getChildCount());
        assertTrue(pager.onTouchEvent(down));
        // Turning swipeEnabled off makes touches return false even when a page is present.
        pager.swipeEnabled = false;
        assertFalse(pager.onTouchEvent(down));
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The header value 3261.37 and the first page's price 7.83 show that the first quotes have
        // reached the screen.
        waitFor(() -> "3261.37".equals(text(activity.findViewById(R.id.textViewT0)))
                && "7.83".equals(pageText(0, R.id.textViewPrice)));
    }

    /** Launches, then watches the given codes after 600000 (positions 5, 6, ...) and waits for their pages. */
    private void launchWith(String... codes) {
        launch();
        for (int i = 0; i < codes.length; i++) {
            // Each code is also used as its own name. Positions start at 5, so ("600036",
            // "600519") are stored at 5 and 6, after 600000.
            WatchingEntity e = new WatchingEntity(codes[i], codes[i], 5 + i);
            // e is a new local on each pass, so the lambda can capture it, which it could not do
            // with the changing i. Each insert runs off the main thread and finishes before the
            // next one starts.
            offMain(() -> {
                dao().insert(e);
                return null;
            });
        }
        // The +1 counts 600000, which was already watched at launch.
        waitFor(() -> activity.pageViews.size() == codes.length + 1 && activity.watchingAdapter.getItemCount() == codes.length + 1);
    }

    private void tapResult(String query, String code) {
        activity.findViewById(R.id.buttonAdd).performClick();
        activity.queryEditText.setText(query);
        waitForResults(code);
        // Clicks position 0, the first result, passing no view and id 0.
        activity.searchListView.performItemClick(null, 0, 0);
    }

    private void waitForResults(String... codes) {
        List<String> expected = Arrays.asList(codes);
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            // waitFor idles the looper before each poll, so the adapter is read after the posted
            // updates have run.
            for (int i = 0; i < activity.searchAdapter.getCount(); i++) {
                shown.add(activity.searchAdapter.getStock(i).getCode());
            }
            return expected.equals(shown);
        });
    }

    /** The ordered watch list as code@pos. */
    private List<String> watched() {
        List<String> result = new ArrayList<>();
        for (WatchingEntity e : offMain(() -> dao().getOrderedWatchList())) {
            result.add(e.getCode() + "@" + e.getPos());
        }
        return result;
    }

    private ItemTouchHelper.Callback touchCallback() throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback. attachToRecyclerView
        // adds the helper as an item decoration, so it is found by searching the decorations.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        for (int i = 0; i < activity.watchingRecyclerView.getItemDecorationCount(); i++) {
            RecyclerView.ItemDecoration decoration = activity.watchingRecyclerView.getItemDecorationAt(i);
            if (decoration instanceof ItemTouchHelper) {
                return (ItemTouchHelper.Callback) field.get(decoration);
            }
        }
        throw new AssertionError("no ItemTouchHelper");
    }

    private void layout() {
        // Advances the fake main-looper clock by 100 ms, running pending layout passes and posted
        // work, including delayed posts due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private StockRepository repo() {
        return StockRepository.getInstance(activity);
    }

    private WatchingDao dao() {
        return repo().getDatabase().getWatchingDao();
    }

    private TextView page(int index, int id) {
        return activity.pageViews.get(index).findViewById(id);
    }

    private String pageText(int index, int id) {
        // Returns null while the page does not exist yet, so waitFor conditions can poll before
        // pages are built without throwing IndexOutOfBoundsException.
        return activity.pageViews.size() > index ? text(page(index, id)) : null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void assertColoured(View view, String expected, int colour) {
        assertEquals(expected, text(view));
        // Compares the packed ARGB int, so the colour must equal the Color constant exactly.
        assertEquals(colour, ((TextView) view).getCurrentTextColor());
    }
}
