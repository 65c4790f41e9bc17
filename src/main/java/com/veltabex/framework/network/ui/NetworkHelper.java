/*
 * Static access to the app's shared request queue and disk cache. The queue, backup queue and
 * cache are each made on first use by a holder class. Both queues are built over the one cache.
 * release stops both queues and clears the holders.
 */
package com.veltabex.framework.network.ui;

import android.support.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.cache.CacheDirs;
import com.veltabex.framework.network.request.AppNetwork;
import com.veltabex.framework.network.request.HttpUrlStack;
import com.veltabex.framework.util.AppUtil;

import java.io.File;

public class NetworkHelper {
	public static RequestQueue getQueue() {
		return QueueHolder.queue;
	}

	protected static Cache getCache() {
		return CacheHolder.cache;
	}

	/**
	 * Tag followed by the app's version name, for example "msok-android/2.3".
	 */
	public static String getUserAgent() {
		return "msok-android/" + AppUtil.getVersionName(BaseApplication.getInstance());
	}

	@NonNull
	static Cache createCache() {
		BaseApplication.getInstance();
		File cacheDir = CacheDirs.getSubCacheDir("data");
		return new DiskBasedCache(cacheDir);
	}

	/**
	 * Each call makes a new stack, network and queue and starts its threads; every queue shares
	 * getCache().
	 */
	static RequestQueue createQueue() {
		HttpUrlStack stack = new HttpUrlStack();

		AppNetwork network = new AppNetwork(stack);

		RequestQueue queue = new RequestQueue(getCache(), network);
		queue.start();

		return queue;
	}

	static RequestQueue createBackupQueue() {

		return createQueue();
	}

	/**
	 * Touching BackupQueueHolder here creates and starts the backup queue if it did not exist,
	 * then stops it. Holders are initialised only once, so after release getQueue and getCache
	 * return null for the life of the process.
	 */
	public static void release() {
		QueueHolder.queue.stop();
		BackupQueueHolder.backupQueue.stop();

		QueueHolder.queue = null;
		BackupQueueHolder.backupQueue = null;
		CacheHolder.cache = null;
	}
}
