/*
 * Gives each Robolectric test a clean setup around process-wide state. resetRepository clears the
 * StockRepository singleton. startQuoteServer serves a private copy of the quote data and sends
 * HTTP to it through the JVM proxy properties. offMain runs blocking database calls on a worker
 * thread, and waitFor polls a condition while running the main looper between polls. The
 * repository field and the system properties belong to the whole JVM, so whatever one test sets
 * stays in place until the next call overwrites it.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import app.stocks.StockRepository;
import stubs.sse.QuoteServer;

/**
 * Shared helpers for the Robolectric tests: a fresh repository per test, database work off the
 * main thread, bounded waits that keep the main looper running, and the exchange stand-in.
 */
public final class AppTestSupport {

    /**
     * This one bound covers both offMain and waitFor. The failure messages spell out "10 s" by
     * hand, so change them together with this value.
     */
    private static final long TIMEOUT_MS = 10_000;

    private AppTestSupport() {
    }

    /**
     * Drops the process-wide StockRepository, so the next getInstance opens this test's database.
     */
    public static void resetRepository() {
        try {
            // Reaches the private static field named instance by reflection. If that field is
            // renamed, getDeclaredField throws and the test fails with IllegalStateException
            // instead of running against the previous test's database.
            Field instance = StockRepository.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs work on a new thread (the database refuses the main thread) and returns its result,
     * waiting up to 10 s; its failure is rethrown here (a checked one wrapped).
     */
    public static <T> T offMain(Callable<T> work) {
        // FutureTask captures either the result or the thrown exception, so the bare thread needs
        // no handler of its own; get hands a failure back wrapped in ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // Unwraps the failure so the test sees the original runtime exception or error type.
            // Only a checked cause reaches the caller wrapped, in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (TimeoutException e) {
            // A timeout becomes a test failure rather than a checked exception, so callers need no
            // throws clause.
            throw new AssertionError("work did not finish within 10 s");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper and checks the condition every ~20 ms for up to 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idling first runs the work already posted to the main thread, such as LiveData
            // values sent with postValue from workers. This lets conditions that depend on
            // main-thread callbacks become true.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // poll still passes even when the check comes late.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // A real sleep gives background threads time to progress. idle only runs tasks
                // that are due now; it does not move the looper's clock forward.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the exchange stand-in on a temporary copy of stubs/data/sse_stocks.csv (so a test may
     * change it) and points the app's HTTP at it through the proxy properties.
     */
    public static QuoteServer startQuoteServer() throws IOException {
        // The data goes to a temp copy, so a test may rewrite it without touching the checked-in
        // file. The source path is relative, so it resolves against the working directory.
        Path data = Files.createTempFile("sse_stocks", ".csv");
        data.toFile().deleteOnExit();
        Files.copy(Paths.get("stubs/data/sse_stocks.csv"), data, StandardCopyOption.REPLACE_EXISTING);
        QuoteServer server = new QuoteServer(data);
        int port = server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return server;
    }
}
