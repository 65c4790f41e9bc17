/*
 * Callback that loads one cache file: it reads all the bytes, decodes them with the cache's
 * decoder and passes the result to CacheManager.applyData, then signals the load monitor when data
 * changed and again when the file ends.
 */
package app.cache;

import com.cache.file.FileLoadCallback;

import java.io.File;
import java.io.FileInputStream;

/**
 * 读取缓存文件，解码后交给 CacheManager 处理
 */
class FileCacheLoader implements FileLoadCallback {
    final CacheManager cache;

    FileCacheLoader(CacheManager cacheManager) {
        cache = cacheManager;
    }

    @Override
    public void onLoadStart(File file) {
    }

    @Override
    public boolean onLoad(File file) {
        try {
            FileInputStream stream = null;
            byte[] data;
            try {
                stream = new FileInputStream(file);
                data = StreamUtils.readBytes(stream);
            } finally {
                StreamUtils.closeQuietly(stream);
            }
            // A null decode is treated as status 1, which fails the file unless acceptAll is set;
            // any exception also makes onLoad return false.
            data = cache.decoder.decode(data);
            int status;

            if (data == null)
                status = 1;
            else
                status = cache.applyData(data);

            if ((status == 2) && (cache.loadMonitor.isWaiting()))
                cache.loadMonitor.notifyChanged();

            return (cache.acceptAll) || (status != 1);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onLoadEnd(File file) {
        cache.loadMonitor.notifyFinished();
    }
}
