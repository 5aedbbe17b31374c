/*
 * Performs blocking HTTP requests and reports through one listener field shared by every call.
 * request opens a new connection for each attempt, sets timeouts, headers and an optional POST
 * body, and stops at the first 2xx response whose body it could read. The listener hears once,
 * after the loop.
 */
package app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP over HttpURLConnection. A request runs on the caller's thread and ends with one call
 * of the listener: the body (UTF-8) and 0 on success, or "" and the HTTP status (-1 for an I/O
 * failure) once every try has failed.
 */
public class HttpClient {

    /**
     * Receives the outcome of a request.
     */
    public interface Listener {
        void onResponse(String body, int errorCode);
    }

    /**
     * Read only at the end of request; when it is null the outcome is dropped.
     */
    private Listener listener;

    /**
     * The context is not used.
     */
    public HttpClient(Context context) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A GET with 10 s timeouts and no second try.
     */
    public void get(String url) {
        request(null, url, 10000, 10000, 0, null);
    }

    /**
     * Sends a GET, or a POST when body is not null, trying again up to retries times on failure.
     */
    public void request(Map<String, String> headers, String url, int connectTimeoutMs,
                        int readTimeoutMs, int retries, String body) {
        String result = null;
        int errorCode = -1;
        // retries counts extra attempts, so retries 2 allows up to 3 tries; a negative value runs
        // none and reports "" with -1. A 2xx response with an empty body gives "", which is
        // non-null and still ends the loop.
        for (int attempt = 0; attempt <= retries && result == null; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(connectTimeoutMs);
                connection.setReadTimeout(readTimeoutMs);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (body != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Only a 2xx body is read, so a 404 or 500 leaves result null and triggers another
                // try, and the last status seen is the one reported.
                errorCode = connection.getResponseCode();
                if (errorCode / 100 == 2) {
                    result = read(connection.getInputStream());
                }
            } catch (IOException e) {
                // Also reached when reading a 2xx body fails, so that attempt reports -1, not the
                // status.
                errorCode = -1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        if (listener != null) {
            if (result != null) {
                listener.onResponse(result, 0);
            } else {
                listener.onResponse("", errorCode);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // Closes the connection's stream once it is read, and decodes only after every chunk
        // arrives, so a multi-byte character split between two 8 KB reads stays intact.
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
