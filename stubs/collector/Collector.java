package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the analytics collector (https://collector.example:8080/rest/recordDevicePageAndroid,
 * recordDeviceEventAndroid and recordDeviceErrorAndroid). One JDK HTTP server on 127.0.0.1 and a free
 * port; {@link #start()} sets the system property dc.collector, which points the agent at it. Each
 * upload is a POST of a JSON array of records: the server keeps the body under its endpoint and
 * answers {"code":200}, which lets the agent delete those records; anything else gets 404 or 400.
 */
public class Collector {
	static final List<String> ENDPOINTS = Arrays.asList("recordDevicePageAndroid",
			"recordDeviceEventAndroid", "recordDeviceErrorAndroid");
	private static final Map<String, List<String>> uploads = new ConcurrentHashMap<String, List<String>>();
	private static HttpServer server;

	/** Starts the server once per class loader and points the agent at it; returns its address. */
	public static synchronized String start() {
		if (server == null) {
			FutureTask<HttpServer> made = new FutureTask<HttpServer>(() -> {
				HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
				s.createContext("/rest/", Collector::handle);
				s.start();
				return s;
			});
			// Made on a daemon thread, so the server's own thread is a daemon and never keeps the JVM up.
			Thread t = new Thread(made);
			t.setDaemon(true);
			t.start();
			try {
				server = made.get();
			} catch (Exception e) {
				throw new IllegalStateException("collector did not start", e);
			}
		}
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("dc.collector", url);
		return url;
	}

	/** The bodies (JSON arrays of records) that the endpoint has accepted, oldest first. */
	public static List<String> uploads(String endpoint) {
		List<String> got = uploads.get(endpoint);
		return got == null ? new ArrayList<String>() : new ArrayList<String>(got);
	}

	/** Forgets every upload. */
	public static void reset() {
		uploads.clear();
	}

	private static void handle(HttpExchange ex) {
		try {
			String endpoint = ex.getRequestURI().getPath().substring("/rest/".length());
			String body = new String(readAll(ex.getRequestBody()), "UTF-8").trim();
			int status = 200;
			String reply = "{\"code\":200}";
			if (!ENDPOINTS.contains(endpoint) || !"POST".equals(ex.getRequestMethod())) {
				status = 404;
				reply = "{\"code\":404}";
			} else if (!body.startsWith("[") || !body.endsWith("]")) {
				status = 400;
				reply = "{\"code\":400}";
			} else {
				uploads.computeIfAbsent(endpoint, k -> new CopyOnWriteArrayList<String>()).add(body);
			}
			byte[] bytes = reply.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(status, bytes.length);
			OutputStream out = ex.getResponseBody();
			out.write(bytes);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
