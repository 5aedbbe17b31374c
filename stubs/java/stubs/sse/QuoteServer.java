// Stand-in for the Shanghai Stock Exchange's two HTTP endpoints, www.sse.com.cn's
// /js/common/ssesuggestdata.js and yunhq.sse.com.cn's /v1/sh1/snap/{code}?select=...: a small
// local server that answers both from a CSV data file, read again on every request. The app
// reaches it through the JVM proxy settings http.proxyHost/http.proxyPort.
package stubs.sse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Serves the suggestion list and quote snapshots of the stocks in a data file whose header is
 * {@code code,name,key,prev_close,open,last,high,low,volume,amount,ask,bid}; ask and bid hold ten
 * space-separated numbers, price and volume for levels 1 to 5.
 */
public class QuoteServer {

    private static final String SNAP_PATH = "/v1/sh1/snap/";

    private final Path dataFile;
    private HttpServer server;

    public QuoteServer(Path dataFile) {
        this.dataFile = dataFile;
    }

    public Path dataFile() {
        return dataFile;
    }

    /**
     * Binds 127.0.0.1 on a free port and returns that port.
     */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            List<String[]> stocks = readStocks();
            String body = null;
            String type = "application/json; charset=utf-8";
            if (path.equals("/js/common/ssesuggestdata.js")) {
                StringBuilder js = new StringBuilder();
                for (String[] stock : stocks) {
                    js.append("_t.push({val:").append(quote(stock[0])).append(",val2:")
                            .append(quote(stock[1])).append(",val3:").append(quote(stock[2]))
                            .append("});\n");
                }
                body = js.toString();
                type = "application/javascript; charset=utf-8";
            } else if (path.startsWith(SNAP_PATH)) {
                String code = path.substring(SNAP_PATH.length());
                for (String[] stock : stocks) {
                    if (stock[0].equals(code)) {
                        body = snapshot(stock, selectedFields(exchange.getRequestURI().getRawQuery()));
                    }
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private List<String[]> readStocks() throws IOException {
        List<String[]> stocks = new java.util.ArrayList<>();
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (!line.trim().isEmpty()) {
                stocks.add(line.split(",", -1));
            }
        }
        return stocks;
    }

    private static String[] selectedFields(String rawQuery) {
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                if (parameter.startsWith("select=")) {
                    return URLDecoder.decode(parameter.substring(7), StandardCharsets.UTF_8).split(",");
                }
            }
        }
        return new String[0];
    }

    /**
     * The JSON answer for one stock: code, date (yyyyMMdd) and time (HHmmss) as numbers, and snap
     * with the selected fields in the order asked; an unknown field gives null.
     */
    private static String snapshot(String[] stock, String[] fields) {
        BigDecimal prevClose = new BigDecimal(stock[3]);
        BigDecimal change = new BigDecimal(stock[5]).subtract(prevClose).setScale(2, RoundingMode.HALF_UP);
        BigDecimal rate = new BigDecimal(stock[5]).subtract(prevClose).multiply(BigDecimal.valueOf(100))
                .divide(prevClose, 2, RoundingMode.HALF_UP);
        // Date and time come from this machine's clock at the moment of the request, not from the
        // quote data, so every answer looks current even though the prices in the file never
        // change.
        LocalDateTime now = LocalDateTime.now();
        StringBuilder json = new StringBuilder("{\"code\":").append(quote(stock[0]))
                .append(",\"date\":").append(Integer.parseInt(now.format(DateTimeFormatter.ofPattern("yyyyMMdd"))))
                .append(",\"time\":").append(Integer.parseInt(now.format(DateTimeFormatter.ofPattern("HHmmss"))))
                .append(",\"snap\":[");
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                json.append(',');
            }
            switch (fields[i]) {
                case "name": json.append(quote(stock[1])); break;
                case "prev_close": json.append(stock[3]); break;
                case "open": json.append(stock[4]); break;
                case "last": json.append(stock[5]); break;
                case "high": json.append(stock[6]); break;
                case "low": json.append(stock[7]); break;
                case "volume": json.append(stock[8]); break;
                case "amount": json.append(stock[9]); break;
                case "ask": json.append('[').append(stock[10].trim().replaceAll("\\s+", ",")).append(']'); break;
                case "bid": json.append('[').append(stock[11].trim().replaceAll("\\s+", ",")).append(']'); break;
                case "change": json.append(change.toPlainString()); break;
                case "chg_rate": json.append(rate.toPlainString()); break;
                // The trade phase is always T111, whatever the time of day, while the live
                // exchange's answer changes with the trading session.
                case "tradephase": json.append("\"T111\""); break;
                default: json.append("null");
            }
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
