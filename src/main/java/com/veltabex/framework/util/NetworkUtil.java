/*
 * Reports whether a connected network is present, using the application's context, so callers need
 * no Context of their own.
 */
package com.veltabex.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltabex.framework.application.BaseApplication;

public class NetworkUtil {
	/**
	 * True when the application's context sees a connected network.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) BaseApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when there is no default network, which the next line treats as
		// unavailable.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
