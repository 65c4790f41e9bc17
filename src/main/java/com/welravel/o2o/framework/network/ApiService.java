package com.welravel.o2o.framework.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.welravel.o2o.R;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The network layer: each {@link ApiRequest} posted on the bus becomes a POST of its fields (JSON)
 * to the server's base URL (ServerConfig) plus the request's path, with the session's token; the
 * reply (JSON) is read into the request's reply class and posted on the bus on the main thread.
 * A call that fails on the way posts the reply with the network error as its message.
 */
public final class ApiService extends EventListener<ApiRequest> {
    static final Gson GSON = new Gson();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "api");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    public static void register() {
        EventBus.getInstance().register(new ApiService());
    }

    @Override
    public void handleEvent(final ApiRequest request) {
        final String token = UserManager.getInstance().getToken();
        WORKERS.execute(new Runnable() {
            public void run() {
                final ApiResponse reply = call(request, token);
                reply.request = request;
                main.post(new Runnable() {
                    public void run() {
                        EventBus.getInstance().post(reply);
                    }
                });
            }
        });
    }

    static ApiResponse call(ApiRequest request, String token) {
        try {
            String url = ServerConfig.getInstance().getBaseUrl() + request.getPath() + "?token="
                    + URLEncoder.encode(token == null ? "" : token, "UTF-8");
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try {
            OutputStream out = c.getOutputStream();
            out.write(GSON.toJson(request).getBytes("UTF-8"));
            out.close();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            in.close();
            return GSON.fromJson(body.toString("UTF-8"), request.getReply());
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            try {
                ApiResponse reply = request.getReply().newInstance();
                reply.code = "-1";
                reply.message = AppUtil.getString(R.string.net_error);
                return reply;
            } catch (Exception e2) {
                throw new IllegalStateException(e2);
            }
        }
    }
}
