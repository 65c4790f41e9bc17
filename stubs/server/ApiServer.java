package server;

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
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the shop's API servers (mall.api, trade.api, loan.api, tuan.api, ins.api, orders and the
 * plain pages the app fetches). One JDK HTTP server on 127.0.0.1: the app's HTTP stack sends
 * {@code scheme://host/path} to {@code <api.server>/host/path}. A call is the POST envelope
 * (function, appKey, version, params, sign, paramsKey, sessionId); the reply is {code, message, result}.
 * State lives in {@link Store}, the catalogue in stubs/server/data.json. Tests reach it through the
 * static methods below, which talk HTTP to the admin paths under /_standin/ so that any class loader
 * of the JVM (Robolectric's sandbox included) sees the same server.
 */
public class ApiServer {
	static final String SIGN_KEY = "YOUR_SIGN_KEY";
	static final String PARAMS_KEY = "0-00001";
	static final String AES_KEY = "0-00001-msok-key";
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	interface Handler {
		Object handle(Call call);
	}

	/** An error reply: any code other than the success ones, with its message. */
	static class ApiError extends RuntimeException {
		final String code;

		ApiError(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One decoded call: its params and session. */
	static class Call {
		final String function;
		final String sessionId;
		final JsonObject p;
		final Store store;

		Call(String function, String sessionId, JsonObject p, Store store) {
			this.function = function;
			this.sessionId = sessionId;
			this.p = p;
			this.store = store;
		}

		String s(String key) {
			JsonElement e = p.get(key);
			if (e == null || e.isJsonNull()) {
				return "";
			}
			return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
		}

		String req(String key, String message) {
			String v = s(key);
			if (v.isEmpty() || "null".equals(v)) {
				throw new ApiError("1010", message);
			}
			return v;
		}

		int i(String key, int def) {
			try {
				return Integer.parseInt(s(key));
			} catch (NumberFormatException e) {
				return def;
			}
		}

		/** The user of the call's session; code "21" when the session is missing or expired. */
		Store.User user() {
			Store.User u = store.sessionUser(sessionId);
			if (u == null) {
				throw new ApiError("21", "登录已失效，请重新登录");
			}
			return u;
		}
	}

	private static final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private static HttpServer server;
	private static Store store;
	static volatile boolean paid;
	private static final Object LOCK = new Object();

	static void on(String host, String function, Handler handler) {
		handlers.put(host + " " + function, handler);
	}

	/** Starts the server once per JVM and sets the system property api.server; returns its address. */
	public static synchronized String start() {
		String url = System.getProperty("api.server");
		if (server != null) {
			return url;
		}
		if (url != null && "ok".equals(admin(url, "ping"))) {
			return url;
		}
		store = Store.load();
		MemberApi.register();
		MallApi.register();
		TradeApi.register();
		OrderApi.register();
		AccountApi.register();
		PrecardApi.register();
		final HttpServer[] made = new HttpServer[1];
		// Created on a daemon thread, so the server's own threads are daemons and never keep the JVM up.
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
					s.createContext("/", ApiServer::handle);
					s.setExecutor(Executors.newCachedThreadPool(r -> {
						Thread worker = new Thread(r, "stand-in");
						worker.setDaemon(true);
						return worker;
					}));
					s.start();
					made[0] = s;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
		t.setDaemon(true);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		if (made[0] == null) {
			throw new IllegalStateException("stand-in did not start");
		}
		server = made[0];
		url = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("api.server", url);
		return url;
	}

	/** The SMS code the stand-in last sent to the phone (register, reset, bank auth), or null. */
	public static String smsCode(String phone) {
		String code = admin(start(), "sms?phone=" + enc(phone));
		return code == null || code.isEmpty() ? null : code;
	}

	/** Billing switch: calls that pay answer unpaid until a test sets paid. */
	public static void setPaid(boolean value) {
		admin(start(), "paid?value=" + value);
	}

	/** Ends every session of the phone's user, so its next call gets code "21". */
	public static void expireSessions(String phone) {
		admin(start(), "expire?phone=" + enc(phone));
	}

	/** The app version the stand-in offers (the data file's is the app's own): its code, name and whether it is forced. */
	public static void setAppVersion(int versionCode, String version, boolean force) {
		admin(start(), "version?code=" + versionCode + "&name=" + enc(version) + "&force=" + force);
	}

	/** Back to the data file's state: users, sessions, codes, carts and orders are dropped, paid is off. */
	public static void reset() {
		admin(start(), "reset");
	}

	private static String admin(String base, String path) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(base + "/_standin/" + path).openConnection();
			c.setConnectTimeout(2000);
			c.setReadTimeout(5000);
			if (c.getResponseCode() != 200) {
				return null;
			}
			return new String(readAll(c.getInputStream()), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			int slash = path.indexOf('/', 1);
			String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
			String rest = slash < 0 ? "/" : path.substring(slash);
			if ("_standin".equals(host)) {
				reply(ex, 200, "text/plain; charset=utf-8", adminCall(rest.substring(1), query(ex.getRequestURI().getRawQuery())).getBytes("UTF-8"));
			} else if ("/router".equals(rest) && "POST".equals(ex.getRequestMethod())) {
				Map<String, String> form = query(new String(readAll(ex.getRequestBody()), "UTF-8"));
				reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(call(host, form)).getBytes("UTF-8"));
			} else {
				byte[] body;
				String type;
				synchronized (LOCK) {
					type = store.pageType(host, rest);
					body = type == null ? null : store.page(host, rest);
				}
				if (body == null && "img.example".equals(host)) {
					type = "image/png";
					body = png(path.hashCode());
				}
				if (body == null) {
					reply(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
				} else {
					reply(ex, 200, type, body);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				reply(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
			} catch (Exception ignored) {
			}
		} finally {
			ex.close();
		}
	}

	private static String adminCall(String what, Map<String, String> q) {
		synchronized (LOCK) {
			if ("ping".equals(what)) {
				return "ok";
			} else if ("sms".equals(what)) {
				String code = store.sms.get(q.get("phone"));
				return code == null ? "" : code;
			} else if ("paid".equals(what)) {
				if (q.containsKey("value")) {
					paid = Boolean.parseBoolean(q.get("value"));
				}
				return String.valueOf(paid);
			} else if ("expire".equals(what)) {
				store.expireSessions(q.get("phone"));
				return "ok";
			} else if ("version".equals(what)) {
				store.d.appVersion.addProperty("versionCode", Integer.parseInt(q.get("code")));
				store.d.appVersion.addProperty("version", q.get("name"));
				store.d.appVersion.addProperty("force", Boolean.parseBoolean(q.get("force")));
				return "ok";
			} else if ("reset".equals(what)) {
				store = Store.load();
				paid = false;
				return "ok";
			}
		}
		return "unknown";
	}

	/** A reply object from key, value pairs, in order. */
	static Map<String, Object> m(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1]);
		}
		return map;
	}

	/** The billing switch as the server started in this JVM has it (false when none runs); for billing stand-ins. */
	public static boolean isPaid() {
		String url = System.getProperty("api.server");
		return url != null && "true".equals(admin(url, "paid"));
	}

	/** Decodes and checks the envelope, runs the function and wraps its result. */
	private static Map<String, Object> call(String host, Map<String, String> form) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		try {
			if (!"00001".equals(form.get("appKey"))) {
				throw new ApiError("1002", "应用未授权");
			}
			String params = form.get("params") == null ? "" : form.get("params");
			if (!md5(params + SIGN_KEY).equals(form.get("sign"))) {
				throw new ApiError("1001", "签名校验失败");
			}
			if (form.containsKey("paramsKey")) {
				if (!PARAMS_KEY.equals(form.get("paramsKey"))) {
					throw new ApiError("1003", "密钥不存在");
				}
				params = decrypt(params);
			}
			JsonObject p;
			try {
				p = new JsonParser().parse(params).getAsJsonObject();
			} catch (Exception e) {
				throw new ApiError("1005", "参数格式错误");
			}
			String function = form.get("function");
			Handler h = handlers.get(host + " " + function);
			if (h == null) {
				throw new ApiError("1006", "接口不存在：" + function);
			}
			Object result;
			synchronized (LOCK) {
				result = h.handle(new Call(function, form.get("sessionId"), p, store));
			}
			out.put("code", "0");
			out.put("message", "成功");
			out.put("result", result == null ? new LinkedHashMap<String, Object>() : result);
		} catch (ApiError e) {
			out.put("code", e.code);
			out.put("message", e.getMessage());
			out.put("result", "");
		} catch (RuntimeException e) {
			e.printStackTrace();
			out.put("code", "9999");
			out.put("message", "系统繁忙，请稍后再试");
			out.put("result", "");
		}
		return out;
	}

	static String decrypt(String base64) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
		} catch (Exception e) {
			throw new ApiError("1004", "参数解密失败");
		}
	}

	static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				if (!pair.isEmpty()) {
					int eq = pair.indexOf('=');
					String k = eq < 0 ? pair : pair.substring(0, eq);
					String v = eq < 0 ? "" : pair.substring(eq + 1);
					map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
				}
			}
		}
		return map;
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		OutputStream os = ex.getResponseBody();
		os.write(body);
		os.close();
	}

	static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) > 0) {
			bos.write(buf, 0, n);
		}
		in.close();
		return bos.toByteArray();
	}

	/** A 64x64 PNG of one colour taken from the seed: the stand-in's picture for every catalogue image. */
	static byte[] png(int seed) throws Exception {
		int w = 64, h = 64;
		int r = 0x60 + (seed & 0x7f), g = 0x60 + ((seed >> 8) & 0x7f), b = 0x60 + ((seed >> 16) & 0x7f);
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, i = 0; y < h; y++) {
			raw[i++] = 0;
			for (int x = 0; x < w; x++) {
				raw[i++] = (byte) r;
				raw[i++] = (byte) g;
				raw[i++] = (byte) b;
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw);
		d.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) {
			z.write(buf, 0, d.deflate(buf));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
		chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		int n = data.length;
		out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
		byte[] t = type.getBytes("US-ASCII");
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
	}
}
