/*
 * Backs a list view of stocks that is searched by a query string. search stores the query and
 * starts a worker thread; the worker first loads candidate rows from the database into allStocks,
 * then ranks them into a new list. loadStocks and applyFilter are both synchronized on the adapter
 * and share allStocks and query. The ranked list replaces filteredStocks and the view is notified
 * on the main looper, so getCount, getStock and getView read the list most recently published
 * there.
 */
package app.stocks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import galneza.tonypeng.largestocksse.R;
import galneza.tonypeng.largestocksse.db.StockDatabase;

import galneza.tonypeng.largestocksse.db.entity.StockEntity;

public class StockListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rebuilt on each search from the database: loadStocks clears and refills it, and applyFilter
     * reads it.
     */
    private List<StockEntity> allStocks = new ArrayList<>();


    /**
     * The field is only replaced on the main looper and never changed in place, so the view
     * methods always see a complete list.
     */
    private List<StockEntity> filteredStocks = new ArrayList<>();

    /**
     * Returns null when position is at or past the end; for example, position 3 on a 3-item list
     * gives null.
     */
    public StockEntity getStock(int position) {
        if (filteredStocks.size() > position) {
            return filteredStocks.get(position);
        } else {
            return null;
        }
    }

    public StockListAdapter(Context c) {
        context = c;

    }


    @Override
    public int getCount() {
        return filteredStocks.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are recycled. A new row is inflated, and its two text views are cached in a
        // ViewHolder tag, only when the list view offers no view to reuse.
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.stock_item,
                viewGroup, false);
            holder = new ViewHolder(view.findViewById(R.id.textViewStockName),
                view.findViewById(R.id.textViewStockCode));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Reads the published list at index i, which the list view keeps below getCount.
        holder.nameView.setText(filteredStocks.get(i).getName());
        holder.codeView.setText(filteredStocks.get(i).getCode());

        return view;
    }

    class ViewHolder {

        TextView nameView;
        TextView codeView;

        ViewHolder(TextView n, TextView c) {
            nameView = n;
            codeView = c;
        }
    }

    /**
     * Written by search on the caller's thread and read by loadStocks and applyFilter on the
     * worker thread.
     */
    private String query;
    /**
     * Each call starts its own worker thread, so searches can overlap. The synchronized methods
     * keep their bodies from running at the same time, and whichever worker posts last decides
     * what is shown.
     */
    public void search(String q) {
        query = q;
        loadStocksAsync();
    }

    private void loadStocksAsync() {
        new Thread( new Runnable() {
            @Override
            public void run() {
                // Loading must finish before filtering, because applyFilter ranks exactly the rows
                // that loadStocks collected.
                loadStocks();
                applyFilter();
            }
        }).start();
    }

    private synchronized void loadStocks() {
        StockRepository stockRepository = StockRepository.getInstance(context);
        StockDatabase db = stockRepository.getDatabase();
        allStocks.clear();
        List<StockEntity> list = null;
        // With a null or empty query, only getStocks(10) is consulted. Otherwise three lookups run
        // from strongest to weakest, each passed 10 and the query pattern twice.
        if (query == null || query.length() == 0) {
            list = db.getStockDao().getStocks(10);
            if (list != null) {
                allStocks.addAll(list);
            }
        } else {
            // For example, query "600" runs findExact with "600", then findLike with "600%", then
            // findLike with "%600%". A later row is skipped when its code is already in the list.
            list = db.getStockDao().findExact(10, query, query);
            if (list != null) {
                allStocks.addAll(list);
            }

            // Starting with
            list = db.getStockDao().findLike(10, query+"%", query+"%");
            if (list != null) {

                for (StockEntity stock : list) {
                    boolean found = false;
                    for (int i = 0; i < allStocks.size(); i++) {
                        // Duplicates are detected by code, ignoring case, so earlier and
                        // stronger tiers win.
                        if (allStocks.get(i).getCode().equalsIgnoreCase(stock.getCode())) {
                            found = true;
                            break;
                        }
                    }
                    if (found == false) {
                        allStocks.add(stock);
                    }
                }
            }

            // contain with
            list = db.getStockDao().findLike(10, "%" + query + "%","%" + query + "%");
            if (list != null) {

                for (StockEntity stock : list) {
                    boolean found = false;
                    // Uses the same code check as the starts-with tier, so a row found by both
                    // patterns appears once, in its earlier place.
                    for (int i = 0; i < allStocks.size(); i++) {
                        if (allStocks.get(i).getCode().equalsIgnoreCase(stock.getCode())) {
                            found = true;
                            break;
                        }
                    }
                    if (found == false) {
                        allStocks.add(stock);
                    }
                }
            }
        }
    }

    private synchronized void applyFilter() {
        // Built here and handed over on the main looper, so the list view never sees it change.
        final List<StockEntity> filteredStocks = new ArrayList<>();
        if (allStocks == null) {
            notifyDataSetChanged();
            return;
        }

        // Without a query, the loaded rows are shown in the order the database returned them.
        if (query == null || query.length() == 0) {
            filteredStocks.addAll(allStocks);
        } else {
            List<StockEntity> codeMatch = new ArrayList<>();
            List<StockEntity> startWithName = new ArrayList<>();
            List<StockEntity> containingName = new ArrayList<>();
            for(int i = 0; i < allStocks.size(); i++) {
                StockEntity stock = allStocks.get(i);
                // Ranking is case-sensitive, unlike the duplicate check. An exact code or name
                // comes first, then a code prefix, then a name prefix, then a substring of either,
                // and a row matching none of these is dropped. With query "60", code "600000" goes
                // to codeMatch, while a row that only contains "60" in the middle of its code or
                // name goes to containingName.
                if (stock.getCode().equals(query) || stock.getName().equals(query)) {
                    filteredStocks.add(stock);
                    continue;
                }

                if (stock.getCode().startsWith(query)) {
                    codeMatch.add(stock);
                } else if (stock.getName().startsWith(query)) {
                    startWithName.add(stock);
                } else if (stock.getCode().contains(query) ||
                    stock.getName().contains(query)) {
                    containingName.add(stock);
                }

            }

            // The groups are appended in rank order, and each keeps the order its rows had in
            // allStocks.
            filteredStocks.addAll(codeMatch);
            filteredStocks.addAll(startWithName);
            filteredStocks.addAll(containingName);
        }
        // This runs on a worker thread, so the new list and the change notification are posted to
        // the main looper.
        new Handler(Looper.getMainLooper()).post(() -> { this.filteredStocks = filteredStocks; notifyDataSetChanged(); });
    }
}
