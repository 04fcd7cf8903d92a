// Stand-in for the Microsib weighing device (HTTP on port 51044 + SQLite), used for development and tests.
package device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Device {
    public static final int PORT = 51044;

    public final String serial;
    public volatile String weight;
    public volatile String shift = "A";
    /** Device clock minus system clock, in milliseconds (set by the setdate command). */
    public volatile long clockOffset;

    private final Connection db;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private Device(String dbPath, String serial, String weight) throws Exception {
        this.serial = serial;
        this.weight = weight;
        boolean fresh = !Files.exists(Path.of(dbPath));
        db = DriverManager.getConnection("jdbc:sqlite:" + dbPath);
        if (fresh) seed();
        server = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        System.out.println("Microsib stand-in on port " + PORT + ", serial " + serial + ", db " + dbPath);
    }

    public static Device start(String dbPath, String serial, String weight) throws Exception {
        return new Device(dbPath, serial, weight);
    }

    public static void main(String[] args) throws Exception {
        Device d = start(args.length > 0 ? args[0] : "device.db", args.length > 1 ? args[1] : "MS-1001",
                args.length > 2 ? args[2] : "1250.5");
        Thread t = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.isBlank()) continue;
                    d.weight = line.trim();
                    System.out.println("weight set to " + d.weight);
                }
            } catch (Exception e) {
                System.out.println("stdin: " + e.getMessage());
            }
        });
        t.setDaemon(true);
        t.start();
    }

    private void seed() throws Exception {
        String sql;
        try (InputStream in = Device.class.getResourceAsStream("seed.sql")) {
            sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        db.setAutoCommit(false);
        try (Statement st = db.createStatement()) {
            for (String s : sql.split("(?m);\\s*$")) if (!s.isBlank()) st.execute(s);
        }
        db.commit();
        db.setAutoCommit(true);
    }

    private void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "text/plain; charset=utf-8", reply;
        try {
            if (path.equals("/ping")) {
                System.out.println(ex.getRequestMethod() + " " + path);
                type = "text/html; charset=utf-8";
                reply = "<html><body>Microsib weighing station, serial:" + serial + "<br></body></html>";
            } else if (path.equals("/Commands") || path.equals("/SqlQuery") || path.equals("/SqlNonQuery")) {
                JSONObject req;
                String query;
                try {
                    req = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    query = req.getString("query");
                } catch (JSONException e) {
                    System.out.println(ex.getRequestMethod() + " " + path + " bad request: " + e.getMessage());
                    throw new BadRequest(e.getMessage());
                }
                JSONArray args = req.optJSONArray("args");
                System.out.println(ex.getRequestMethod() + " " + path + " " + query + (args == null ? "" : " " + args));
                if (path.equals("/Commands")) {
                    reply = command(query, req);
                } else {
                    synchronized (db) {
                        try (PreparedStatement ps = db.prepareStatement(query)) {
                            for (int i = 0; args != null && i < args.length(); i++) ps.setObject(i + 1, value(args.get(i)));
                            if (path.equals("/SqlQuery")) {
                                type = "application/json; charset=utf-8";
                                reply = rows(ps.executeQuery()).toString();
                            } else {
                                reply = ps.executeUpdate() + " row(s) affected";
                            }
                        }
                    }
                }
            } else {
                System.out.println(ex.getRequestMethod() + " " + path + " not found");
                status = 404;
                reply = "Not found";
            }
        } catch (BadRequest e) {
            status = 400;
            reply = e.getMessage();
        } catch (Exception e) {
            System.out.println("  error: " + e.getMessage());
            status = 500;
            reply = String.valueOf(e.getMessage());
        }
        try (OutputStream out = ex.getResponseBody()) {
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length);
            out.write(b);
        } catch (Exception e) {
            System.out.println("  reply failed: " + e.getMessage());
        }
    }

    private String command(String query, JSONObject req) throws BadRequest {
        switch (query) {
            case "weight":
                // The weight is a fixed string, taken from start's argument or typed on stdin, not
                // a measured reading as on the device.
                return weight;
            case "getshift":
                return shift;
            case "setshift": {
                String s = req.optString("shift");
                if (s.isEmpty()) throw new BadRequest("Missing shift");
                shift = s;
                return "Shift set to " + s;
            }
            case "setdate": {
                SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date d;
                try {
                    d = f.parse(req.optString("date"));
                } catch (Exception e) {
                    throw new BadRequest("Bad date: " + req.optString("date"));
                }
                clockOffset = d.getTime() - System.currentTimeMillis();
                String now = f.format(new Date(System.currentTimeMillis() + clockOffset));
                System.out.println("  device time now " + now);
                return "Date set to " + now;
            }
            // restart and clearjobs here only log or reply: nothing restarts and no print jobs are
            // kept.
            case "restart":
                System.out.println("  Device restarting...");
                return "Device restarting...";
            case "clearjobs":
                return "Print jobs cleared";
            default:
                throw new BadRequest("Unknown command");
        }
    }

    /** A JSON value from args as a JDBC parameter. */
    private static Object value(Object v) {
        if (v == JSONObject.NULL) return null;
        if (v instanceof BigDecimal || v instanceof Float) return ((Number) v).doubleValue();
        return v;
    }

    private static JSONArray rows(ResultSet rs) throws SQLException {
        JSONArray out = new JSONArray();
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next()) {
            JSONObject row = new JSONObject();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                Object v = rs.getObject(i);
                row.put(md.getColumnLabel(i).toLowerCase(), v == null ? JSONObject.NULL : v);
            }
            out.put(row);
        }
        rs.close();
        return out;
    }

    private static class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }
}
