/*
 * Implements StockDatabase for Room: it names the two tracked tables, defines how the tables are
 * created, dropped and checked against the expected schema, and hands out one shared DAO of each
 * kind. createOpenHelper builds a RoomOpenHelper around a Delegate whose overrides hold the table
 * SQL and the schema comparison, then passes it on with values from the given configuration. The
 * two DAO getters create their instances lazily on first use and return that same instance
 * afterwards, from any thread.
 */
package galneza.tonypeng.largestocksse.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.watchlist.StockDao;
import app.watchlist.StockDaoImpl;
import app.watchlist.WatchingDao;
import app.watchlist.WatchingDaoImpl;

import j0.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StockDatabase_Impl extends StockDatabase
{
  // Volatile so that a thread reading a non-null value without the lock, as getStockDao does, sees
  // a fully built DAO; it is written only inside synchronized(this).
  private volatile StockDao _stockDao;
  
  private volatile WatchingDao _watchingDao;
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    // No views or shadow tables exist, so both maps are empty; the tracked names StockEntity and
    // WatchingEntity match the two tables created in the delegate below.
    final HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, "StockEntity", "WatchingEntity");
  }
  
  @Override
  protected k0.c_2 createOpenHelper(DatabaseConfiguration config)
  {
    // The delegate's overrides carry the SQL and checks for this schema; the first of the two
    // strings passed after it is the same value written into room_master_table by a.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(k0.b_2 db) {
        // IF NOT EXISTS lets these statements run on a database that already has the tables
        // without failing; the unique index on code means two StockEntity rows cannot share a
        // non-null code.
        db.h("CREATE TABLE IF NOT EXISTS `StockEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `key` TEXT)");
        db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_StockEntity_code` ON `StockEntity` (`code`)");
        // Every column except id and pos is nullable TEXT, so prices and quantities are stored as
        // strings; pos is NOT NULL INTEGER, and the code index is unique as in StockEntity.
        db.h("CREATE TABLE IF NOT EXISTS `WatchingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `date` TEXT, `time` TEXT, `name` TEXT, `last_price` TEXT, `change` TEXT, `change_percentage` TEXT, `volume` TEXT, `turnover` TEXT, `open` TEXT, `prev_close` TEXT, `day_high` TEXT, `day_low` TEXT, `buy_price1` TEXT, `buy_price2` TEXT, `buy_price3` TEXT, `buy_price4` TEXT, `buy_price5` TEXT, `sell_price1` TEXT, `sell_price2` TEXT, `sell_price3` TEXT, `sell_price4` TEXT, `sell_price5` TEXT, `buy_quantity1` TEXT, `buy_quantity2` TEXT, `buy_quantity3` TEXT, `buy_quantity4` TEXT, `buy_quantity5` TEXT, `sell_quantity1` TEXT, `sell_quantity2` TEXT, `sell_quantity3` TEXT, `sell_quantity4` TEXT, `sell_quantity5` TEXT, `pos` INTEGER NOT NULL)");
        db.h("CREATE UNIQUE INDEX IF NOT EXISTS `index_WatchingEntity_code` ON `WatchingEntity` (`code`)");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, overwriting any earlier hash
        // instead of failing on the primary key.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9fa83d8ed352804e52f5ff905bcc2b1')");
      }
      
      @Override
      public void b(k0.b_2 db) {
        // Only the two entity tables are dropped and room_master_table is left in place;
        // afterwards each element of h receives db in index order.
        db.h("DROP TABLE IF EXISTS `StockEntity`");
        db.h("DROP TABLE IF EXISTS `WatchingEntity`");
        if (StockDatabase_Impl.this.h != null) {
          final int _size = StockDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StockDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }
      
      @Override
      protected void c(k0.b_2 db) {
        if (StockDatabase_Impl.this.h != null) {
          final int _size = StockDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StockDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }
      
      @Override
      public void d(k0.b_2 db) {
        // Field a is set to db before o(db) and before the loop over h, so all of those run with a
        // already holding this db.
        StockDatabase_Impl.this.a = db;
        StockDatabase_Impl.this.o(db);
        if (StockDatabase_Impl.this.h != null) {
          final int _size = StockDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            StockDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }
      
      @Override
      public void e(k0.b_2 db) {
      }
      
      @Override
      public void f(k0.b_2 db) {
        j0.c_2.a(db);
      }
      
      @Override
      protected RoomOpenHelper.ValidationResult g(k0.b_2 db) {
        // Capacity 4 matches the four StockEntity columns. In each entry the boolean is true
        // exactly where the CREATE TABLE text says NOT NULL, and the number after it is 1 only for
        // id, the PRIMARY KEY column.
        final HashMap<String, f_2.a_2> _columnsStockEntity = new HashMap<String, f_2.a_2>(4);
        _columnsStockEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStockEntity.put("code", new f_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsStockEntity.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsStockEntity.put("key", new f_2.a_2("key", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysStockEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesStockEntity = new HashSet<f_2.d_2>(1);
        // The expected index mirrors the CREATE UNIQUE INDEX statement: unique, on code alone.
        _indicesStockEntity.add(new f_2.d_2("index_StockEntity_code", true, Arrays.asList("code")));
        final f_2 _infoStockEntity = new f_2("StockEntity", _columnsStockEntity, _foreignKeysStockEntity, _indicesStockEntity);
        final f_2 _existingStockEntity = f_2.a(db, "StockEntity");
        // Any difference from the table read from db fails validation with both descriptions in
        // the message; returning here means WatchingEntity is not checked when StockEntity already
        // differs.
        if (! _infoStockEntity.equals(_existingStockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StockEntity(galneza.tonypeng.largestocksse.db.entity.StockEntity).\n"
                  + " Expected:\n" + _infoStockEntity + "\n"
                  + " Found:\n" + _existingStockEntity);
        }
        // Capacity 35 is the column count: id, code, date, time, name and nine more make 14, the
        // twenty buy and sell price and quantity columns bring it to 34, and pos makes 35.
        final HashMap<String, f_2.a_2> _columnsWatchingEntity = new HashMap<String, f_2.a_2>(35);
        _columnsWatchingEntity.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWatchingEntity.put("code", new f_2.a_2("code", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("date", new f_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("time", new f_2.a_2("time", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("last_price", new f_2.a_2("last_price", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("change", new f_2.a_2("change", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("change_percentage", new f_2.a_2("change_percentage", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("volume", new f_2.a_2("volume", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("turnover", new f_2.a_2("turnover", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("open", new f_2.a_2("open", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("prev_close", new f_2.a_2("prev_close", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("day_high", new f_2.a_2("day_high", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("day_low", new f_2.a_2("day_low", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_price1", new f_2.a_2("buy_price1", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_price2", new f_2.a_2("buy_price2", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_price3", new f_2.a_2("buy_price3", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_price4", new f_2.a_2("buy_price4", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_price5", new f_2.a_2("buy_price5", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_price1", new f_2.a_2("sell_price1", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_price2", new f_2.a_2("sell_price2", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_price3", new f_2.a_2("sell_price3", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_price4", new f_2.a_2("sell_price4", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_price5", new f_2.a_2("sell_price5", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_quantity1", new f_2.a_2("buy_quantity1", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_quantity2", new f_2.a_2("buy_quantity2", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_quantity3", new f_2.a_2("buy_quantity3", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_quantity4", new f_2.a_2("buy_quantity4", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("buy_quantity5", new f_2.a_2("buy_quantity5", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_quantity1", new f_2.a_2("sell_quantity1", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_quantity2", new f_2.a_2("sell_quantity2", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_quantity3", new f_2.a_2("sell_quantity3", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_quantity4", new f_2.a_2("sell_quantity4", "TEXT", false, 0, null, 1));
        _columnsWatchingEntity.put("sell_quantity5", new f_2.a_2("sell_quantity5", "TEXT", false, 0, null, 1));
        // pos is the only column besides id whose boolean is true, matching its NOT NULL INTEGER
        // declaration.
        _columnsWatchingEntity.put("pos", new f_2.a_2("pos", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b_2> _foreignKeysWatchingEntity = new HashSet<f_2.b_2>(0);
        final HashSet<f_2.d_2> _indicesWatchingEntity = new HashSet<f_2.d_2>(1);
        _indicesWatchingEntity.add(new f_2.d_2("index_WatchingEntity_code", true, Arrays.asList("code")));
        final f_2 _infoWatchingEntity = new f_2("WatchingEntity", _columnsWatchingEntity, _foreignKeysWatchingEntity, _indicesWatchingEntity);
        final f_2 _existingWatchingEntity = f_2.a(db, "WatchingEntity");
        // Reached only when StockEntity matched; a mismatch here likewise returns false with the
        // expected and found descriptions.
        if (! _infoWatchingEntity.equals(_existingWatchingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchingEntity(galneza.tonypeng.largestocksse.db.entity.WatchingEntity).\n"
                  + " Expected:\n" + _infoWatchingEntity + "\n"
                  + " Found:\n" + _existingWatchingEntity);
        }
        // Both tables matched, so validation passes with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b9fa83d8ed352804e52f5ff905bcc2b1", "5c0469b4b232a11d51107c9d4905a250");
    // openHelper is handed on together with config.b and config.c, and the object config.a.a
    // builds from them is what this method returns.
    final k0.c_2.b_2 _sqliteConfig = k0.c_2.b_2.a(config.b).c(config.c).b(openHelper).a();
    final k0.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }
  
  @Override
  public StockDao getStockDao() {
    // Double-checked creation: the unlocked read is the fast path once the DAO exists, and the
    // second null check inside synchronized(this) stops two threads that both saw null from
    // creating two instances.
    if (_stockDao != null) {
      return _stockDao;
    } else {
      synchronized(this) {
        if(_stockDao == null) {
          _stockDao = new StockDaoImpl(this);
        }
        return _stockDao;
      }
    }
  }
  
  @Override
  public WatchingDao getWatchingDao() {
    // Same pattern as getStockDao and the same lock on this, so the two getters never run their
    // creation blocks at the same time.
    if (_watchingDao != null) {
      return _watchingDao;
    } else {
      synchronized(this) {
        if(_watchingDao == null) {
          _watchingDao = new WatchingDaoImpl(this);
        }
        return _watchingDao;
      }
    }
  }
}
