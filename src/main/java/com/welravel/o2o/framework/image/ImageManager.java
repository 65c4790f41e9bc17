/*
 * Holds one process-wide LruCache of bitmaps by string key, capped at an eighth of the heap limit;
 * getInstance ignores its context.
 */
package com.welravel.o2o.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** The app's images in memory (an eighth of the heap at most). */
public class ImageManager {
    private static ImageManager instance;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            // Sizes by byte count, so the cap is in bytes: a 64 MB heap limit allows 8 MB of
            // pixels.
            return bitmap.getByteCount();
        }
    };

    public static synchronized ImageManager getInstance(Context context) {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void clearCache() {
        cache.evictAll();
    }
}
