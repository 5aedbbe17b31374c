/*
 * Downloads two kinds of stock data over HTTP and stores them through StockRepository's database.
 * loadSuggestions fetches semicolon-separated suggestion text, which saveSuggestions turns into
 * StockEntity rows. startSnapshotRefresh reads the watch list on a new thread, then requests one
 * snapshot per watched code in turn. Each response updates the matching WatchingEntity and
 * triggers the next request, with listIndex as the shared cursor. Both paths report through an
 * optional ResultCallback, which may be null.
 */
package app.stock.sse;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.stocks.StockRepository;

import galneza.tonypeng.largestocksse.db.entity.StockEntity;
import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

import app.net.HttpClient;

import app.callback.ResultCallback;

public class StockSuggestionLoader {

    private final boolean running = false;
    private Context context;
    /**
     * Cursor into the watch list. startSnapshotRefresh resets it to 0, and handleSnapResponse
     * advances it after each non-empty response.
     */
    private int listIndex;


    public StockSuggestionLoader(Context context) {
        this.context = context;
    }

    /**
     * The text is split on semicolons, then each record on double quotes. A record is kept only if
     * it splits into exactly 7 pieces: three quoted values, found at indexes 1, 3 and 5. Example:
     * x"A"y"B"z"C"w gives [x, A, y, B, z, C, w], so StockEntity(A, B, C). Records with any other
     * quote count are skipped. insertAll runs even when the list is empty, and true is returned
     * unless that call throws.
     */
    private static boolean saveSuggestions(Context context, String responseString) {
        List<StockEntity> stocks = new ArrayList<>();
        String[] records = responseString.split(";");
        String[] pieces = null;
        for (String record : records) {
            pieces = record.split("\"");
            if (pieces.length == 7) {
                stocks.add(new StockEntity(pieces[1], pieces[3], pieces[5]));

            }
        }

        StockRepository.getInstance(context).getDatabase().getStockDao().insertAll(stocks);
        return true;
    }

    /**
     * Validation runs synchronously but the database write runs on a new thread, so the update may
     * land after the caller has moved on. The JSON needs code, date, time and snap keys, and snap
     * must have exactly 13 entries. Indexes 0 to 11 are read. Malformed JSON only prints a stack
     * trace.
     */
    private boolean parseSnapshot(String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            return false;
        }

        JSONObject json;
        try {
            json = new JSONObject(responseString);
            if (!json.has("code") || !json.has("date") || !json.has("time") ||
                    !json.has("snap")) {
                return false;
            }

            final JSONArray snap = json.getJSONArray("snap");
            if (snap.length() != 13) {
                return false;
            }

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final String code = json.getString("code");
                        // Only codes that already have a WatchingEntity row are updated; a
                        // snapshot for any other code is dropped.
                        WatchingEntity stock = StockRepository.getInstance(context).getDatabase().getWatchingDao().getByCode(code);
                        if (stock != null) {
                            stock.setDate(json.getString("date"));
                            stock.setTime(json.getString("time"));
                            stock.setName(snap.getString(0));
                            stock.setLastPrice(snap.getString(1));
                            stock.setChangePercentage(snap.getString(2));
                            stock.setChange(snap.getString(3));
                            stock.setTurnover(snap.getString(4));
                            stock.setVolume(snap.getString(5));
                            stock.setOpen(snap.getString(6));
                            stock.setPrevClose(snap.getString(7));
                            // 卖盘
                            final JSONArray asks = snap.getJSONArray(8);
                            stock.setSellPrice1(asks.getString(0));
                            stock.setSellQuantity1(asks.getString(1));
                            stock.setSellPrice2(asks.getString(2));
                            stock.setSellQuantity2(asks.getString(3));
                            stock.setSellPrice3(asks.getString(4));
                            stock.setSellQuantity3(asks.getString(5));
                            stock.setSellPrice4(asks.getString(6));
                            stock.setSellQuantity4(asks.getString(7));
                            stock.setSellPrice5(asks.getString(8));
                            stock.setSellQuantity5(asks.getString(9));
                            // 买盘
                            final JSONArray bids = snap.getJSONArray(9);
                            stock.setBuyPrice1(bids.getString(0));
                            stock.setBuyQuantity1(bids.getString(1));
                            stock.setBuyPrice2(bids.getString(2));
                            stock.setBuyQuantity2(bids.getString(3));
                            stock.setBuyPrice3(bids.getString(4));
                            stock.setBuyQuantity3(bids.getString(5));
                            stock.setBuyPrice4(bids.getString(6));
                            stock.setBuyQuantity4(bids.getString(7));
                            stock.setBuyPrice5(bids.getString(8));
                            stock.setBuyQuantity5(bids.getString(9));

                            stock.setDayHigh(snap.getString(10));
                            stock.setDayLow(snap.getString(11));

                            Log.e("StockData", stock.toString());
                            StockRepository.getInstance(context).getDatabase().getWatchingDao().insert(stock);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    private void handleSuggestionResponse(ResultCallback callback, String responseString, int errorCode) {
        if (TextUtils.isEmpty(responseString)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        discardResponse(responseString);
        boolean saved = saveSuggestions(context, responseString);
        if (callback != null) {
            callback.onResult(saved);
        }
    }

    private void discardResponse(String responseString) {
    }

    /**
     * The listener hands the body to handleSuggestionResponse. An empty body reports false;
     * otherwise the result of saveSuggestions is reported.
     */
    public void loadSuggestions(ResultCallback callback) {
        HttpClient client = new HttpClient(context);
        client.setListener((responseString, errorCode) -> handleSuggestionResponse(callback, responseString, errorCode));
        client.get("http://www.sse.com.cn/js/common/ssesuggestdata.js");
    }


    /**
     * A new request is sent only from this handler, and it reuses the same client, so a chain has
     * at most one snapshot request pending. Example with three codes: the first request uses index
     * 0, and responses move the cursor to 1, 2 and then 3. At 3 the cursor is not below the size,
     * so the callback gets true. An empty response ends the chain early with false.
     */
    private void handleSnapResponse(ResultCallback callback, List<WatchingEntity> watchList, HttpClient client, String value, int errorCode) {
        if (TextUtils.isEmpty(value)) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        parseSnapshot(value);
        ++listIndex;
        if (listIndex < watchList.size()) {
            // Appending the current time makes each request URL differ from earlier ones.
            client.request(null, "http://yunhq.sse.com.cn:32041/v1/sh1/snap/" +
                    watchList.get(listIndex).getCode() + "?select=name%2Clast%2Cchg_rate%2Cchange%2Camount%2Cvolume%2Copen%2Cprev_close%2Cask%2Cbid%2Chigh%2Clow%2Ctradephase&_=" + System.currentTimeMillis(),
                    3000, 3000, 3, null);
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }


    /**
     * Runs on the thread started by startSnapshotRefresh, so the DAO read stays off the caller's
     * thread. A null or empty list reports false and sends nothing.
     */
    private void fetchSnapshots(ResultCallback callback) {
        List<WatchingEntity> watchList = StockRepository.getInstance(context).getDatabase().getWatchingDao().getAll();
        if (watchList == null || watchList.size() == 0) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        HttpClient client = new HttpClient(context);
        client.setListener((value, errorCode) -> handleSnapResponse(callback, watchList, client, value, errorCode));
        client.request(null, "http://yunhq.sse.com.cn:32041/v1/sh1/snap/" +
                watchList.get(listIndex).getCode() + "?select=name%2Clast%2Cchg_rate%2Cchange%2Camount%2Cvolume%2Copen%2Cprev_close%2Cask%2Cbid%2Chigh%2Clow%2Ctradephase&_=" + System.currentTimeMillis(),
                3000, 3000, 3, null);
    }

    /**
     * The cursor is reset before the thread starts so the chain begins at the first watched code.
     */
    public void startSnapshotRefresh(ResultCallback callback) {
        listIndex = 0;
        new Thread(() -> fetchSnapshots(callback)).start();
    }
}
