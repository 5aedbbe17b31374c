/*
 * Declares the Room database with one DAO for stock entries and one for the watch list; the
 * concrete class supplies both.
 */
package galneza.tonypeng.largestocksse.db;

import androidx.room.RoomDatabase;

import app.watchlist.StockDao;
import app.watchlist.WatchingDao;

//==============================================================
//= ROOM database
//==============================================================
public abstract class StockDatabase extends RoomDatabase
{
  public abstract StockDao getStockDao();
  public abstract WatchingDao getWatchingDao();
}
