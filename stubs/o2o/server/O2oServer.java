package o2o.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the finance app's server. One JDK HTTP server on 127.0.0.1 and a free port: a call is
 * a POST of the request's fields as JSON to a path (e.g. /loan/investList) with the session's token
 * as the query parameter token; the reply is the JSON object {code, message, ...its fields}, code
 * "0" on success. State lives in {@link Store} (users with their accounts and cards, loans,
 * investments, transfers, flows, lotteries), read from stubs/o2o/server/data.json. Each area's
 * functions are a class that registers its paths with {@link #on} and a line in {@link #start}; the
 * pages under /common/ that the screens open are served as HTML from the data file's pages.
 * Tests reach it through the static methods, which talk HTTP to the admin paths under /_standin/.
 */
public class O2oServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Call call);
    }

    /** An error reply: a code other than "0", with its message. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: its fields, its session's token and the state. */
    static class Call {
        final JsonObject p;
        final String token;
        final Store store;

        Call(JsonObject p, String token, Store store) {
            this.p = p;
            this.token = token;
            this.store = store;
        }

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user of the call's session; code "21" when it has none. */
        Store.User user() {
            Store.User u = store.sessionUser(token);
            if (u == null) {
                throw new ApiError("21", "登录已失效，请重新登录");
            }
            return u;
        }
    }

    private static final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private static HttpServer server;
    private static Store store;
    private static final Object LOCK = new Object();
    /** Billing switch: a charge or a card binding by quick pay answers unpaid until a test sets paid. */
    static volatile boolean paid;

    static void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts the server once per JVM and sets the system property o2o.server; returns its address. */
    public static synchronized String start() {
        String url = System.getProperty("o2o.server");
        if (server != null) {
            return url;
        }
        if (url != null && "ok".equals(admin(url, "ping"))) {
            return url;
        }
        store = Store.load();
        UserApi.register();
        LoanApi.register();
        AccountApi.register();
        FlowApi.register();
        CardApi.register();
        MyTransferApi.register();
        InvestApi.register();
        TransferBuyApi.register();
        AgreementApi.register();
        LotteryApi.register();
        final HttpServer[] made = new HttpServer[1];
        // Started on a daemon thread, so the server's own threads are daemons and never keep the JVM up.
        Thread t = new Thread(() -> {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", O2oServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread worker = new Thread(r, "o2o-stand-in");
                    worker.setDaemon(true);
                    return worker;
                }));
                s.start();
                made[0] = s;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        server = made[0];
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("o2o.server", url);
        return url;
    }

    /** Back to the data file's state: sessions and every change are dropped, paid is off. */
    public static void reset() {
        admin(start(), "reset");
    }

    /** Billing switch: a charge or a card binding by quick pay answers unpaid until a test sets paid. */
    public static void setPaid(boolean value) {
        admin(start(), "paid?value=" + value);
    }

    /** What the stand-in last sent to a phone (its SMS code) or to a card (its micro-amount), or null. */
    public static String sent(String to) {
        String what = admin(start(), "sent?to=" + to);
        return what == null || what.isEmpty() ? null : what;
    }

    private static String admin(String base, String what) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/_standin/" + what).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(5000);
            return c.getResponseCode() == 200 ? new String(readAll(c.getInputStream()), "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            String body;
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String page = path.startsWith("/common/") ? path.substring(8) + (q.containsKey("type") ? "?type=" + q.get("type") : "") : "";
            String type = "application/json; charset=utf-8";
            if (path.startsWith("/_standin/")) {
                synchronized (LOCK) {
                    if (path.endsWith("/reset")) {
                        store = Store.load();
                        paid = false;
                    } else if (path.endsWith("/paid")) {
                        paid = Boolean.parseBoolean(q.get("value"));
                    }
                    String to = store.d.sent.get(q.get("to"));
                    body = path.endsWith("/sent") ? (to == null ? "" : to) : "ok";
                }
            } else if (store.d.pages.containsKey(page)) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h3>" + store.d.pages.get(page) + "</h3></body></html>";
            } else {
                body = GSON.toJson(call(path, new String(readAll(ex.getRequestBody()), "UTF-8"), q.get("token")));
            }
            byte[] bytes = body.getBytes("UTF-8");
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length);
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Runs the path's function and puts its fields after the code and message. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> call(String path, String body, String token) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        try {
            Handler h = handlers.get(path);
            if (h == null) {
                throw new ApiError("404", "接口不存在：" + path);
            }
            JsonObject p = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            Object result;
            synchronized (LOCK) {
                result = h.handle(new Call(p, token, store));
            }
            out.put("code", "0");
            out.put("message", "成功");
            if (result != null) {
                out.putAll((Map<String, Object>) result);
            }
        } catch (ApiError e) {
            out.put("code", e.code);
            out.put("message", e.getMessage());
        }
        return out;
    }

    /** A reply's fields from key, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        in.close();
        return bos.toByteArray();
    }
}
