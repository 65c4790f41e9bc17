package com.veltabex.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {
	/**
	 * Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss".
	 */
	public static String format(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	/**
	 * Milliseconds since the epoch as "yyyy-MM-dd HH:mm".
	 */
	public static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
	}
}
