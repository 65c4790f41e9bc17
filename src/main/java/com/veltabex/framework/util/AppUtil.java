/*
 * Reads the version name and version code of the app's own installed package from the package
 * manager, as the manifest declares them.
 */
package com.veltabex.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed package's version, as the manifest gives it.
 */
public class AppUtil {
	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	/**
	 * Flags 0 ask for no extra package data, since only the version fields are read; the lookup is
	 * for this app's own package, so the checked exception is rethrown unchecked.
	 */
	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
