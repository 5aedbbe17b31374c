package app.watchlist;

import java.util.List;

import galneza.tonypeng.largestocksse.db.entity.StockEntity;

/**
 * Reads and writes the exchange's stock list that the search screen looks through.
 */
public interface StockDao {
    /**
     * Up to limit stocks, in table order.
     */
    List<StockEntity> getStocks(int limit);

    /**
     * Up to limit stocks whose code equals code or whose name equals name.
     */
    List<StockEntity> findExact(int limit, String code, String name);

    /**
     * Up to limit stocks whose code is LIKE codePattern or whose name is LIKE namePattern.
     */
    List<StockEntity> findLike(int limit, String codePattern, String namePattern);

    /**
     * Writes every stock in one transaction; a stock with a code already stored replaces that
     * row.
     */
    void insertAll(List<StockEntity> stocks);
}
