/*
 * Runs the app's main screen: a swipeable pager with one detail page per watched stock, a
 * reorderable watch list, a search pane and a banner ad. onCreate wires buttons, adapters and
 * touch helpers, then observes two database streams from StockRepository. Each ordered watch-list
 * emission goes through onStockListLoaded into refreshPageViews, which rebuilds pageViews and
 * resets the pager adapter, and into WatchingAdapter. The other stream fills the header price
 * views through setPriceViews. Panes are switched by toggling visibility, and adding a stock from
 * search writes to the database on a worker thread and then requests a refresh.
 */
package galneza.tonypeng.largestocksse;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import galneza.tonypeng.largestocksse.db.entity.StockEntity;
import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;
import app.stocks.StockListAdapter;
import app.stocks.StockRepository;
import support.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

    /**
     * Serves a list of already-inflated page views. instantiateItem attaches the view itself to
     * the container and returns it as the page key, which is why isViewFromObject compares by
     * identity. The list is held by reference, not copied, so after changing pageViews the
     * activity sets a fresh adapter.
     */
    public class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private List<View> pages;

        ViewPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages, so the pager shows nothing instead of failing.
            if (pages == null) return 0;
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself (see instantiateItem), so it can be removed
            // directly.
            container.removeView((View)object);
        }
    }

    /**
     * Holder for one detail page's text views, with five buy and five sell depth levels.
     * refreshPageViews reuses a single instance and reassigns every field for each page, so it
     * keeps no state between pages.
     */
    class StockRowViews {
        AutoResizeTextView name;
        AutoResizeTextView number;
        AutoResizeTextView upDown;
        AutoResizeTextView upDownPercent;
        AutoResizeTextView price;

        AutoResizeTextView buyQuantity1;
        AutoResizeTextView buyQuantity2;
        AutoResizeTextView buyQuantity3;
        AutoResizeTextView buyQuantity4;
        AutoResizeTextView buyQuantity5;

        AutoResizeTextView buyPrice1;
        AutoResizeTextView buyPrice2;
        AutoResizeTextView buyPrice3;
        AutoResizeTextView buyPrice4;
        AutoResizeTextView buyPrice5;

        AutoResizeTextView sellQuantity1;
        AutoResizeTextView sellQuantity2;
        AutoResizeTextView sellQuantity3;
        AutoResizeTextView sellQuantity4;
        AutoResizeTextView sellQuantity5;

        AutoResizeTextView sellPrice1;
        AutoResizeTextView sellPrice2;
        AutoResizeTextView sellPrice3;
        AutoResizeTextView sellPrice4;
        AutoResizeTextView sellPrice5;

        AutoResizeTextView high;
        AutoResizeTextView low;
        AutoResizeTextView tradeValue;
        AutoResizeTextView volume;
    }

    /**
     * Fills a price view and its absolute and percent change views from a stock's last price and
     * previous close, coloring a rise red, a fall green and no change light gray. When the shown
     * price text differs, the background transition plays for transitionDuration ms. Example:
     * price 105 and previous close 100 give a change of 5.00 and a percent of
     * round(5/100*10000)/100 = 5.00%. With no last price the previous close is shown in gray, and
     * with neither value all three views are blanked.
     */
    private void setPriceViews(WatchingEntity stock, TextView priceView, TextView upDownView, TextView upDownPercentView) {
        boolean isChanging = false;
        String priceText = stock.getLastPrice();
        String prevCloseText = stock.getPrevClose();
        if (priceText != null) {
            // The change check is made against the text currently on screen, so the first fill of
            // an empty view also counts as a change and flashes.
            if (!priceView.getText().toString().equalsIgnoreCase(priceText)) {
                isChanging = true;
            }
            float price = parsePrice(priceText);
            float prevClose = parsePrice(prevCloseText);
            // A zero price or previous close, which is also what an unparseable or null price
            // yields, is shown as unchanged instead of as a drop to zero or an endless rise.
            if (price == 0 || prevClose == 0) {
                prevClose = price;
            }

            if (price > prevClose) {//漲了
                priceView.setTextColor(Color.RED);
                upDownView.setTextColor(Color.RED);
                upDownPercentView.setTextColor(Color.RED);
                float upDown = price - prevClose;
                // A rise is shown as a magnitude after an up triangle, not with a plus sign.
                upDownView.setText(String.format(Locale.US, "\u25b3" + "%.2f", upDown));
                // Rounds to two decimals before formatting, e.g. 3/97 gives 309.28 after the
                // scaling, rounds to 309 and shows 3.09%.
                upDownPercentView.setText(String.format(Locale.US, "%.2f%%", (float)(Math.round(upDown/prevClose * 100*100))/100 ));
                if (isChanging) {
                    TransitionDrawable transition;
                    // The themed getDrawable overload exists only from API 21 (LOLLIPOP); older
                    // versions use the overload without a theme.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent, getTheme());
                    } else {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent);
                    }
                    priceView.setBackground(transition);
                    transition.startTransition(transitionDuration);
                }
            } else if (price < prevClose) {//跌了
                priceView.setTextColor(Color.GREEN);
                upDownView.setTextColor(Color.GREEN);
                upDownPercentView.setTextColor(Color.GREEN);
                float upDown = prevClose - price;
                // A fall is shown as a positive magnitude after a down triangle rather than with a
                // minus sign.
                upDownView.setText(String.format(Locale.US, "\u25bd" + "%.2f", upDown));
                upDownPercentView.setText(String.format(Locale.US, "%.2f%%", (float)(Math.round(upDown/prevClose * 100*100))/100 ));
                if (isChanging) {
                    TransitionDrawable transition;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent, getTheme());
                    } else {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent);
                    }
                    priceView.setBackground(transition);
                    transition.startTransition(transitionDuration);
                }
            } else {//不漲不跌
                priceView.setTextColor(Color.LTGRAY);
                upDownView.setTextColor(Color.LTGRAY);
                upDownPercentView.setTextColor(Color.LTGRAY);
                upDownView.setText("");
                upDownPercentView.setText("");
                if (isChanging) {
                    TransitionDrawable transition;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent, getTheme());
                    } else {
                        transition = (TransitionDrawable) getResources().getDrawable(R.drawable.transition_bg_transparent);
                    }
                    priceView.setBackground(transition);
                    transition.startTransition(transitionDuration);
                }
            }
            // Set last, because the isChanging check above had to read the old text first.
            priceView.setText(priceText);
        } else if (prevCloseText != null) {
            priceView.setTextColor(Color.LTGRAY);
            upDownView.setTextColor(Color.LTGRAY);
            upDownPercentView.setTextColor(Color.LTGRAY);
            priceView.setText(prevCloseText);
            upDownView.setText("");
            upDownPercentView.setText("");
        } else {
            upDownView.setText("");
            upDownPercentView.setText("");
            priceView.setText("");
        }
    }

    /**
     * Converts the display width from pixels to dp, e.g. 1080 px at density 2.625 gives 411 dp,
     * and asks the ads SDK for an anchored adaptive banner of that width in the current
     * orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so a fractional dp width is rounded down.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called through whenReady; closes the loading dialog opened in onCreate and starts an
     * asynchronous data refresh.
     */
    private void dismissLoading(ProgressDialog dialog, boolean success) {
        dialog.dismiss();
        StockRepository.getInstance(this).refreshAsync();
    }

    /**
     * Observer for the ordered watch list. Pager pages and list rows are both built from this same
     * list, so a row's position matches its page index.
     */
    private void onStockListLoaded(List<WatchingEntity> stocks) {
        refreshPageViews(stocks);
        watchingAdapter.setStocks(stocks);
        watchingAdapter.notifyDataSetChanged();
    }

    /**
     * A null emission leaves the header views as they were.
     */
    private void showTopStock(WatchingEntity top) {
        if (top != null) {
            TextView priceView = findViewById(R.id.textViewT0);
            TextView upDownView = findViewById(R.id.textViewT1);
            TextView upDownPercentView = findViewById(R.id.textViewT2);
            setPriceViews(top, priceView, upDownView, upDownPercentView);
        }
    }

    /**
     * Watch-list row click. The row position is used directly as the pager index, relying on both
     * being built from the same ordered list. It then returns to the main pane.
     */
    private void selectPage(RecyclerView recyclerView, int position, View v) {
        viewPager.setCurrentItem(position);
        showMainLayoutAndRefresh();
    }

    /**
     * Hides the keyboard on any touch of the results; returning false lets the list still handle
     * scrolling and clicks.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    /**
     * Runs on a worker thread because it queries and inserts through the DAO directly. A stock
     * that is already watched is skipped. A new one is inserted with the current watch-list size,
     * e.g. 3 when three stocks are watched, and a refresh is then requested.
     */
    private void addStockIfAbsent(StockEntity stockEntity) {
        if (StockRepository.getInstance(this).getDatabase().getWatchingDao().getByCode(stockEntity.getCode()) == null) {
            int size = StockRepository.getInstance(this).getDatabase().getWatchingDao().getAll().size();
            StockRepository.getInstance(this).getDatabase().getWatchingDao().insert(new WatchingEntity(
                    stockEntity.getCode(), stockEntity.getName(), size
            ));
            StockRepository.getInstance(this).refreshAsync();
        }
    }

    /**
     * The stock is read from the adapter on the UI thread before the worker thread starts, so the
     * thread only touches the database.
     */
    private void onSearchItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        showMainLayout();
        StockEntity stockEntity = searchAdapter.getStock(position);
        new Thread(()-> addStockIfAbsent(stockEntity)).start();
    }

    /**
     * Needs adView to exist and be in its container, as onCreate arranges before calling this; the
     * size is set before the request is loaded.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Any parse failure, including null or an empty string, logs the stack trace and yields 0,
     * which setPriceViews treats as an unchanged price.
     */
    private float parsePrice(String s) {
        float price = 0;
        try {
            price = Float.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return price;
    }

    /**
     * Duration in milliseconds of the background flash when a price changes.
     */
    final int transitionDuration = 1500;

    AdView adView;

    WatchingAdapter watchingAdapter;
    StockListAdapter searchAdapter;
    EditText queryEditText;


    RelativeLayout adContainer;
    RecyclerView watchingRecyclerView;
    ListView searchListView;
    StockViewPager viewPager;
    /**
     * Inflated detail pages, one per watched stock in list order. It is passed by reference to
     * every ViewPagerAdapter created here.
     */
    final ArrayList<View> pageViews = new ArrayList<>();

    public void showMainLayout() {
        findViewById(R.id.linearLayoutMain).setVisibility(View.VISIBLE);
        findViewById(R.id.relativeLayoutSearch).setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * Hides the watch-list pane and calls WatchingAdapter.updatePositions, so rows reordered by
     * dragging are handed to the adapter when the user leaves that pane.
     */
    public void showMainLayoutAndRefresh() {
        findViewById(R.id.linearLayoutMain).setVisibility(View.VISIBLE);
        findViewById(R.id.relativeLayoutSearch).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewWatching).setVisibility(View.GONE);
        watchingAdapter.updatePositions();
    }

    /**
     * Uses the query field's window token; if that view is absent nothing happens, and
     * requireNonNull throws if the input service is unavailable.
     */
    public void hideKeyboard() {
        View v = findViewById(R.id.editTextQuery);
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Matches the pager to the stock list. It trims or inflates pages until there is one per
     * stock, rewrites every field on every page, sets a fresh adapter and restores a position.
     * Swiping is turned off while this runs and turned back on at the end.
     */
    public void refreshPageViews(List<WatchingEntity> stocks) {
        if (stocks == null) return;
        viewPager.swipeEnabled = false;
        boolean goNext = false;
        // True only when pages already existed and the list grew, e.g. 3 pages and 4 stocks. The
        // first load from zero pages keeps the current item instead.
        if (pageViews.size() != 0 && pageViews.size() < stocks.size()) {
            goNext = true;
        }
        int curPos = viewPager.getCurrentItem();

        final LayoutInflater inflater = getLayoutInflater();
        StockRowViews stockRowViews = new StockRowViews();

        //FIXME: BUG: the order might not be the same! remove page at specific position?
        if (pageViews.size() > stocks.size()) {
            // toRemove is computed once because pageViews shrinks inside the loop, e.g. 5 pages
            // and 3 stocks remove 2.
            for (int i = 0, toRemove = pageViews.size() - stocks.size(); i < toRemove; i++) {
                viewPager.removeView(pageViews.get(0));
                pageViews.remove(0);
            }
        } else if (pageViews.size() < stocks.size()) {
            for (int i = 0, toAdd = stocks.size() - pageViews.size(); i < toAdd; i++) {
                // Inflated without attaching, because the adapter adds each page to the pager in
                // instantiateItem.
                View detailView = inflater.inflate(R.layout.view_pager_detail, viewPager, false);
                pageViews.add(detailView);
            }
        }

        for (int i = 0; i < stocks.size(); i++) {
            WatchingEntity stock = stocks.get(i);
            View page = pageViews.get(i);

            stockRowViews.price = page.findViewById(R.id.textViewPrice);
            stockRowViews.upDown = page.findViewById(R.id.textViewUpDown);
            stockRowViews.upDownPercent = page.findViewById(R.id.textViewUpDownPercent);
            stockRowViews.name = page.findViewById(R.id.textViewName);
            stockRowViews.number = page.findViewById(R.id.textViewNumber);

            stockRowViews.high = page.findViewById(R.id.textView_h);
            stockRowViews.low = page.findViewById(R.id.textView_l);
            stockRowViews.tradeValue = page.findViewById(R.id.textView_tv);
            stockRowViews.volume = page.findViewById(R.id.textView_v);

            stockRowViews.buyQuantity1 = page.findViewById(R.id.textViewBuyQ1);
            stockRowViews.buyQuantity2 = page.findViewById(R.id.textViewBuyQ2);
            stockRowViews.buyQuantity3 = page.findViewById(R.id.textViewBuyQ3);
            stockRowViews.buyQuantity4 = page.findViewById(R.id.textViewBuyQ4);
            stockRowViews.buyQuantity5 = page.findViewById(R.id.textViewBuyQ5);

            stockRowViews.buyPrice1 = page.findViewById(R.id.textViewBuyP1);
            stockRowViews.buyPrice2 = page.findViewById(R.id.textViewBuyP2);
            stockRowViews.buyPrice3 = page.findViewById(R.id.textViewBuyP3);
            stockRowViews.buyPrice4 = page.findViewById(R.id.textViewBuyP4);
            stockRowViews.buyPrice5 = page.findViewById(R.id.textViewBuyP5);

            stockRowViews.sellQuantity1 = page.findViewById(R.id.textViewSellQ1);
            stockRowViews.sellQuantity2 = page.findViewById(R.id.textViewSellQ2);
            stockRowViews.sellQuantity3 = page.findViewById(R.id.textViewSellQ3);
            stockRowViews.sellQuantity4 = page.findViewById(R.id.textViewSellQ4);
            stockRowViews.sellQuantity5 = page.findViewById(R.id.textViewSellQ5);

            stockRowViews.sellPrice1 = page.findViewById(R.id.textViewSellP1);
            stockRowViews.sellPrice2 = page.findViewById(R.id.textViewSellP2);
            stockRowViews.sellPrice3 = page.findViewById(R.id.textViewSellP3);
            stockRowViews.sellPrice4 = page.findViewById(R.id.textViewSellP4);
            stockRowViews.sellPrice5 = page.findViewById(R.id.textViewSellP5);

            stockRowViews.name.setText(stock.getName());
            stockRowViews.number.setText(stock.getCode());

            // Zero stands for a missing value; the buy and sell levels below are compared against
            // these two numbers.
            float lastPrice = 0;
            float prevClose = 0;
            if (stock.getLastPrice() != null) lastPrice = parsePrice(stock.getLastPrice());
            if (stock.getPrevClose() != null) prevClose = parsePrice(stock.getPrevClose());

            TextView[] bq = {stockRowViews.buyQuantity1, stockRowViews.buyQuantity2, stockRowViews.buyQuantity3, stockRowViews.buyQuantity4, stockRowViews.buyQuantity5};
            TextView[] bp = {stockRowViews.buyPrice1, stockRowViews.buyPrice2, stockRowViews.buyPrice3, stockRowViews.buyPrice4, stockRowViews.buyPrice5};
            TextView[] sq = {stockRowViews.sellQuantity1, stockRowViews.sellQuantity2, stockRowViews.sellQuantity3, stockRowViews.sellQuantity4, stockRowViews.sellQuantity5};
            TextView[] sp = {stockRowViews.sellPrice1, stockRowViews.sellPrice2, stockRowViews.sellPrice3, stockRowViews.sellPrice4, stockRowViews.sellPrice5};

            // Every level cell is reset first, so colors, borders and text from an earlier stock
            // on a reused page do not carry over.
            for (int k=0; k<5; k++) {
                bq[k].setText("");
                bq[k].setTextColor(Color.YELLOW);
                bq[k].setBackgroundColor(Color.TRANSPARENT);

                bp[k].setText("");
                bp[k].setTextColor(Color.WHITE);
                bp[k].setBackgroundColor(Color.TRANSPARENT);

                sq[k].setText("");
                sq[k].setTextColor(Color.YELLOW);
                sq[k].setBackgroundColor(Color.TRANSPARENT);

                sp[k].setText("");
                sp[k].setTextColor(Color.WHITE);
                sp[k].setBackgroundColor(Color.TRANSPARENT);
            }
            // Clears an earlier flash background; setPriceViews sets a new one only if the price
            // text changed.
            stockRowViews.price.setBackgroundColor(Color.TRANSPARENT);

            setPriceViews(stock, stockRowViews.price, stockRowViews.upDown, stockRowViews.upDownPercent);

            // Buy prices are colored against the previous close, and a level equal to the last
            // price gets a bordered background. A level equal to the previous close keeps the
            // white reset color. Example: previous close 50 and last price 50.5 make a 50.5 level
            // red and bordered. The array is reused below for the other three columns.
            String[] levels = {stock.getBuyPrice1(), stock.getBuyPrice2(), stock.getBuyPrice3(), stock.getBuyPrice4(), stock.getBuyPrice5()};
            for (int k=0; k<5; k++) {
                if (levels.length > k) {
                    try {
                        float price = parsePrice(levels[k]);
                        if (price > prevClose) {//漲了
                            bp[k].setTextColor(Color.RED);
                            if (price == lastPrice) {
                                bp[k].setBackgroundResource(R.drawable.bg_with_border_black);
                            }
                        } else if (price < prevClose) {//跌了
                            bp[k].setTextColor(Color.GREEN);
                            if (price == lastPrice) {
                                bp[k].setBackgroundResource(R.drawable.bg_with_border_black);
                            }
                        }
                    } catch (Exception ignored) {}
                }
                // The raw text is shown even if it could not be parsed, which leaves only its
                // color at the reset value.
                bp[k].setText(levels[k]);
            }

            levels[0] = stock.getBuyQuantity1();
            levels[1] = stock.getBuyQuantity2();
            levels[2] = stock.getBuyQuantity3();
            levels[3] = stock.getBuyQuantity4();
            levels[4] = stock.getBuyQuantity5();
            for (int k=0; k<5; k++) {
                bq[k].setText(levels[k]);
            }

            levels[0] = stock.getSellPrice1();
            levels[1] = stock.getSellPrice2();
            levels[2] = stock.getSellPrice3();
            levels[3] = stock.getSellPrice4();
            levels[4] = stock.getSellPrice5();

            for (int k=0; k<5; k++) {
                if (levels.length > k) {
                    try {
                        float price = parsePrice(levels[k]);
                        if (price > prevClose) {//漲了
                            sp[k].setTextColor(Color.RED);
                            if (price == lastPrice) {
                                sp[k].setBackgroundResource(R.drawable.bg_with_border_black);
                            }
                        } else if (price < prevClose) {//跌了
                            sp[k].setTextColor(Color.GREEN);
                            if (price == lastPrice) {
                                sp[k].setBackgroundResource(R.drawable.bg_with_border_black);
                            }
                        }
                    } catch (Exception ignored) {}
                }
                sp[k].setText(levels[k]);
            }

            levels[0] = stock.getSellQuantity1();
            levels[1] = stock.getSellQuantity2();
            levels[2] = stock.getSellQuantity3();
            levels[3] = stock.getSellQuantity4();
            levels[4] = stock.getSellQuantity5();
            for (int k=0; k<5; k++) {
                sq[k].setText(levels[k]);
            }

            // Day high and low use the same rise and fall colors, but a value equal to the
            // previous close is white here rather than light gray.
            try {
                float price = parsePrice(stock.getDayHigh());
                if (price > prevClose) {
                    stockRowViews.high.setTextColor(Color.RED);
                } else if (price < prevClose) {
                    stockRowViews.high.setTextColor(Color.GREEN);
                } else {
                    stockRowViews.high.setTextColor(Color.WHITE);
                }
            } catch (Exception ignored) {

            }
            stockRowViews.high.setText(stock.getDayHigh());

            try {
                float price = parsePrice(stock.getDayLow());
                if (price > prevClose) {
                    stockRowViews.low.setTextColor(Color.RED);
                } else if (price < prevClose) {
                    stockRowViews.low.setTextColor(Color.GREEN);
                } else {
                    stockRowViews.low.setTextColor(Color.WHITE);
                }
            } catch (Exception ignored) {

            }
            stockRowViews.low.setText(stock.getDayLow());
            stockRowViews.tradeValue.setText(stock.getTurnover());
            stockRowViews.volume.setText(stock.getVolume());
        }

        // A fresh adapter is set so the pager asks for the page count again and rebuilds its pages
        // after the list changed.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);

        if (goNext) {
            // The index is one past the last page; ViewPager clamps it to the last page, the end
            // of the grown list.
            viewPager.setCurrentItem(pageViews.size());
        } else if (curPos < pageViews.size()){
            viewPager.setCurrentItem(curPos);
        } else {
            viewPager.setCurrentItem(0);
        }
        viewPager.swipeEnabled = true;
    }

    /**
     * Resets the query and the result list each time the search pane opens.
     */
    public void showSearchLayout() {
        findViewById(R.id.linearLayoutMain).setVisibility(View.GONE);
        findViewById(R.id.relativeLayoutSearch).setVisibility(View.VISIBLE);
        queryEditText.setText("");
        searchAdapter.search(null);
    }

    /**
     * Only the watch-list pane stays visible; both other panes are hidden.
     */
    public void showWatchingLayout() {
        findViewById(R.id.linearLayoutMain).setVisibility(View.GONE);
        findViewById(R.id.relativeLayoutSearch).setVisibility(View.GONE);
        findViewById(R.id.recyclerViewWatching).setVisibility(View.VISIBLE);
    }

    /**
     * Back closes the watch list first, then the search pane, and leaves the activity only from
     * the main pane.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.recyclerViewWatching).getVisibility() == View.VISIBLE) {
            showMainLayoutAndRefresh();
        } else if (findViewById(R.id.relativeLayoutSearch).getVisibility() == View.VISIBLE) {
            showMainLayout();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared click handler for the four buttons. It identifies the button by comparing it with
     * views looked up by id, so any other view does nothing.
     */
    public void onButtonClick(View v) {
        if (v == findViewById(R.id.buttonAdd)) {
            showSearchLayout();
        } else if (v == findViewById(R.id.buttonRefresh)) {
            StockRepository.getInstance(this).refreshAsync();
        } else if (v == findViewById(R.id.buttonSelected)) {
            showWatchingLayout();
        } else if (v == findViewById(R.id.buttonCancelSearch)) {
            showMainLayout();
        }
    }

    /**
     * Sets everything up once. The observers are registered before viewPager and watchingAdapter
     * are assigned further down. This relies on LiveData delivering values only once the activity
     * is started, after onCreate has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts the ads SDK; the completion callback is empty, and the ad load below does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        findViewById(R.id.buttonAdd).setOnClickListener(this::onButtonClick);
        findViewById(R.id.buttonRefresh).setOnClickListener(this::onButtonClick);
        findViewById(R.id.buttonSelected).setOnClickListener(this::onButtonClick);
        findViewById(R.id.buttonCancelSearch).setOnClickListener(this::onButtonClick);

        // The dialog stays up until the repository signals readiness through whenReady.
        ProgressDialog loadDialog = ProgressDialog.show(this, null, "資料載入中");
        StockRepository.getInstance(this).whenReady(success -> dismissLoading(loadDialog, success));
        // Bound to this activity's lifecycle, so updates arrive only while it is started and stop
        // when it is destroyed.
        StockRepository.getInstance(this).getDatabase().getWatchingDao().observeOrderedWatchList().observe(this, this::onStockListLoaded);
        StockRepository.getInstance(this).getDatabase().getWatchingDao().observeIndex().observe(this, this::showTopStock);

        adContainer = findViewById(R.id.relativeLayoutAd);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        loadAd();

        watchingAdapter = new WatchingAdapter(this);
        watchingRecyclerView = findViewById(R.id.recyclerViewWatching);
        watchingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        watchingRecyclerView.setAdapter(watchingAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        Drawable divider = Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider));
        dividerItemDecoration.setDrawable(divider);
        watchingRecyclerView.addItemDecoration(dividerItemDecoration);

        // A row click opens that stock's page in the pager.
        ItemClickSupport.addTo(watchingRecyclerView).setOnItemClickListener(this::selectPage);
        // Dragging up or down reorders rows, and a swipe to the left asks to delete the row.
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Each drag step swaps the two rows in the adapter. updatePositions is called when
                // the watch-list pane is left.
                watchingAdapter.swapItems(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Deletion is left to the adapter's confirmation dialog.
                watchingAdapter.showDeleteDialog(viewHolder.getAdapterPosition());
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Only swipes get a custom background; drags go straight to the default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // One third of the row height sets the icon's size and inset, e.g. a 150 px
                    // row gives a 50 px square icon placed 50 px from the top and from the right
                    // edge.
                    float height = (float)(itemView.getBottom() - itemView.getTop()) / 3;
                    // A rightward offset fills from the row's left edge to dX with one color. A
                    // leftward offset fills the revealed strip at the right edge with another
                    // color and draws the delete icon.
                    if (dX > 0) {
                        paint.setColor(Color.parseColor("#388E3C"));

                        RectF background = new RectF(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom());
                        c.drawRect(background, paint);
                    } else {
                        paint.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        c.drawRect(background, paint);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_white_24dp);
                        RectF icon_dest = new RectF(itemView.getRight() - 2 * height, itemView.getTop() + height, itemView.getRight() - height, itemView.getBottom() - height);
                        c.drawBitmap(icon, null, icon_dest, paint);
                    }
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
        helper.attachToRecyclerView(watchingRecyclerView);

        searchAdapter = new StockListAdapter(this);
        searchListView = findViewById(R.id.listViewSearch);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnTouchListener(this::onListTouch);
        searchListView.setOnItemClickListener(this::onSearchItemClick);

        // Starts with an adapter over the still-empty pageViews list, so the pager is valid before
        // the first database emission.
        viewPager = findViewById(R.id.viewPager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(viewPagerAdapter);

        queryEditText = findViewById(R.id.editTextQuery);
        queryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reruns the search with the full current text.
                searchAdapter.search(editable.toString());
            }
        });
    }

    /**
     * Shared by the swipe drawing in onChildDraw, which sets its color before each draw.
     */
    Paint paint = new Paint();

}
