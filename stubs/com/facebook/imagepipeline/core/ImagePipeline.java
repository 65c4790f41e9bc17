/*
 * Stand-in for Fresco's image pipeline: fetches an image over HTTP on a worker thread (to the
 * api.server setting when it is set, like the app's HTTP stack), decodes it and keeps it in a
 * memory cache until clearCaches().
 */
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {
    /**
     * The cache has no size limit here: entries stay until evicted or cleared, unlike Fresco's
     * size-limited caches.
     */
    private final Map<Uri, Bitmap> memoryCache = new ConcurrentHashMap<Uri, Bitmap>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Only this memory map is cleared here, as there is no disk cache, while Fresco's clearCaches
     * clears both its memory and disk caches.
     */
    public void clearCaches() {
        memoryCache.clear();
    }

    public void evictFromCache(Uri uri) {
        memoryCache.remove(uri);
    }

    public void fetch(final Uri uri, final ImageView view) {
        Bitmap cached = memoryCache.get(uri);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(uri);
                if (bitmap == null) {
                    return;
                }
                memoryCache.put(uri, bitmap);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(Uri uri) {
        String url = uri.toString();
        String server = System.getProperty("api.server");
        if (server != null && url.contains("://")) {
            url = server + "/" + url.substring(url.indexOf("://") + 3);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
