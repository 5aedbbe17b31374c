/*
 * Each test deletes the StockDatabase file, then resets the StockRepository singleton and waits
 * for whenReady before touching the DAOs, so the seeded rows are the only starting data. Queries
 * and writes go through offMain. LiveData queries are observed with observeForever and polled with
 * waitFor. The last test writes a database by hand whose WatchingEntity table differs from the
 * entity, and checks that Room's validation error names the table and the mismatched column.
 */
package app.stocks;

import static app.testing.AppTestSupport.offMain;
import static app.testing.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.testing.AppTestSupport;
import app.watchlist.StockDao;
import app.watchlist.WatchingDao;
import galneza.tonypeng.largestocksse.db.StockDatabase;
import galneza.tonypeng.largestocksse.db.entity.StockEntity;
import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

/**
 * The data layer as the app drives it: StockRepository, the real StockDatabase_Impl and its DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class StockDataTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Deleting by name drops any file left by an earlier test, so the seed and the schema
        // check start from nothing.
        context.deleteDatabase("StockDatabase");
    }

    /** A new repository on this test's database file, once its seed has run. */
    private StockDatabase openSeeded() {
        AppTestSupport.resetRepository();
        StockRepository repository = StockRepository.getInstance(context);
        AtomicBoolean ready = new AtomicBoolean();
        repository.whenReady(ready::set);
        waitFor(ready::get);
        return repository.getDatabase();
    }

    private static List<String> codes(List<?> rows) {
        List<String> codes = new ArrayList<>();
        for (Object row : rows) {
            codes.add(row instanceof StockEntity ? ((StockEntity) row).getCode()
                    : ((WatchingEntity) row).getCode());
        }
        // Sorting makes the comparison ignore the order the query returned.
        codes.sort(null);
        return codes;
    }

    @Test
    public void seedAddsIndexAndPufaOnceHoweverOftenItRuns() {
        // The second call opens the same file again, so the seed runs twice; still having two rows
        // shows it adds them only once.
        openSeeded();
        WatchingDao dao = openSeeded().getWatchingDao();
        assertEquals(Arrays.asList("000001", "600000"), codes(offMain(dao::getAll)));
        assertEquals("上证指数", offMain(() -> dao.getByCode("000001")).getName());
    }

    @Test
    public void orderedListLeavesOutIndexSortsByPosAndFollowsDeleteById() {
        WatchingDao dao = openSeeded().getWatchingDao();
        offMain(() -> {
            // With pos 2 and 1, the ordered list should read 600000, 601398, 600519: the seeded
            // 600000 comes first, and 000001 is held back for observeIndex.
            dao.insert(new WatchingEntity("600519", "贵州茅台", 2),
                    new WatchingEntity("601398", "工商银行", 1));
            return null;
        });
        AtomicReference<List<WatchingEntity>> list = new AtomicReference<>();
        AtomicReference<WatchingEntity> index = new AtomicReference<>();
        // observeForever needs no lifecycle owner; each reference stays null until its first query
        // result arrives.
        dao.observeOrderedWatchList().observeForever(list::set);
        dao.observeIndex().observeForever(index::set);
        waitFor(() -> list.get() != null && index.get() != null);
        List<String> ordered = new ArrayList<>();
        list.get().forEach(row -> ordered.add(row.getCode()));
        assertEquals(Arrays.asList("600000", "601398", "600519"), ordered);
        assertEquals("000001", index.get().getCode());

        // Only the id counts for a delete; the observed list follows the committed write.
        WatchingEntity sameId = new WatchingEntity("999999", "other", 7);
        // Index 1 of the ordered list is 601398.
        sameId.setId(list.get().get(1).getId());
        offMain(() -> {
            dao.delete(sameId);
            return null;
        });
        // The observed list updates only after the write commits, so it is polled rather than read
        // at once.
        waitFor(() -> list.get().size() == 2);
        assertEquals(Arrays.asList("600000", "600519"), codes(list.get()));
        // getAll still holds 000001, 600000 and 600519.
        assertEquals(3, offMain(dao::getAll).size());
    }

    @Test
    public void insertOfExistingIdReplacesTheRow() {
        WatchingDao dao = openSeeded().getWatchingDao();
        WatchingEntity pufa = offMain(() -> dao.getByCode("600000"));
        // The row keeps the id it was read with, so the insert replaces it and the count stays at
        // two.
        pufa.setLastPrice("10.52");
        pufa.setSellPrice1("10.53");
        offMain(() -> {
            dao.insert(pufa);
            return null;
        });
        WatchingEntity stored = offMain(() -> dao.getByCode("600000"));
        assertEquals(pufa.getId(), stored.getId());
        assertEquals("10.52", stored.getLastPrice());
        assertEquals("10.53", stored.getSellPrice1());
        assertEquals(2, offMain(dao::getAll).size());
    }

    @Test
    public void stockDaoTiersAsTheSearchUsesThem() {
        StockDao dao = openSeeded().getStockDao();
        List<StockEntity> stocks = Arrays.asList(new StockEntity("600000", "浦发银行", "pfyh"),
                new StockEntity("600036", "招商银行", "zsyh"),
                new StockEntity("601398", "工商银行", "gsyh"),
                new StockEntity("000001", "上证指数", "szzs"));
        offMain(() -> {
            dao.insertAll(stocks);
            dao.insertAll(stocks); // a reload replaces by code
            return null;
        });
        assertEquals(4, offMain(() -> dao.getStocks(10)).size());
        // The first argument caps the number of rows returned.
        assertEquals(2, offMain(() -> dao.getStocks(2)).size());
        // The term is passed for both comparisons; a name and a code each find their one row.
        assertEquals(Arrays.asList("600036"), codes(offMain(() -> dao.findExact(10, "招商银行", "招商银行"))));
        assertEquals(Arrays.asList("000001"), codes(offMain(() -> dao.findExact(10, "000001", "000001"))));
        // These are LIKE patterns: "6000%" keeps 600000 and 600036 but not 601398. "%銀行%" is not
        // used; "%银行%" matches the three bank names, and a cap of 1 cuts that to one row.
        assertEquals(Arrays.asList("600000", "600036"), codes(offMain(() -> dao.findLike(10, "6000%", "6000%"))));
        assertEquals(Arrays.asList("600000", "600036", "601398"),
                codes(offMain(() -> dao.findLike(10, "%银行%", "%银行%"))));
        assertEquals(1, offMain(() -> dao.findLike(1, "%银行%", "%银行%")).size());
    }

    @Test
    public void changedWatchingTableFailsTheOpenWithTheValidationMessage() {
        File file = context.getDatabasePath("StockDatabase");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE `StockEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `name` TEXT, `key` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX `index_StockEntity_code` ON `StockEntity` (`code`)");
        // pos is TEXT and the quote columns are absent, so this table does not match
        // WatchingEntity.
        db.execSQL("CREATE TABLE `WatchingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT, `pos` TEXT)");
        db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must be the one StockDatabase expects; otherwise Room would
        // stop at its hash check and never reach table validation.
        db.execSQL("INSERT INTO room_master_table VALUES(42, 'b9fa83d8ed352804e52f5ff905bcc2b1')");
        // A non-zero version marks the file as already created, so Room validates it instead of
        // creating the tables.
        db.setVersion(1);
        db.close();

        AppTestSupport.resetRepository();
        WatchingDao dao = StockRepository.getInstance(context).getDatabase().getWatchingDao();
        // The open, and with it validation, happens on the first query, so the error comes out of
        // getAll.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> offMain(dao::getAll));
        assertTrue(e.getMessage(), e.getMessage().contains(
                "WatchingEntity(galneza.tonypeng.largestocksse.db.entity.WatchingEntity)"));
        assertTrue(e.getMessage(), e.getMessage().contains("name='pos', type='TEXT'"));
    }
}
