/*
 * Stores and reads watch-list rows of the WatchingEntity table through a RoomDatabase, mapping 35
 * columns to and from WatchingEntity objects. The constructor builds three statement holders once
 * from SQL text. Each write method hands entities to one of them between the database's c() and
 * g() calls, and reaches t() only when the hand-off returns without throwing. Every read builds a
 * statement from SQL, opens a Cursor, looks up each column's index by name, and copies rows into
 * new entities through a three-argument constructor plus setters. The two observe methods defer
 * that read to a Callable registered with the table name; the other reads run at once on the
 * caller's thread.
 */
package app.watchlist;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import h0.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k0.f_2;

import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

/**
 * Every column name, placeholder index and setter call here is written out by hand in string
 * literals. A column added to the table must be added in step to the insert list, the binder
 * indexes, and each read's index lookups and setter calls. Otherwise it is not written or not read
 * back.
 */
public final class WatchingDaoImpl implements WatchingDao {
    /**
     * The same database is captured by every adapter built in the constructor and by the Callables
     * of the observe methods. Those Callables query it when they are called, not when they are
     * created.
     */
    private final RoomDatabase database;

    /**
     * Writes through the INSERT OR REPLACE statement built in the constructor; both insertAll and
     * insert go through it, with a list and an array respectively.
     */
    private final h0.b_2<WatchingEntity> insertionAdapter;

    /**
     * Keyed only on id: none of the entity's other 34 fields decides which row it removes.
     */
    private final h0.a_2<WatchingEntity> deletionAdapter;

    /**
     * Holds a DELETE with neither WHERE clause nor placeholders, so running it empties the whole
     * table.
     */
    private final e_2 clearStatement;

    /**
     * Builds the three statement holders from the given database once, so each later call reuses
     * them. Each anonymous subclass returns its SQL from d(). The two entity adapters also
     * override g(), which places an entity's fields at the SQL's ? positions.
     */
    public WatchingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new h0.b_2<WatchingEntity>(database) {
            // d() returns the statement text the insertion adapter works with; changing its column
            // list means renumbering every index in g() to match.
            @Override
            public String d()  {
                // Lists 35 columns and 35 placeholders in the same order, so placeholder k takes
                // the value g() places at index k. INSERT OR REPLACE is SQLite's conflict clause:
                // when a new row would break a uniqueness constraint, the old row is deleted and
                // the new one written. So an entity whose id already exists replaces that row.
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the id column; any
                // other id is written unchanged.
                return "INSERT OR REPLACE INTO `WatchingEntity` (`id`,`code`,`date`,`time`,`name`,`last_price`,`change`,`change_percentage`,`volume`,`turnover`,`open`,`prev_close`,`day_high`,`day_low`,`buy_price1`,`buy_price2`,`buy_price3`,`buy_price4`,`buy_price5`,`sell_price1`,`sell_price2`,`sell_price3`,`sell_price4`,`sell_price5`,`buy_quantity1`,`buy_quantity2`,`buy_quantity3`,`buy_quantity4`,`buy_quantity5`,`sell_quantity1`,`sell_quantity2`,`sell_quantity3`,`sell_quantity4`,`sell_quantity5`,`pos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 35 in column order. id at 1 and pos at 35 go through r()
            // with no null check. Each of the 33 fields between them, code at 2 through
            // sell_quantity5 at 34, goes through n(index) when its getter returns null and through
            // i(index, value) otherwise. For example, an entity with code "X1", a null date and
            // time "T" calls i(2, "X1"), n(3), then i(4, "T").
            @Override
            public void g(f_2 stmt, WatchingEntity value) {
                // Unlike the text fields, id has no null check. A value of 0 is stored as NULL
                // because of the nullif wrapped around its placeholder.
                stmt.r(1, value.getId());
                // Each nullable field gets its own pair of branches because a null must go through
                // n() instead of i(). The index in both branches must stay equal to the column's
                // position in the insert list, or the value lands in a neighbouring column.
                if (value.getCode() == null) {
                    stmt.n(2);
                } else {
                    stmt.i(2, value.getCode());
                }
                // date and time sit at 3 and 4, before name at 5, even though name is one of the
                // three constructor arguments on the read side; binding order follows the SQL, not
                // the constructor.
                if (value.getDate() == null) {
                    stmt.n(3);
                } else {
                    stmt.i(3, value.getDate());
                }
                if (value.getTime() == null) {
                    stmt.n(4);
                } else {
                    stmt.i(4, value.getTime());
                }
                if (value.getName() == null) {
                    stmt.n(5);
                } else {
                    stmt.i(5, value.getName());
                }
                // From last_price on, each field goes to i() just like code and name. The read
                // methods fetch these columns back with getString and pass them to String setters,
                // so they travel as text in both directions.
                if (value.getLastPrice() == null) {
                    stmt.n(6);
                } else {
                    stmt.i(6, value.getLastPrice());
                }
                if (value.getChange() == null) {
                    stmt.n(7);
                } else {
                    stmt.i(7, value.getChange());
                }
                if (value.getChangePercentage() == null) {
                    stmt.n(8);
                } else {
                    stmt.i(8, value.getChangePercentage());
                }
                if (value.getVolume() == null) {
                    stmt.n(9);
                } else {
                    stmt.i(9, value.getVolume());
                }
                if (value.getTurnover() == null) {
                    stmt.n(10);
                } else {
                    stmt.i(10, value.getTurnover());
                }
                if (value.getOpen() == null) {
                    stmt.n(11);
                } else {
                    stmt.i(11, value.getOpen());
                }
                if (value.getPrevClose() == null) {
                    stmt.n(12);
                } else {
                    stmt.i(12, value.getPrevClose());
                }
                if (value.getDayHigh() == null) {
                    stmt.n(13);
                } else {
                    stmt.i(13, value.getDayHigh());
                }
                if (value.getDayLow() == null) {
                    stmt.n(14);
                } else {
                    stmt.i(14, value.getDayLow());
                }
                // Indexes 15 to 19 take buy_price1 to buy_price5 and 20 to 24 take sell_price1 to
                // sell_price5. The level number plus 14 gives the buy index and plus 19 the sell
                // index; for example, buy_price3 is 17 and sell_price3 is 22.
                if (value.getBuyPrice1() == null) {
                    stmt.n(15);
                } else {
                    stmt.i(15, value.getBuyPrice1());
                }
                if (value.getBuyPrice2() == null) {
                    stmt.n(16);
                } else {
                    stmt.i(16, value.getBuyPrice2());
                }
                if (value.getBuyPrice3() == null) {
                    stmt.n(17);
                } else {
                    stmt.i(17, value.getBuyPrice3());
                }
                if (value.getBuyPrice4() == null) {
                    stmt.n(18);
                } else {
                    stmt.i(18, value.getBuyPrice4());
                }
                if (value.getBuyPrice5() == null) {
                    stmt.n(19);
                } else {
                    stmt.i(19, value.getBuyPrice5());
                }
                if (value.getSellPrice1() == null) {
                    stmt.n(20);
                } else {
                    stmt.i(20, value.getSellPrice1());
                }
                if (value.getSellPrice2() == null) {
                    stmt.n(21);
                } else {
                    stmt.i(21, value.getSellPrice2());
                }
                if (value.getSellPrice3() == null) {
                    stmt.n(22);
                } else {
                    stmt.i(22, value.getSellPrice3());
                }
                if (value.getSellPrice4() == null) {
                    stmt.n(23);
                } else {
                    stmt.i(23, value.getSellPrice4());
                }
                if (value.getSellPrice5() == null) {
                    stmt.n(24);
                } else {
                    stmt.i(24, value.getSellPrice5());
                }
                // Indexes 25 to 29 take buy_quantity1 to buy_quantity5 and 30 to 34 take
                // sell_quantity1 to sell_quantity5. For example, sell_quantity2 is 31. The last
                // nullable field is at 34, one before pos.
                if (value.getBuyQuantity1() == null) {
                    stmt.n(25);
                } else {
                    stmt.i(25, value.getBuyQuantity1());
                }
                if (value.getBuyQuantity2() == null) {
                    stmt.n(26);
                } else {
                    stmt.i(26, value.getBuyQuantity2());
                }
                if (value.getBuyQuantity3() == null) {
                    stmt.n(27);
                } else {
                    stmt.i(27, value.getBuyQuantity3());
                }
                if (value.getBuyQuantity4() == null) {
                    stmt.n(28);
                } else {
                    stmt.i(28, value.getBuyQuantity4());
                }
                if (value.getBuyQuantity5() == null) {
                    stmt.n(29);
                } else {
                    stmt.i(29, value.getBuyQuantity5());
                }
                if (value.getSellQuantity1() == null) {
                    stmt.n(30);
                } else {
                    stmt.i(30, value.getSellQuantity1());
                }
                if (value.getSellQuantity2() == null) {
                    stmt.n(31);
                } else {
                    stmt.i(31, value.getSellQuantity2());
                }
                if (value.getSellQuantity3() == null) {
                    stmt.n(32);
                } else {
                    stmt.i(32, value.getSellQuantity3());
                }
                if (value.getSellQuantity4() == null) {
                    stmt.n(33);
                } else {
                    stmt.i(33, value.getSellQuantity4());
                }
                if (value.getSellQuantity5() == null) {
                    stmt.n(34);
                } else {
                    stmt.i(34, value.getSellQuantity5());
                }
                // Like id, pos has no null check. The two ordered queries sort by this column, so
                // the value written here decides where the row appears in them.
                stmt.r(35, value.getPos());
            }
        };
        // The deletion SQL matches on id alone. An entity whose id matches no row leaves the table
        // unchanged, since a DELETE whose WHERE matches nothing removes nothing.
        this.deletionAdapter = new h0.a_2<WatchingEntity>(database) {
            @Override
            public String d() {
                return "DELETE FROM `WatchingEntity` WHERE `id` = ?";
            }

            // Places only the id, at index 1; the other 34 fields of the entity are never read
            // here.
            @Override
            public void g(f_2 stmt, WatchingEntity value) {
                stmt.r(1, value.getId());
            }
        };
        // With no placeholders, nothing has to be placed before it runs, and with no WHERE it
        // removes every row, including the one whose code is '000001'.
        this.clearStatement = new e_2(database) {
            @Override
            public String d() {
                final String _query = "DELETE FROM WatchingEntity";
                return _query;
            }
        };
    }

    /**
     * Passes the whole list to the insertion adapter's h() between c() and g(). h() is called
     * whatever the list's size, and each element is written with the same INSERT OR REPLACE, so
     * later duplicates of an id replace earlier ones.
     */
    @Override
    public void insertAll(final List<WatchingEntity> watchList) {
        // b() comes before c() here and before the cursor in every synchronous read; the Callables
        // of the two observe methods do not call it.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.h(watchList);
            // Reached only when h() returns normally, so a write that throws never reaches t().
            this.database.t();
        } finally {
            // Sits in finally so that g() follows every c(), whether the write succeeded or threw.
            this.database.g();
        }
    }

    /**
     * Reads every row except the one whose code is '000001', sorted ascending by pos, and loads
     * them all before returning. Rows with a NULL code are left out too, because NULL <> '000001'
     * is not true in SQL. Rows with equal pos come back in an order the SQL does not fix.
     */
    @Override
    public List<WatchingEntity> getOrderedWatchList() {
        final String _sql = "select * from WatchingEntity where code <> '000001' order by pos";
        // B's second argument matches the number of ? placeholders in its SQL: 0 here and in the
        // other placeholder-free queries, 1 in getByCode.
        final h0.d_2 _statement = h0.d_2.B(_sql, 0);
        database.b();
        // The try starts after the cursor exists, so its finally covers only work done once a
        // cursor has been obtained.
        final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
        try {
            // Each index is looked up by column name once per query instead of once per row. The
            // copy loop therefore depends on names, not on the column order select * returns.
            final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
            final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
            final int _cursorIndexOfDate = j0.b_2.b(_cursor, "date");
            final int _cursorIndexOfTime = j0.b_2.b(_cursor, "time");
            final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
            final int _cursorIndexOfLastPrice = j0.b_2.b(_cursor, "last_price");
            final int _cursorIndexOfChange = j0.b_2.b(_cursor, "change");
            final int _cursorIndexOfChangePercentage = j0.b_2.b(_cursor, "change_percentage");
            final int _cursorIndexOfVolume = j0.b_2.b(_cursor, "volume");
            final int _cursorIndexOfTurnover = j0.b_2.b(_cursor, "turnover");
            final int _cursorIndexOfOpen = j0.b_2.b(_cursor, "open");
            final int _cursorIndexOfPrevClose = j0.b_2.b(_cursor, "prev_close");
            final int _cursorIndexOfDayHigh = j0.b_2.b(_cursor, "day_high");
            final int _cursorIndexOfDayLow = j0.b_2.b(_cursor, "day_low");
            final int _cursorIndexOfBuyPrice1 = j0.b_2.b(_cursor, "buy_price1");
            final int _cursorIndexOfBuyPrice2 = j0.b_2.b(_cursor, "buy_price2");
            final int _cursorIndexOfBuyPrice3 = j0.b_2.b(_cursor, "buy_price3");
            final int _cursorIndexOfBuyPrice4 = j0.b_2.b(_cursor, "buy_price4");
            final int _cursorIndexOfBuyPrice5 = j0.b_2.b(_cursor, "buy_price5");
            final int _cursorIndexOfSellPrice1 = j0.b_2.b(_cursor, "sell_price1");
            final int _cursorIndexOfSellPrice2 = j0.b_2.b(_cursor, "sell_price2");
            final int _cursorIndexOfSellPrice3 = j0.b_2.b(_cursor, "sell_price3");
            final int _cursorIndexOfSellPrice4 = j0.b_2.b(_cursor, "sell_price4");
            final int _cursorIndexOfSellPrice5 = j0.b_2.b(_cursor, "sell_price5");
            final int _cursorIndexOfBuyQuantity1 = j0.b_2.b(_cursor, "buy_quantity1");
            final int _cursorIndexOfBuyQuantity2 = j0.b_2.b(_cursor, "buy_quantity2");
            final int _cursorIndexOfBuyQuantity3 = j0.b_2.b(_cursor, "buy_quantity3");
            final int _cursorIndexOfBuyQuantity4 = j0.b_2.b(_cursor, "buy_quantity4");
            final int _cursorIndexOfBuyQuantity5 = j0.b_2.b(_cursor, "buy_quantity5");
            final int _cursorIndexOfSellQuantity1 = j0.b_2.b(_cursor, "sell_quantity1");
            final int _cursorIndexOfSellQuantity2 = j0.b_2.b(_cursor, "sell_quantity2");
            final int _cursorIndexOfSellQuantity3 = j0.b_2.b(_cursor, "sell_quantity3");
            final int _cursorIndexOfSellQuantity4 = j0.b_2.b(_cursor, "sell_quantity4");
            final int _cursorIndexOfSellQuantity5 = j0.b_2.b(_cursor, "sell_quantity5");
            final int _cursorIndexOfPos = j0.b_2.b(_cursor, "pos");
            // Sized to the cursor's row count up front. An empty result gives an empty list, never
            // null.
            final List<WatchingEntity> _result = new ArrayList<WatchingEntity>(_cursor.getCount());
            // On a fresh cursor, moveToNext moves onto the first row, so no separate moveToFirst
            // is needed; it returns false after the last row, ending the loop.
            while(_cursor.moveToNext()) {
                final WatchingEntity _item;
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPos;
                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                // code, name and pos go through the constructor in that order, and every other
                // column through a setter afterwards. code and name are both String, so swapping
                // them would still compile but store each value in the other field.
                _item = new WatchingEntity(_tmpCode,_tmpName,_tmpPos);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // id is set after construction, so the constructor never receives it; entities
                // built elsewhere with that constructor keep whatever id default the entity class
                // has until setId is called.
                _item.setId(_tmpId);

                final String _tmpDate;
                // Each of the remaining 30 columns is read with getString and passed unchanged to
                // its setter; prices and quantities are not parsed or checked here.
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpLastPrice;
                _tmpLastPrice = _cursor.getString(_cursorIndexOfLastPrice);
                _item.setLastPrice(_tmpLastPrice);
                final String _tmpChange;
                _tmpChange = _cursor.getString(_cursorIndexOfChange);
                _item.setChange(_tmpChange);
                final String _tmpChangePercentage;
                _tmpChangePercentage = _cursor.getString(_cursorIndexOfChangePercentage);
                _item.setChangePercentage(_tmpChangePercentage);
                final String _tmpVolume;
                _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
                _item.setVolume(_tmpVolume);
                final String _tmpTurnover;
                _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover);
                _item.setTurnover(_tmpTurnover);
                final String _tmpOpen;
                _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                _item.setOpen(_tmpOpen);
                final String _tmpPrevClose;
                _tmpPrevClose = _cursor.getString(_cursorIndexOfPrevClose);
                _item.setPrevClose(_tmpPrevClose);
                final String _tmpDayHigh;
                _tmpDayHigh = _cursor.getString(_cursorIndexOfDayHigh);
                _item.setDayHigh(_tmpDayHigh);
                final String _tmpDayLow;
                _tmpDayLow = _cursor.getString(_cursorIndexOfDayLow);
                _item.setDayLow(_tmpDayLow);
                final String _tmpBuyPrice1;
                _tmpBuyPrice1 = _cursor.getString(_cursorIndexOfBuyPrice1);
                _item.setBuyPrice1(_tmpBuyPrice1);
                final String _tmpBuyPrice2;
                _tmpBuyPrice2 = _cursor.getString(_cursorIndexOfBuyPrice2);
                _item.setBuyPrice2(_tmpBuyPrice2);
                final String _tmpBuyPrice3;
                _tmpBuyPrice3 = _cursor.getString(_cursorIndexOfBuyPrice3);
                _item.setBuyPrice3(_tmpBuyPrice3);
                final String _tmpBuyPrice4;
                _tmpBuyPrice4 = _cursor.getString(_cursorIndexOfBuyPrice4);
                _item.setBuyPrice4(_tmpBuyPrice4);
                final String _tmpBuyPrice5;
                _tmpBuyPrice5 = _cursor.getString(_cursorIndexOfBuyPrice5);
                _item.setBuyPrice5(_tmpBuyPrice5);
                final String _tmpSellPrice1;
                _tmpSellPrice1 = _cursor.getString(_cursorIndexOfSellPrice1);
                _item.setSellPrice1(_tmpSellPrice1);
                final String _tmpSellPrice2;
                _tmpSellPrice2 = _cursor.getString(_cursorIndexOfSellPrice2);
                _item.setSellPrice2(_tmpSellPrice2);
                final String _tmpSellPrice3;
                _tmpSellPrice3 = _cursor.getString(_cursorIndexOfSellPrice3);
                _item.setSellPrice3(_tmpSellPrice3);
                final String _tmpSellPrice4;
                _tmpSellPrice4 = _cursor.getString(_cursorIndexOfSellPrice4);
                _item.setSellPrice4(_tmpSellPrice4);
                final String _tmpSellPrice5;
                _tmpSellPrice5 = _cursor.getString(_cursorIndexOfSellPrice5);
                _item.setSellPrice5(_tmpSellPrice5);
                final String _tmpBuyQuantity1;
                _tmpBuyQuantity1 = _cursor.getString(_cursorIndexOfBuyQuantity1);
                _item.setBuyQuantity1(_tmpBuyQuantity1);
                final String _tmpBuyQuantity2;
                _tmpBuyQuantity2 = _cursor.getString(_cursorIndexOfBuyQuantity2);
                _item.setBuyQuantity2(_tmpBuyQuantity2);
                final String _tmpBuyQuantity3;
                _tmpBuyQuantity3 = _cursor.getString(_cursorIndexOfBuyQuantity3);
                _item.setBuyQuantity3(_tmpBuyQuantity3);
                final String _tmpBuyQuantity4;
                _tmpBuyQuantity4 = _cursor.getString(_cursorIndexOfBuyQuantity4);
                _item.setBuyQuantity4(_tmpBuyQuantity4);
                final String _tmpBuyQuantity5;
                _tmpBuyQuantity5 = _cursor.getString(_cursorIndexOfBuyQuantity5);
                _item.setBuyQuantity5(_tmpBuyQuantity5);
                final String _tmpSellQuantity1;
                _tmpSellQuantity1 = _cursor.getString(_cursorIndexOfSellQuantity1);
                _item.setSellQuantity1(_tmpSellQuantity1);
                final String _tmpSellQuantity2;
                _tmpSellQuantity2 = _cursor.getString(_cursorIndexOfSellQuantity2);
                _item.setSellQuantity2(_tmpSellQuantity2);
                final String _tmpSellQuantity3;
                _tmpSellQuantity3 = _cursor.getString(_cursorIndexOfSellQuantity3);
                _item.setSellQuantity3(_tmpSellQuantity3);
                final String _tmpSellQuantity4;
                _tmpSellQuantity4 = _cursor.getString(_cursorIndexOfSellQuantity4);
                _item.setSellQuantity4(_tmpSellQuantity4);
                final String _tmpSellQuantity5;
                _tmpSellQuantity5 = _cursor.getString(_cursorIndexOfSellQuantity5);
                _item.setSellQuantity5(_tmpSellQuantity5);

                // The entity is added only after all of its columns are copied, so a throw partway
                // through a row leaves that row out of a list that is then discarded.
                _result.add(_item);
            }
            return _result;
        } finally {
            // close() and then E() run even when a read or setter throws; in that case the partly
            // built list is dropped and the exception propagates.
            _cursor.close();
            _statement.E();
        }
    }

    /**
     * Returns observable data for the single row whose code equals '000001'. The statement is
     * built once here and reused by every run of the Callable below. No query runs inside this
     * method itself; the Callable is handed to i().d() together with the table name.
     */
    @Override
    public LiveData<WatchingEntity> observeIndex() {
        final String _sql = "select * from WatchingEntity where code = '000001'";
        final h0.d_2 _statement = h0.d_2.B(_sql, 0);
        // The array holds only "WatchingEntity", the one table this SQL reads, and the same name
        // the ordered observer passes.
        return database.i().d(new String[] {"WatchingEntity"}, false, new Callable<WatchingEntity>() {
            @Override
            public WatchingEntity call() throws Exception {
                // Each call runs the same shared statement, which has no placeholders, so nothing
                // has to be placed on it between runs.
                final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
                    final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
                    final int _cursorIndexOfDate = j0.b_2.b(_cursor, "date");
                    final int _cursorIndexOfTime = j0.b_2.b(_cursor, "time");
                    final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
                    final int _cursorIndexOfLastPrice = j0.b_2.b(_cursor, "last_price");
                    final int _cursorIndexOfChange = j0.b_2.b(_cursor, "change");
                    final int _cursorIndexOfChangePercentage = j0.b_2.b(_cursor, "change_percentage");
                    final int _cursorIndexOfVolume = j0.b_2.b(_cursor, "volume");
                    final int _cursorIndexOfTurnover = j0.b_2.b(_cursor, "turnover");
                    final int _cursorIndexOfOpen = j0.b_2.b(_cursor, "open");
                    final int _cursorIndexOfPrevClose = j0.b_2.b(_cursor, "prev_close");
                    final int _cursorIndexOfDayHigh = j0.b_2.b(_cursor, "day_high");
                    final int _cursorIndexOfDayLow = j0.b_2.b(_cursor, "day_low");
                    final int _cursorIndexOfBuyPrice1 = j0.b_2.b(_cursor, "buy_price1");
                    final int _cursorIndexOfBuyPrice2 = j0.b_2.b(_cursor, "buy_price2");
                    final int _cursorIndexOfBuyPrice3 = j0.b_2.b(_cursor, "buy_price3");
                    final int _cursorIndexOfBuyPrice4 = j0.b_2.b(_cursor, "buy_price4");
                    final int _cursorIndexOfBuyPrice5 = j0.b_2.b(_cursor, "buy_price5");
                    final int _cursorIndexOfSellPrice1 = j0.b_2.b(_cursor, "sell_price1");
                    final int _cursorIndexOfSellPrice2 = j0.b_2.b(_cursor, "sell_price2");
                    final int _cursorIndexOfSellPrice3 = j0.b_2.b(_cursor, "sell_price3");
                    final int _cursorIndexOfSellPrice4 = j0.b_2.b(_cursor, "sell_price4");
                    final int _cursorIndexOfSellPrice5 = j0.b_2.b(_cursor, "sell_price5");
                    final int _cursorIndexOfBuyQuantity1 = j0.b_2.b(_cursor, "buy_quantity1");
                    final int _cursorIndexOfBuyQuantity2 = j0.b_2.b(_cursor, "buy_quantity2");
                    final int _cursorIndexOfBuyQuantity3 = j0.b_2.b(_cursor, "buy_quantity3");
                    final int _cursorIndexOfBuyQuantity4 = j0.b_2.b(_cursor, "buy_quantity4");
                    final int _cursorIndexOfBuyQuantity5 = j0.b_2.b(_cursor, "buy_quantity5");
                    final int _cursorIndexOfSellQuantity1 = j0.b_2.b(_cursor, "sell_quantity1");
                    final int _cursorIndexOfSellQuantity2 = j0.b_2.b(_cursor, "sell_quantity2");
                    final int _cursorIndexOfSellQuantity3 = j0.b_2.b(_cursor, "sell_quantity3");
                    final int _cursorIndexOfSellQuantity4 = j0.b_2.b(_cursor, "sell_quantity4");
                    final int _cursorIndexOfSellQuantity5 = j0.b_2.b(_cursor, "sell_quantity5");
                    final int _cursorIndexOfPos = j0.b_2.b(_cursor, "pos");
                    final WatchingEntity _result;
                    // Only the first row is read. If several rows had this code, which one comes
                    // first is not fixed by the SQL; if none has it, the Callable returns null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpPos;
                        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                        // Same constructor order as the list queries: code, name, pos, with id and
                        // the other 30 columns set afterwards.
                        _result = new WatchingEntity(_tmpCode,_tmpName,_tmpPos);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);

                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _result.setDate(_tmpDate);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        _result.setTime(_tmpTime);
                        final String _tmpLastPrice;
                        _tmpLastPrice = _cursor.getString(_cursorIndexOfLastPrice);
                        _result.setLastPrice(_tmpLastPrice);
                        final String _tmpChange;
                        _tmpChange = _cursor.getString(_cursorIndexOfChange);
                        _result.setChange(_tmpChange);
                        final String _tmpChangePercentage;
                        _tmpChangePercentage = _cursor.getString(_cursorIndexOfChangePercentage);
                        _result.setChangePercentage(_tmpChangePercentage);
                        final String _tmpVolume;
                        _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
                        _result.setVolume(_tmpVolume);
                        final String _tmpTurnover;
                        _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover);
                        _result.setTurnover(_tmpTurnover);
                        final String _tmpOpen;
                        _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                        _result.setOpen(_tmpOpen);
                        final String _tmpPrevClose;
                        _tmpPrevClose = _cursor.getString(_cursorIndexOfPrevClose);
                        _result.setPrevClose(_tmpPrevClose);
                        final String _tmpDayHigh;
                        _tmpDayHigh = _cursor.getString(_cursorIndexOfDayHigh);
                        _result.setDayHigh(_tmpDayHigh);
                        final String _tmpDayLow;
                        _tmpDayLow = _cursor.getString(_cursorIndexOfDayLow);
                        _result.setDayLow(_tmpDayLow);
                        final String _tmpBuyPrice1;
                        _tmpBuyPrice1 = _cursor.getString(_cursorIndexOfBuyPrice1);
                        _result.setBuyPrice1(_tmpBuyPrice1);
                        final String _tmpBuyPrice2;
                        _tmpBuyPrice2 = _cursor.getString(_cursorIndexOfBuyPrice2);
                        _result.setBuyPrice2(_tmpBuyPrice2);
                        final String _tmpBuyPrice3;
                        _tmpBuyPrice3 = _cursor.getString(_cursorIndexOfBuyPrice3);
                        _result.setBuyPrice3(_tmpBuyPrice3);
                        final String _tmpBuyPrice4;
                        _tmpBuyPrice4 = _cursor.getString(_cursorIndexOfBuyPrice4);
                        _result.setBuyPrice4(_tmpBuyPrice4);
                        final String _tmpBuyPrice5;
                        _tmpBuyPrice5 = _cursor.getString(_cursorIndexOfBuyPrice5);
                        _result.setBuyPrice5(_tmpBuyPrice5);
                        final String _tmpSellPrice1;
                        _tmpSellPrice1 = _cursor.getString(_cursorIndexOfSellPrice1);
                        _result.setSellPrice1(_tmpSellPrice1);
                        final String _tmpSellPrice2;
                        _tmpSellPrice2 = _cursor.getString(_cursorIndexOfSellPrice2);
                        _result.setSellPrice2(_tmpSellPrice2);
                        final String _tmpSellPrice3;
                        _tmpSellPrice3 = _cursor.getString(_cursorIndexOfSellPrice3);
                        _result.setSellPrice3(_tmpSellPrice3);
                        final String _tmpSellPrice4;
                        _tmpSellPrice4 = _cursor.getString(_cursorIndexOfSellPrice4);
                        _result.setSellPrice4(_tmpSellPrice4);
                        final String _tmpSellPrice5;
                        _tmpSellPrice5 = _cursor.getString(_cursorIndexOfSellPrice5);
                        _result.setSellPrice5(_tmpSellPrice5);
                        final String _tmpBuyQuantity1;
                        _tmpBuyQuantity1 = _cursor.getString(_cursorIndexOfBuyQuantity1);
                        _result.setBuyQuantity1(_tmpBuyQuantity1);
                        final String _tmpBuyQuantity2;
                        _tmpBuyQuantity2 = _cursor.getString(_cursorIndexOfBuyQuantity2);
                        _result.setBuyQuantity2(_tmpBuyQuantity2);
                        final String _tmpBuyQuantity3;
                        _tmpBuyQuantity3 = _cursor.getString(_cursorIndexOfBuyQuantity3);
                        _result.setBuyQuantity3(_tmpBuyQuantity3);
                        final String _tmpBuyQuantity4;
                        _tmpBuyQuantity4 = _cursor.getString(_cursorIndexOfBuyQuantity4);
                        _result.setBuyQuantity4(_tmpBuyQuantity4);
                        final String _tmpBuyQuantity5;
                        _tmpBuyQuantity5 = _cursor.getString(_cursorIndexOfBuyQuantity5);
                        _result.setBuyQuantity5(_tmpBuyQuantity5);
                        final String _tmpSellQuantity1;
                        _tmpSellQuantity1 = _cursor.getString(_cursorIndexOfSellQuantity1);
                        _result.setSellQuantity1(_tmpSellQuantity1);
                        final String _tmpSellQuantity2;
                        _tmpSellQuantity2 = _cursor.getString(_cursorIndexOfSellQuantity2);
                        _result.setSellQuantity2(_tmpSellQuantity2);
                        final String _tmpSellQuantity3;
                        _tmpSellQuantity3 = _cursor.getString(_cursorIndexOfSellQuantity3);
                        _result.setSellQuantity3(_tmpSellQuantity3);
                        final String _tmpSellQuantity4;
                        _tmpSellQuantity4 = _cursor.getString(_cursorIndexOfSellQuantity4);
                        _result.setSellQuantity4(_tmpSellQuantity4);
                        final String _tmpSellQuantity5;
                        _tmpSellQuantity5 = _cursor.getString(_cursorIndexOfSellQuantity5);
                        _result.setSellQuantity5(_tmpSellQuantity5);

                    } else {
                        // No matching row gives null rather than an exception, so whoever consumes
                        // the returned data must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each call; the shared statement outlives every
                    // call.
                    _cursor.close();
                }
            }

            // finalize runs only when the garbage collector reclaims this Callable, which may be
            // long after the last query or not at all before exit. It is the one place E() is
            // called on the statement built above.
            @Override
            protected void finalize() {
                _statement.E();
            }
        });
    }

    /**
     * Same c(), t(), g() pattern as insertAll, but the varargs array goes to the adapter's j()
     * instead of h(). Calling insert() with no arguments passes an empty array, not null.
     */
    @Override
    public void insert(final WatchingEntity... watchList) {
        this.database.b();
        this.database.c();
        try {
            // Java varargs also accept an existing WatchingEntity array, which arrives here as
            // that same array.
            this.insertionAdapter.j(watchList);
            this.database.t();
        } finally {
            this.database.g();
        }
    }

    /**
     * Observable form of getOrderedWatchList, with the same SQL, filter, ordering and
     * row-to-entity copy. The work is done inside a Callable each time that Callable is called,
     * not at once, and the Callable omits the b() call the synchronous read makes first.
     */
    @Override
    public LiveData<List<WatchingEntity>> observeOrderedWatchList() {
        final String _sql = "select * from WatchingEntity where code <> '000001' order by pos";
        final h0.d_2 _statement = h0.d_2.B(_sql, 0);
        // this.database here and database inside the Callable name the same final field, so both
        // refer to the one database given to the constructor.
        return this.database.i().d(new String[] {"WatchingEntity"}, false, new Callable<List<WatchingEntity>>() {

            @Override
            public List<WatchingEntity> call() throws Exception {
                // The statement built just above is shared by every call and is given to E() only
                // in finalize below, never in the finally of a call.
                final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
                    final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
                    final int _cursorIndexOfDate = j0.b_2.b(_cursor, "date");
                    final int _cursorIndexOfTime = j0.b_2.b(_cursor, "time");
                    final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
                    final int _cursorIndexOfLastPrice = j0.b_2.b(_cursor, "last_price");
                    final int _cursorIndexOfChange = j0.b_2.b(_cursor, "change");
                    final int _cursorIndexOfChangePercentage = j0.b_2.b(_cursor, "change_percentage");
                    final int _cursorIndexOfVolume = j0.b_2.b(_cursor, "volume");
                    final int _cursorIndexOfTurnover = j0.b_2.b(_cursor, "turnover");
                    final int _cursorIndexOfOpen = j0.b_2.b(_cursor, "open");
                    final int _cursorIndexOfPrevClose = j0.b_2.b(_cursor, "prev_close");
                    final int _cursorIndexOfDayHigh = j0.b_2.b(_cursor, "day_high");
                    final int _cursorIndexOfDayLow = j0.b_2.b(_cursor, "day_low");
                    final int _cursorIndexOfBuyPrice1 = j0.b_2.b(_cursor, "buy_price1");
                    final int _cursorIndexOfBuyPrice2 = j0.b_2.b(_cursor, "buy_price2");
                    final int _cursorIndexOfBuyPrice3 = j0.b_2.b(_cursor, "buy_price3");
                    final int _cursorIndexOfBuyPrice4 = j0.b_2.b(_cursor, "buy_price4");
                    final int _cursorIndexOfBuyPrice5 = j0.b_2.b(_cursor, "buy_price5");
                    final int _cursorIndexOfSellPrice1 = j0.b_2.b(_cursor, "sell_price1");
                    final int _cursorIndexOfSellPrice2 = j0.b_2.b(_cursor, "sell_price2");
                    final int _cursorIndexOfSellPrice3 = j0.b_2.b(_cursor, "sell_price3");
                    final int _cursorIndexOfSellPrice4 = j0.b_2.b(_cursor, "sell_price4");
                    final int _cursorIndexOfSellPrice5 = j0.b_2.b(_cursor, "sell_price5");
                    final int _cursorIndexOfBuyQuantity1 = j0.b_2.b(_cursor, "buy_quantity1");
                    final int _cursorIndexOfBuyQuantity2 = j0.b_2.b(_cursor, "buy_quantity2");
                    final int _cursorIndexOfBuyQuantity3 = j0.b_2.b(_cursor, "buy_quantity3");
                    final int _cursorIndexOfBuyQuantity4 = j0.b_2.b(_cursor, "buy_quantity4");
                    final int _cursorIndexOfBuyQuantity5 = j0.b_2.b(_cursor, "buy_quantity5");
                    final int _cursorIndexOfSellQuantity1 = j0.b_2.b(_cursor, "sell_quantity1");
                    final int _cursorIndexOfSellQuantity2 = j0.b_2.b(_cursor, "sell_quantity2");
                    final int _cursorIndexOfSellQuantity3 = j0.b_2.b(_cursor, "sell_quantity3");
                    final int _cursorIndexOfSellQuantity4 = j0.b_2.b(_cursor, "sell_quantity4");
                    final int _cursorIndexOfSellQuantity5 = j0.b_2.b(_cursor, "sell_quantity5");
                    final int _cursorIndexOfPos = j0.b_2.b(_cursor, "pos");
                    // An empty table gives an empty list rather than null, unlike observeIndex,
                    // which gives null when its row is absent.
                    final List<WatchingEntity> _result = new ArrayList<WatchingEntity>(_cursor.getCount());
                    // The loop mirrors the synchronous read, so a change to the column set must be
                    // made in both places, as well as in observeIndex, getByCode and getAll.
                    while(_cursor.moveToNext()) {
                        final WatchingEntity _item;
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final int _tmpPos;
                        _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                        // code, name and pos pass through the constructor in that order; the
                        // remaining 32 columns, id included, are set afterwards.
                        _item = new WatchingEntity(_tmpCode,_tmpName,_tmpPos);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);

                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpTime;
                        _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        _item.setTime(_tmpTime);
                        final String _tmpLastPrice;
                        _tmpLastPrice = _cursor.getString(_cursorIndexOfLastPrice);
                        _item.setLastPrice(_tmpLastPrice);
                        final String _tmpChange;
                        _tmpChange = _cursor.getString(_cursorIndexOfChange);
                        _item.setChange(_tmpChange);
                        final String _tmpChangePercentage;
                        _tmpChangePercentage = _cursor.getString(_cursorIndexOfChangePercentage);
                        _item.setChangePercentage(_tmpChangePercentage);
                        final String _tmpVolume;
                        _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
                        _item.setVolume(_tmpVolume);
                        final String _tmpTurnover;
                        _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover);
                        _item.setTurnover(_tmpTurnover);
                        final String _tmpOpen;
                        _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                        _item.setOpen(_tmpOpen);
                        final String _tmpPrevClose;
                        _tmpPrevClose = _cursor.getString(_cursorIndexOfPrevClose);
                        _item.setPrevClose(_tmpPrevClose);
                        final String _tmpDayHigh;
                        _tmpDayHigh = _cursor.getString(_cursorIndexOfDayHigh);
                        _item.setDayHigh(_tmpDayHigh);
                        final String _tmpDayLow;
                        _tmpDayLow = _cursor.getString(_cursorIndexOfDayLow);
                        _item.setDayLow(_tmpDayLow);
                        final String _tmpBuyPrice1;
                        _tmpBuyPrice1 = _cursor.getString(_cursorIndexOfBuyPrice1);
                        _item.setBuyPrice1(_tmpBuyPrice1);
                        final String _tmpBuyPrice2;
                        _tmpBuyPrice2 = _cursor.getString(_cursorIndexOfBuyPrice2);
                        _item.setBuyPrice2(_tmpBuyPrice2);
                        final String _tmpBuyPrice3;
                        _tmpBuyPrice3 = _cursor.getString(_cursorIndexOfBuyPrice3);
                        _item.setBuyPrice3(_tmpBuyPrice3);
                        final String _tmpBuyPrice4;
                        _tmpBuyPrice4 = _cursor.getString(_cursorIndexOfBuyPrice4);
                        _item.setBuyPrice4(_tmpBuyPrice4);
                        final String _tmpBuyPrice5;
                        _tmpBuyPrice5 = _cursor.getString(_cursorIndexOfBuyPrice5);
                        _item.setBuyPrice5(_tmpBuyPrice5);
                        final String _tmpSellPrice1;
                        _tmpSellPrice1 = _cursor.getString(_cursorIndexOfSellPrice1);
                        _item.setSellPrice1(_tmpSellPrice1);
                        final String _tmpSellPrice2;
                        _tmpSellPrice2 = _cursor.getString(_cursorIndexOfSellPrice2);
                        _item.setSellPrice2(_tmpSellPrice2);
                        final String _tmpSellPrice3;
                        _tmpSellPrice3 = _cursor.getString(_cursorIndexOfSellPrice3);
                        _item.setSellPrice3(_tmpSellPrice3);
                        final String _tmpSellPrice4;
                        _tmpSellPrice4 = _cursor.getString(_cursorIndexOfSellPrice4);
                        _item.setSellPrice4(_tmpSellPrice4);
                        final String _tmpSellPrice5;
                        _tmpSellPrice5 = _cursor.getString(_cursorIndexOfSellPrice5);
                        _item.setSellPrice5(_tmpSellPrice5);
                        final String _tmpBuyQuantity1;
                        _tmpBuyQuantity1 = _cursor.getString(_cursorIndexOfBuyQuantity1);
                        _item.setBuyQuantity1(_tmpBuyQuantity1);
                        final String _tmpBuyQuantity2;
                        _tmpBuyQuantity2 = _cursor.getString(_cursorIndexOfBuyQuantity2);
                        _item.setBuyQuantity2(_tmpBuyQuantity2);
                        final String _tmpBuyQuantity3;
                        _tmpBuyQuantity3 = _cursor.getString(_cursorIndexOfBuyQuantity3);
                        _item.setBuyQuantity3(_tmpBuyQuantity3);
                        final String _tmpBuyQuantity4;
                        _tmpBuyQuantity4 = _cursor.getString(_cursorIndexOfBuyQuantity4);
                        _item.setBuyQuantity4(_tmpBuyQuantity4);
                        final String _tmpBuyQuantity5;
                        _tmpBuyQuantity5 = _cursor.getString(_cursorIndexOfBuyQuantity5);
                        _item.setBuyQuantity5(_tmpBuyQuantity5);
                        final String _tmpSellQuantity1;
                        _tmpSellQuantity1 = _cursor.getString(_cursorIndexOfSellQuantity1);
                        _item.setSellQuantity1(_tmpSellQuantity1);
                        final String _tmpSellQuantity2;
                        _tmpSellQuantity2 = _cursor.getString(_cursorIndexOfSellQuantity2);
                        _item.setSellQuantity2(_tmpSellQuantity2);
                        final String _tmpSellQuantity3;
                        _tmpSellQuantity3 = _cursor.getString(_cursorIndexOfSellQuantity3);
                        _item.setSellQuantity3(_tmpSellQuantity3);
                        final String _tmpSellQuantity4;
                        _tmpSellQuantity4 = _cursor.getString(_cursorIndexOfSellQuantity4);
                        _item.setSellQuantity4(_tmpSellQuantity4);
                        final String _tmpSellQuantity5;
                        _tmpSellQuantity5 = _cursor.getString(_cursorIndexOfSellQuantity5);
                        _item.setSellQuantity5(_tmpSellQuantity5);

                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As in observeIndex, only the cursor closes per call; the statement stays
                    // open for later calls.
                    _cursor.close();
                }
            }

            // Tied to garbage collection of this Callable, so when the statement reaches E()
            // depends on when the returned data and its Callable become unreachable.
            @Override
            protected void finalize() {
                _statement.E();
            }
        });
    }

    /**
     * Synchronous lookup of one row by exact code. With several matching rows only the first the
     * cursor yields is returned, and with none the result is null. Unlike the list queries, it
     * does not exclude '000001', so it can return that row too.
     */
    @Override
    public WatchingEntity getByCode(String code) {
        final String _sql = "select * from WatchingEntity where code=?";
        // The 1 matches the single ? in the SQL, which is filled at index 1 just below.
        final h0.d_2 _statement = h0.d_2.B(_sql, 1);
        int _argIndex = 1;
        // A null code goes through n(1) and a non-null one through i(1, code), the same pattern
        // the insert binder uses for its nullable fields.
        if (code == null) {
            _statement.n(_argIndex);
        } else {
            _statement.i(_argIndex, code);
        }
        // As in the other synchronous reads, b() precedes opening the cursor.
        database.b();
        final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
            final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
            final int _cursorIndexOfDate = j0.b_2.b(_cursor, "date");
            final int _cursorIndexOfTime = j0.b_2.b(_cursor, "time");
            final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
            final int _cursorIndexOfLastPrice = j0.b_2.b(_cursor, "last_price");
            final int _cursorIndexOfChange = j0.b_2.b(_cursor, "change");
            final int _cursorIndexOfChangePercentage = j0.b_2.b(_cursor, "change_percentage");
            final int _cursorIndexOfVolume = j0.b_2.b(_cursor, "volume");
            final int _cursorIndexOfTurnover = j0.b_2.b(_cursor, "turnover");
            final int _cursorIndexOfOpen = j0.b_2.b(_cursor, "open");
            final int _cursorIndexOfPrevClose = j0.b_2.b(_cursor, "prev_close");
            final int _cursorIndexOfDayHigh = j0.b_2.b(_cursor, "day_high");
            final int _cursorIndexOfDayLow = j0.b_2.b(_cursor, "day_low");
            final int _cursorIndexOfBuyPrice1 = j0.b_2.b(_cursor, "buy_price1");
            final int _cursorIndexOfBuyPrice2 = j0.b_2.b(_cursor, "buy_price2");
            final int _cursorIndexOfBuyPrice3 = j0.b_2.b(_cursor, "buy_price3");
            final int _cursorIndexOfBuyPrice4 = j0.b_2.b(_cursor, "buy_price4");
            final int _cursorIndexOfBuyPrice5 = j0.b_2.b(_cursor, "buy_price5");
            final int _cursorIndexOfSellPrice1 = j0.b_2.b(_cursor, "sell_price1");
            final int _cursorIndexOfSellPrice2 = j0.b_2.b(_cursor, "sell_price2");
            final int _cursorIndexOfSellPrice3 = j0.b_2.b(_cursor, "sell_price3");
            final int _cursorIndexOfSellPrice4 = j0.b_2.b(_cursor, "sell_price4");
            final int _cursorIndexOfSellPrice5 = j0.b_2.b(_cursor, "sell_price5");
            final int _cursorIndexOfBuyQuantity1 = j0.b_2.b(_cursor, "buy_quantity1");
            final int _cursorIndexOfBuyQuantity2 = j0.b_2.b(_cursor, "buy_quantity2");
            final int _cursorIndexOfBuyQuantity3 = j0.b_2.b(_cursor, "buy_quantity3");
            final int _cursorIndexOfBuyQuantity4 = j0.b_2.b(_cursor, "buy_quantity4");
            final int _cursorIndexOfBuyQuantity5 = j0.b_2.b(_cursor, "buy_quantity5");
            final int _cursorIndexOfSellQuantity1 = j0.b_2.b(_cursor, "sell_quantity1");
            final int _cursorIndexOfSellQuantity2 = j0.b_2.b(_cursor, "sell_quantity2");
            final int _cursorIndexOfSellQuantity3 = j0.b_2.b(_cursor, "sell_quantity3");
            final int _cursorIndexOfSellQuantity4 = j0.b_2.b(_cursor, "sell_quantity4");
            final int _cursorIndexOfSellQuantity5 = j0.b_2.b(_cursor, "sell_quantity5");
            final int _cursorIndexOfPos = j0.b_2.b(_cursor, "pos");
            final WatchingEntity _result;
            // moveToFirst is false for an empty result, which leads to the null return below; when
            // true, only this first row is copied.
            if(_cursor.moveToFirst()) {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPos;
                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                // Same constructor order as elsewhere: code, name, pos. id and the other 30
                // columns are set afterwards.
                _result = new WatchingEntity(_tmpCode,_tmpName,_tmpPos);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);

                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpLastPrice;
                _tmpLastPrice = _cursor.getString(_cursorIndexOfLastPrice);
                _result.setLastPrice(_tmpLastPrice);
                final String _tmpChange;
                _tmpChange = _cursor.getString(_cursorIndexOfChange);
                _result.setChange(_tmpChange);
                final String _tmpChangePercentage;
                _tmpChangePercentage = _cursor.getString(_cursorIndexOfChangePercentage);
                _result.setChangePercentage(_tmpChangePercentage);
                final String _tmpVolume;
                _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
                _result.setVolume(_tmpVolume);
                final String _tmpTurnover;
                _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover);
                _result.setTurnover(_tmpTurnover);
                final String _tmpOpen;
                _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                _result.setOpen(_tmpOpen);
                final String _tmpPrevClose;
                _tmpPrevClose = _cursor.getString(_cursorIndexOfPrevClose);
                _result.setPrevClose(_tmpPrevClose);
                final String _tmpDayHigh;
                _tmpDayHigh = _cursor.getString(_cursorIndexOfDayHigh);
                _result.setDayHigh(_tmpDayHigh);
                final String _tmpDayLow;
                _tmpDayLow = _cursor.getString(_cursorIndexOfDayLow);
                _result.setDayLow(_tmpDayLow);
                final String _tmpBuyPrice1;
                _tmpBuyPrice1 = _cursor.getString(_cursorIndexOfBuyPrice1);
                _result.setBuyPrice1(_tmpBuyPrice1);
                final String _tmpBuyPrice2;
                _tmpBuyPrice2 = _cursor.getString(_cursorIndexOfBuyPrice2);
                _result.setBuyPrice2(_tmpBuyPrice2);
                final String _tmpBuyPrice3;
                _tmpBuyPrice3 = _cursor.getString(_cursorIndexOfBuyPrice3);
                _result.setBuyPrice3(_tmpBuyPrice3);
                final String _tmpBuyPrice4;
                _tmpBuyPrice4 = _cursor.getString(_cursorIndexOfBuyPrice4);
                _result.setBuyPrice4(_tmpBuyPrice4);
                final String _tmpBuyPrice5;
                _tmpBuyPrice5 = _cursor.getString(_cursorIndexOfBuyPrice5);
                _result.setBuyPrice5(_tmpBuyPrice5);
                final String _tmpSellPrice1;
                _tmpSellPrice1 = _cursor.getString(_cursorIndexOfSellPrice1);
                _result.setSellPrice1(_tmpSellPrice1);
                final String _tmpSellPrice2;
                _tmpSellPrice2 = _cursor.getString(_cursorIndexOfSellPrice2);
                _result.setSellPrice2(_tmpSellPrice2);
                final String _tmpSellPrice3;
                _tmpSellPrice3 = _cursor.getString(_cursorIndexOfSellPrice3);
                _result.setSellPrice3(_tmpSellPrice3);
                final String _tmpSellPrice4;
                _tmpSellPrice4 = _cursor.getString(_cursorIndexOfSellPrice4);
                _result.setSellPrice4(_tmpSellPrice4);
                final String _tmpSellPrice5;
                _tmpSellPrice5 = _cursor.getString(_cursorIndexOfSellPrice5);
                _result.setSellPrice5(_tmpSellPrice5);
                final String _tmpBuyQuantity1;
                _tmpBuyQuantity1 = _cursor.getString(_cursorIndexOfBuyQuantity1);
                _result.setBuyQuantity1(_tmpBuyQuantity1);
                final String _tmpBuyQuantity2;
                _tmpBuyQuantity2 = _cursor.getString(_cursorIndexOfBuyQuantity2);
                _result.setBuyQuantity2(_tmpBuyQuantity2);
                final String _tmpBuyQuantity3;
                _tmpBuyQuantity3 = _cursor.getString(_cursorIndexOfBuyQuantity3);
                _result.setBuyQuantity3(_tmpBuyQuantity3);
                final String _tmpBuyQuantity4;
                _tmpBuyQuantity4 = _cursor.getString(_cursorIndexOfBuyQuantity4);
                _result.setBuyQuantity4(_tmpBuyQuantity4);
                final String _tmpBuyQuantity5;
                _tmpBuyQuantity5 = _cursor.getString(_cursorIndexOfBuyQuantity5);
                _result.setBuyQuantity5(_tmpBuyQuantity5);
                final String _tmpSellQuantity1;
                _tmpSellQuantity1 = _cursor.getString(_cursorIndexOfSellQuantity1);
                _result.setSellQuantity1(_tmpSellQuantity1);
                final String _tmpSellQuantity2;
                _tmpSellQuantity2 = _cursor.getString(_cursorIndexOfSellQuantity2);
                _result.setSellQuantity2(_tmpSellQuantity2);
                final String _tmpSellQuantity3;
                _tmpSellQuantity3 = _cursor.getString(_cursorIndexOfSellQuantity3);
                _result.setSellQuantity3(_tmpSellQuantity3);
                final String _tmpSellQuantity4;
                _tmpSellQuantity4 = _cursor.getString(_cursorIndexOfSellQuantity4);
                _result.setSellQuantity4(_tmpSellQuantity4);
                final String _tmpSellQuantity5;
                _tmpSellQuantity5 = _cursor.getString(_cursorIndexOfSellQuantity5);
                _result.setSellQuantity5(_tmpSellQuantity5);

            } else {
                // No row for this code gives null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            // close() and E() run whether the row was found, absent, or a read threw.
            _cursor.close();
            _statement.E();
        }
    }

    /**
     * Returns every row, including the one whose code is '000001'. The order is not defined
     * because the SQL has no ORDER BY; getOrderedWatchList gives pos order.
     */
    @Override
    public List<WatchingEntity> getAll() {
        final String _sql = "select * from WatchingEntity";
        final h0.d_2 _statement = h0.d_2.B(_sql, 0);
        database.b();
        final Cursor _cursor = j0.c_2.b(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = j0.b_2.b(_cursor, "id");
            final int _cursorIndexOfCode = j0.b_2.b(_cursor, "code");
            final int _cursorIndexOfDate = j0.b_2.b(_cursor, "date");
            final int _cursorIndexOfTime = j0.b_2.b(_cursor, "time");
            final int _cursorIndexOfName = j0.b_2.b(_cursor, "name");
            final int _cursorIndexOfLastPrice = j0.b_2.b(_cursor, "last_price");
            final int _cursorIndexOfChange = j0.b_2.b(_cursor, "change");
            final int _cursorIndexOfChangePercentage = j0.b_2.b(_cursor, "change_percentage");
            final int _cursorIndexOfVolume = j0.b_2.b(_cursor, "volume");
            final int _cursorIndexOfTurnover = j0.b_2.b(_cursor, "turnover");
            final int _cursorIndexOfOpen = j0.b_2.b(_cursor, "open");
            final int _cursorIndexOfPrevClose = j0.b_2.b(_cursor, "prev_close");
            final int _cursorIndexOfDayHigh = j0.b_2.b(_cursor, "day_high");
            final int _cursorIndexOfDayLow = j0.b_2.b(_cursor, "day_low");
            final int _cursorIndexOfBuyPrice1 = j0.b_2.b(_cursor, "buy_price1");
            final int _cursorIndexOfBuyPrice2 = j0.b_2.b(_cursor, "buy_price2");
            final int _cursorIndexOfBuyPrice3 = j0.b_2.b(_cursor, "buy_price3");
            final int _cursorIndexOfBuyPrice4 = j0.b_2.b(_cursor, "buy_price4");
            final int _cursorIndexOfBuyPrice5 = j0.b_2.b(_cursor, "buy_price5");
            final int _cursorIndexOfSellPrice1 = j0.b_2.b(_cursor, "sell_price1");
            final int _cursorIndexOfSellPrice2 = j0.b_2.b(_cursor, "sell_price2");
            final int _cursorIndexOfSellPrice3 = j0.b_2.b(_cursor, "sell_price3");
            final int _cursorIndexOfSellPrice4 = j0.b_2.b(_cursor, "sell_price4");
            final int _cursorIndexOfSellPrice5 = j0.b_2.b(_cursor, "sell_price5");
            final int _cursorIndexOfBuyQuantity1 = j0.b_2.b(_cursor, "buy_quantity1");
            final int _cursorIndexOfBuyQuantity2 = j0.b_2.b(_cursor, "buy_quantity2");
            final int _cursorIndexOfBuyQuantity3 = j0.b_2.b(_cursor, "buy_quantity3");
            final int _cursorIndexOfBuyQuantity4 = j0.b_2.b(_cursor, "buy_quantity4");
            final int _cursorIndexOfBuyQuantity5 = j0.b_2.b(_cursor, "buy_quantity5");
            final int _cursorIndexOfSellQuantity1 = j0.b_2.b(_cursor, "sell_quantity1");
            final int _cursorIndexOfSellQuantity2 = j0.b_2.b(_cursor, "sell_quantity2");
            final int _cursorIndexOfSellQuantity3 = j0.b_2.b(_cursor, "sell_quantity3");
            final int _cursorIndexOfSellQuantity4 = j0.b_2.b(_cursor, "sell_quantity4");
            final int _cursorIndexOfSellQuantity5 = j0.b_2.b(_cursor, "sell_quantity5");
            final int _cursorIndexOfPos = j0.b_2.b(_cursor, "pos");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<WatchingEntity> _result = new ArrayList<WatchingEntity>(_cursor.getCount());
            // Each pass builds one new entity, so the list holds as many entities as the cursor
            // has rows.
            while(_cursor.moveToNext()) {
                final WatchingEntity _item;
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpPos;
                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                // Same constructor order as the other reads: code, name, pos. Later setters fill
                // the remaining 32 columns, id included.
                _item = new WatchingEntity(_tmpCode,_tmpName,_tmpPos);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);

                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _item.setDate(_tmpDate);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpLastPrice;
                _tmpLastPrice = _cursor.getString(_cursorIndexOfLastPrice);
                _item.setLastPrice(_tmpLastPrice);
                final String _tmpChange;
                _tmpChange = _cursor.getString(_cursorIndexOfChange);
                _item.setChange(_tmpChange);
                final String _tmpChangePercentage;
                _tmpChangePercentage = _cursor.getString(_cursorIndexOfChangePercentage);
                _item.setChangePercentage(_tmpChangePercentage);
                final String _tmpVolume;
                _tmpVolume = _cursor.getString(_cursorIndexOfVolume);
                _item.setVolume(_tmpVolume);
                final String _tmpTurnover;
                _tmpTurnover = _cursor.getString(_cursorIndexOfTurnover);
                _item.setTurnover(_tmpTurnover);
                final String _tmpOpen;
                _tmpOpen = _cursor.getString(_cursorIndexOfOpen);
                _item.setOpen(_tmpOpen);
                final String _tmpPrevClose;
                _tmpPrevClose = _cursor.getString(_cursorIndexOfPrevClose);
                _item.setPrevClose(_tmpPrevClose);
                final String _tmpDayHigh;
                _tmpDayHigh = _cursor.getString(_cursorIndexOfDayHigh);
                _item.setDayHigh(_tmpDayHigh);
                final String _tmpDayLow;
                _tmpDayLow = _cursor.getString(_cursorIndexOfDayLow);
                _item.setDayLow(_tmpDayLow);
                final String _tmpBuyPrice1;
                _tmpBuyPrice1 = _cursor.getString(_cursorIndexOfBuyPrice1);
                _item.setBuyPrice1(_tmpBuyPrice1);
                final String _tmpBuyPrice2;
                _tmpBuyPrice2 = _cursor.getString(_cursorIndexOfBuyPrice2);
                _item.setBuyPrice2(_tmpBuyPrice2);
                final String _tmpBuyPrice3;
                _tmpBuyPrice3 = _cursor.getString(_cursorIndexOfBuyPrice3);
                _item.setBuyPrice3(_tmpBuyPrice3);
                final String _tmpBuyPrice4;
                _tmpBuyPrice4 = _cursor.getString(_cursorIndexOfBuyPrice4);
                _item.setBuyPrice4(_tmpBuyPrice4);
                final String _tmpBuyPrice5;
                _tmpBuyPrice5 = _cursor.getString(_cursorIndexOfBuyPrice5);
                _item.setBuyPrice5(_tmpBuyPrice5);
                final String _tmpSellPrice1;
                _tmpSellPrice1 = _cursor.getString(_cursorIndexOfSellPrice1);
                _item.setSellPrice1(_tmpSellPrice1);
                final String _tmpSellPrice2;
                _tmpSellPrice2 = _cursor.getString(_cursorIndexOfSellPrice2);
                _item.setSellPrice2(_tmpSellPrice2);
                final String _tmpSellPrice3;
                _tmpSellPrice3 = _cursor.getString(_cursorIndexOfSellPrice3);
                _item.setSellPrice3(_tmpSellPrice3);
                final String _tmpSellPrice4;
                _tmpSellPrice4 = _cursor.getString(_cursorIndexOfSellPrice4);
                _item.setSellPrice4(_tmpSellPrice4);
                final String _tmpSellPrice5;
                _tmpSellPrice5 = _cursor.getString(_cursorIndexOfSellPrice5);
                _item.setSellPrice5(_tmpSellPrice5);
                final String _tmpBuyQuantity1;
                _tmpBuyQuantity1 = _cursor.getString(_cursorIndexOfBuyQuantity1);
                _item.setBuyQuantity1(_tmpBuyQuantity1);
                final String _tmpBuyQuantity2;
                _tmpBuyQuantity2 = _cursor.getString(_cursorIndexOfBuyQuantity2);
                _item.setBuyQuantity2(_tmpBuyQuantity2);
                final String _tmpBuyQuantity3;
                _tmpBuyQuantity3 = _cursor.getString(_cursorIndexOfBuyQuantity3);
                _item.setBuyQuantity3(_tmpBuyQuantity3);
                final String _tmpBuyQuantity4;
                _tmpBuyQuantity4 = _cursor.getString(_cursorIndexOfBuyQuantity4);
                _item.setBuyQuantity4(_tmpBuyQuantity4);
                final String _tmpBuyQuantity5;
                _tmpBuyQuantity5 = _cursor.getString(_cursorIndexOfBuyQuantity5);
                _item.setBuyQuantity5(_tmpBuyQuantity5);
                final String _tmpSellQuantity1;
                _tmpSellQuantity1 = _cursor.getString(_cursorIndexOfSellQuantity1);
                _item.setSellQuantity1(_tmpSellQuantity1);
                final String _tmpSellQuantity2;
                _tmpSellQuantity2 = _cursor.getString(_cursorIndexOfSellQuantity2);
                _item.setSellQuantity2(_tmpSellQuantity2);
                final String _tmpSellQuantity3;
                _tmpSellQuantity3 = _cursor.getString(_cursorIndexOfSellQuantity3);
                _item.setSellQuantity3(_tmpSellQuantity3);
                final String _tmpSellQuantity4;
                _tmpSellQuantity4 = _cursor.getString(_cursorIndexOfSellQuantity4);
                _item.setSellQuantity4(_tmpSellQuantity4);
                final String _tmpSellQuantity5;
                _tmpSellQuantity5 = _cursor.getString(_cursorIndexOfSellQuantity5);
                _item.setSellQuantity5(_tmpSellQuantity5);

                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run even when the copy loop throws, matching the other synchronous reads.
            _cursor.close();
            _statement.E();
        }
    }

    /**
     * Removes the row whose id equals the argument's id, using the deletion adapter's h() inside
     * the same c(), t(), g() sequence as the inserts. The parameter is a single entity despite its
     * name, and only its id is used.
     */
    @Override
    public void delete(final WatchingEntity watchList) {
        this.database.b();
        this.database.c();
        try {
            // h() here belongs to the deletion adapter, not the insertion adapter used by
            // insertAll, even though the call has the same shape.
            this.deletionAdapter.h(watchList);
            // Reached only when the delete returns normally, as in the insert methods.
            this.database.t();
        } finally {
            // In finally so g() follows c() even when the delete throws.
            this.database.g();
        }
    }


}
