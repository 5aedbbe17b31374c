/*
 * Implements the stock queries over RoomDatabase by hand. The read methods bind their values into
 * a statement and pass it to readStocks, which maps each cursor row to a StockEntity. insertAll
 * hands the whole list to an insertion adapter whose d() supplies the insert SQL and whose g()
 * binds one entity.
 */
package app.watchlist;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import k0.f_2;

import galneza.tonypeng.largestocksse.db.entity.StockEntity;

/**
 * DAO over the StockEntity table (id, code, name, key), built on the same database calls as
 * WatchingDaoImpl. The three readers share readStocks, which closes the cursor and releases the
 * query.
 */
public final class StockDaoImpl implements StockDao {
    private final RoomDatabase database;

    /**
     * Writes whole rows for insertAll.
     */
    private final h0.b_2<StockEntity> insertionAdapter;

    public StockDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h0.b_2<StockEntity>(database) {
            @Override
            public String d() {
                // As in the watch list, nullif(?, 0) lets the database choose the id of a stock
                // read from the suggestion list; OR REPLACE lets a stock with a known code replace
                // the stored row, so reloading the list adds no duplicates.
                return "INSERT OR REPLACE INTO `StockEntity` (`id`,`code`,`name`,`key`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void g(f_2 stmt, StockEntity value) {
                // Bind indexes 1 to 4 follow the column list in d() (id, code, name, key), so
                // adding a column means changing both together; each text column takes n instead
                // of i when its value is null.
                stmt.r(1, value.getId());
                if (value.getCode() == null) {
                    stmt.n(2);
                } else {
                    stmt.i(2, value.getCode());
                }
                if (value.getName() == null) {
                    stmt.n(3);
                } else {
                    stmt.i(3, value.getName());
                }
                if (value.getKey() == null) {
                    stmt.n(4);
                } else {
                    stmt.i(4, value.getKey());
                }
            }
        };
    }

    @Override
    public List<StockEntity> getStocks(int limit) {
        // readStocks looks columns up by name, so the order in which select * returns them does
        // not matter.
        final String _sql = "select * from StockEntity limit ?";
        final h0.d_2 _statement = h0.d_2.B(_sql, 1);
        // In SQLite a negative limit means no limit, so getStocks(-1) returns every row.
        _statement.r(1, limit);
        return readStocks(_statement);
    }

    @Override
    public List<StockEntity> findExact(int limit, String code, String name) {
        return find("select * from StockEntity where code = ? or name = ? limit ?", limit, code, name);
    }

    @Override
    public List<StockEntity> findLike(int limit, String codePattern, String namePattern) {
        // Patterns are bound as given, so the caller adds any % or _ wildcards; a pattern with
        // none matches like an equality that ignores ASCII case.
        return find("select * from StockEntity where code like ? or name like ? limit ?", limit, codePattern, namePattern);
    }

    /**
     * Runs a query whose three values are the code, the name and the limit, in that order.
     */
    private List<StockEntity> find(String _sql, int limit, String code, String name) {
        // The 3 is the placeholder count; the bind order code, name, limit matches both query
        // strings, so any query passed here must use the same order.
        final h0.d_2 _statement = h0.d_2.B(_sql, 3);
        bindText(_statement, 1, code);
        bindText(_statement, 2, name);
        _statement.r(3, limit);
        return readStocks(_statement);
    }

    /**
     * Writes the whole list inside one c()/t()/g() bracket, as WatchingDaoImpl does.
     */
    @Override
    public void insertAll(final List<StockEntity> stocks) {
        this.database.b();
        this.database.c();
        try {
            // t() is reached only when the adapter writes every row without throwing; g() runs
            // either way.
            this.insertionAdapter.h(stocks);
            this.database.t();
        } finally {
            this.database.g();
        }
    }

    /**
     * A null value takes the n branch, so it matches nothing.
     */
    private static void bindText(h0.d_2 statement, int index, String value) {
        if (value == null) {
            statement.n(index);
        } else {
            statement.i(index, value);
        }
    }

    private List<StockEntity> readStocks(h0.d_2 _statement) {
        database.b();
        final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop, rather than for each row.
            final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
            final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
            final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
            final int _cursorIndexOfKey = j0.b_2.b(_cursor, "key");
            final List<StockEntity> _result = new ArrayList<StockEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StockEntity _item = new StockEntity(_cursor.getString(_cursorIndexOfCode),
                        _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfKey));
                // The constructor takes no id, so it is copied in afterwards; without setId the
                // entity would keep id 0.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and E() is called on every
            // path.
            _cursor.close();
            _statement.E();
        }
    }
}
