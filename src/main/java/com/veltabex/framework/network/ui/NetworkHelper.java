package com.veltabex.framework.network.ui;

import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.support.annotation.NonNull;

import com.a.a.b_2;
import com.a.a.s;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.cache.CacheDirs;
import com.veltabex.framework.network.request.AppNetwork;
import com.veltabex.framework.network.request.HttpUrlStack;
import com.veltabex.framework.util.AppUtil;

import java.io.File;

/**
 * The queue, the backup queue and the cache each live in a holder class, so each is built on first
 * access.
 */
public class NetworkHelper {
	public static s getQueue() {
		return QueueHolder.queue;
	}

	protected static b_2 getCache() {
		return CacheHolder.cache;
	}

	public static String getUserAgent() {
		return "msok-android/" + AppUtil.getVersionName(BaseApplication.getInstance());
	}

	@NonNull
	static b_2 createCache() {
		BaseApplication.getInstance();
		File cacheDir = CacheDirs.getSubCacheDir("data");
		return new com.a.a.a.c(cacheDir);
	}

	static s createQueue() {
		com.a.a.a.i stack;
		if (Build.VERSION.SDK_INT >= 9) {
			stack = new HttpUrlStack();
		} else {
			// older releases fall back to the HttpClient based stack
			stack = new com.a.a.a.f(AndroidHttpClient.newInstance(getUserAgent()));
		}

		AppNetwork network = new AppNetwork(stack);

		// getCache here builds the cache first if it does not exist yet.
		s queue = new s(getCache(), network);
		queue.a();

		return queue;
	}

	/**
	 * A second, separate queue that shares the same cache.
	 */
	static s createBackupQueue() {

		return createQueue();
	}

	public static void release() {
		// This touches BackupQueueHolder, building the backup queue if it was never used.
		QueueHolder.queue.b();
		BackupQueueHolder.backupQueue.b();

		// Holder classes are not initialised again, so getQueue and getCache return null after
		// release.
		QueueHolder.queue = null;
		BackupQueueHolder.backupQueue = null;
		CacheHolder.cache = null;
	}
}
