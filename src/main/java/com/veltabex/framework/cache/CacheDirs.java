/*
 * Picks the app's cache directory, the external one while storage is mounted and the internal one
 * otherwise, and creates named subdirectories under it on demand. Loading the class also creates
 * an msok folder on external storage.
 */
package com.veltabex.framework.cache;

import android.content.Context;
import android.os.Environment;

import com.veltabex.framework.application.BaseApplication;

import java.io.File;

public class CacheDirs {

	private static final String msokDir = new File(
			Environment.getExternalStorageDirectory(), "msok")
			.getAbsolutePath();

	private static Context appContext;
	static {
		File file = new File(msokDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		appContext = BaseApplication.getInstance();
	}

	public static File getCacheDir() {
		File dir;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			dir = appContext.getExternalCacheDir();
		} else {
			dir = appContext.getCacheDir();
		}
		return dir;
	}

	public static File getSubCacheDir(String subDir) {
		// subDir resolves under whichever root is current, so the same name can land in different
		// roots as storage state changes.
		File dir = new File(getCacheDir(),subDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

}
