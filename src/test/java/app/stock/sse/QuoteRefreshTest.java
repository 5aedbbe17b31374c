/*
 * Drives StockRepository refreshes against QuoteServer, a local server whose data file holds one
 * comma-separated line per stock, and compares the watched rows with that file. setUp starts the
 * server, resets the repository singleton and waits for whenReady, so the seeded rows "000001" and
 * "600000" exist before any refresh. Rows are read through the DAO off the main thread with
 * offMain. Private fields read by reflection (refreshing, syncing, dataSource, listIndex) tell the
 * tests when a pass has ended. Some tests stop the server or swap in a crafted one, to check that
 * failed or malformed answers change nothing and do not block the next refresh.
 */
package app.stock.sse;

import static app.testing.AppTestSupport.offMain;
import static app.testing.AppTestSupport.waitFor;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stocks.StockRepository;
import app.testing.AppTestSupport;
import galneza.tonypeng.largestocksse.db.entity.StockEntity;
import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;
import stubs.sse.QuoteServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteRefreshTest {
    private QuoteServer server;
    private StockRepository repository;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startQuoteServer();
        AppTestSupport.resetRepository();
        repository = StockRepository.getInstance(RuntimeEnvironment.getApplication());
        AtomicBoolean ready = new AtomicBoolean();
        repository.whenReady(ready::set);
        waitFor(ready::get);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void refreshFillsEveryWatchedRowWithTheFileValues() throws Exception {
        // Waits on 600000 first and then polls 000001 separately, since the rows are written one
        // by one.
        refreshUntil("600000", "7.83");
        waitFor(() -> "3261.37".equals(row("000001").getLastPrice()));
        for (String code : new String[] {"000001", "600000"}) {
            // Columns: 1 name, 3 prevClose, 4 open, 5 last, 6 high, 7 low, 8 volume, 9 turnover.
            // Columns 10 and 11 hold the ask and bid levels as space-separated price and quantity
            // pairs.
            String[] f = csvRow(code);
            WatchingEntity s = row(code);
            assertEquals(Arrays.asList(f[1], f[3], f[4], f[5], f[6], f[7], f[8], f[9]),
                    Arrays.asList(s.getName(), s.getPrevClose(), s.getOpen(), s.getLastPrice(),
                            s.getDayHigh(), s.getDayLow(), s.getVolume(), s.getTurnover()));
            String[] ask = f[10].split(" ");
            String[] bid = f[11].split(" ");
            for (int i = 1; i <= 5; i++) {
                // Level i reads entries 2i−2 and 2i−1: i = 1 takes 0 and 1, and i = 5 takes 8 and
                // 9.
                assertEquals(Arrays.asList(ask[2 * i - 2], ask[2 * i - 1], bid[2 * i - 2], bid[2 * i - 1]),
                        Arrays.asList(get(s, "getSellPrice" + i), get(s, "getSellQuantity" + i),
                                get(s, "getBuyPrice" + i), get(s, "getBuyQuantity" + i)));
            }
        }
        assertEquals("15.75 0.49", row("000001").getChange() + " " + row("000001").getChangePercentage());
        // Matches the file: prevClose 7.86 and last 7.83 give −0.03, and −0.03 / 7.86 ≈ −0.38%.
        assertEquals("-0.03 -0.38", row("600000").getChange() + " " + row("600000").getChangePercentage());
    }

    @Test
    public void aChangedPriceShowsAfterTheNextRefresh() throws Exception {
        refreshUntil("600000", "7.83");
        List<String> lines = Files.readAllLines(server.dataFile(), UTF_8);
        // Index 2 of the file's lines is 600000's record. Only the last price after prevClose 7.86
        // and open 7.85 changes, so 7.95 − 7.86 = 0.09, and 0.09 / 7.86 ≈ 1.145% shows as 1.15.
        lines.set(2, lines.get(2).replace("7.86,7.85,7.83,", "7.86,7.85,7.95,"));
        Files.write(server.dataFile(), lines, UTF_8);
        refreshUntil("600000", "7.95");
        assertEquals("0.09 1.15", row("600000").getChange() + " " + row("600000").getChangePercentage());
    }

    @Test
    public void suggestionLoadSkipsRecordsThatDoNotSplitIntoSevenPieces() throws Exception {
        List<String> lines = Files.readAllLines(server.dataFile(), UTF_8);
        // A quote mark inside 招商银行's name, in the record at index 3, keeps that record from
        // splitting into seven pieces. So 600036 is missing from the expected set while the other
        // five load.
        lines.set(3, lines.get(3).replace("招商银行", "招\"商银行"));
        Files.write(server.dataFile(), lines, UTF_8);
        repository.refreshAsync();
        // Waits for five rows, not six, because the broken record is skipped.
        waitFor(() -> stocks().size() >= 5);
        TreeSet<String> found = new TreeSet<>();
        for (StockEntity stock : stocks()) {
            found.add(stock.getCode() + " " + stock.getName() + " " + stock.getKey());
        }
        assertEquals("[000001 上证指数 szzs, 600000 浦发银行 pfyh, 600028 中国石化 zgsh, "
                + "600519 贵州茅台 gzmt, 601398 工商银行 gsyh]", found.toString());
        // The load reports back, so the repository's syncing flag clears.
        waitFor(() -> !((AtomicBoolean) field(repository, "syncing")).get());
    }

    @Test
    public void unreachableServerEndsTheChainWithFalseAndTheNextRefreshRuns() throws Exception {
        // With the server gone the loader's request fails, and the callback is expected to receive
        // false.
        server.stop();
        AtomicReference<Boolean> result = new AtomicReference<>();
        new StockSuggestionLoader(RuntimeEnvironment.getApplication()).startSnapshotRefresh(result::set);
        waitFor(() -> result.get() != null);
        assertFalse(result.get());

        Object loader = field(repository, "dataSource");
        Field index = loader.getClass().getDeclaredField("listIndex");
        index.setAccessible(true);
        // No refresh leaves −1 behind, so seeing 0 later proves a new startSnapshotRefresh ran
        // even though the server is still down.
        index.setInt(loader, -1);
        repository.refreshAsync();
        // startSnapshotRefresh sets listIndex to 0 after the flag is taken.
        waitFor(() -> (int) field(loader, "listIndex") == 0 && !refreshing());
        // With a new server, the refresh must now complete, which shows the earlier failure left
        // nothing stuck.
        server = AppTestSupport.startQuoteServer();
        refreshUntil("600000", "7.83");
    }

    @Test
    public void shortSnapshotOrMissingKeyChangesNothing() throws Exception {
        server.stop();
        // Port 0 asks for any free port on the loopback address.
        HttpServer crafted = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger answered = new AtomicInteger();
        String levels = "[1,2,3,4,5,6,7,8,9,10]";
        crafted.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // 600000: twelve entries (no tradephase); 000001: thirteen, but no "time".
            String body = path.endsWith("/600000")
                    ? "{\"code\":\"600000\",\"date\":20250102,\"time\":93000,\"snap\":[\"x\",9.9,1,1,1,1,1,1,"
                            + levels + "," + levels + ",1,1]}"
                    : "{\"code\":\"000001\",\"date\":20250102,\"snap\":[\"x\",9.9,1,1,1,1,1,1,"
                            + levels + "," + levels + ",1,1,\"T111\"]}";
            byte[] bytes = body.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // Counts only snapshot requests, after the reply is sent; a count of two means both
            // watched codes were answered.
            if (path.contains("/snap/")) {
                answered.incrementAndGet();
            }
        });
        crafted.start();
        // The handler answers any path, so requests sent through this proxy port get the crafted
        // bodies.
        System.setProperty("http.proxyPort", String.valueOf(crafted.getAddress().getPort()));
        try {
            repository.refreshAsync();
            // The count alone is not enough: the pass must also have ended, or a late write could
            // land after the asserts.
            waitFor(() -> answered.get() == 2 && !refreshing());
            // Null shows that neither rejected snapshot wrote to its row.
            assertNull(row("600000").getLastPrice());
            assertNull(row("000001").getLastPrice());
        } finally {
            crafted.stop(0);
        }
    }

    /** Waits for any running refresh to end, starts one and waits until code shows last. */
    private void refreshUntil(String code, String last) {
        // Waiting first makes the next refreshAsync a new pass that reads the current file, not
        // one already under way.
        waitFor(() -> !refreshing());
        repository.refreshAsync();
        waitFor(() -> last.equals(row(code).getLastPrice()));
    }

    private boolean refreshing() {
        return ((AtomicBoolean) field(repository, "refreshing")).get();
    }

    private WatchingEntity row(String code) {
        // offMain is used because Room rejects queries on the main thread by default.
        return offMain(() -> repository.getDatabase().getWatchingDao().getByCode(code));
    }

    private List<StockEntity> stocks() {
        return offMain(() -> repository.getDatabase().getStockDao().getStocks(100));
    }

    private String[] csvRow(String code) throws Exception {
        for (String line : Files.readAllLines(server.dataFile(), UTF_8)) {
            // The trailing comma keeps a code from matching a longer code that starts with it.
            if (line.startsWith(code + ",")) {
                return line.split(",");
            }
        }
        throw new AssertionError(code);
    }

    private static Object get(Object owner, String getter) throws Exception {
        return owner.getClass().getMethod(getter).invoke(owner);
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the runtime class, so the field must be declared
            // there and not in a superclass.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
