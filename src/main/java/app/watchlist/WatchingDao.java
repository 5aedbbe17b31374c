package app.watchlist;

import androidx.lifecycle.LiveData;

import java.util.List;

import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

/**
 * Reads and writes the watch list. The row with code '000001' (the index) is left out of the
 * ordered list and read on its own by observeIndex.
 */
public interface WatchingDao {
    /**
     * Writes every entity in one transaction; a row with the same id or code is replaced.
     */
    void insertAll(List<WatchingEntity> watchList);

    /**
     * The watched stocks except '000001', sorted by pos.
     */
    List<WatchingEntity> getOrderedWatchList();

    /**
     * The '000001' row, read again after each change of the table; null when it is absent.
     */
    LiveData<WatchingEntity> observeIndex();

    /**
     * Writes the given entities in one transaction; a row with the same id or code is replaced.
     */
    void insert(WatchingEntity... watchList);

    /**
     * Same list as getOrderedWatchList, read again after each change of the table.
     */
    LiveData<List<WatchingEntity>> observeOrderedWatchList();

    /**
     * The row with this code, or null.
     */
    WatchingEntity getByCode(String code);

    /**
     * Every row, '000001' included, in no set order.
     */
    List<WatchingEntity> getAll();

    /**
     * Removes the row with the entity's id.
     */
    void delete(WatchingEntity watchList);
}
