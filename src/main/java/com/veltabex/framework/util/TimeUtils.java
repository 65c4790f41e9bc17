/*
 * Gives the current local time as formatted text, and holds a shared date-only format.
 */
package com.veltabex.framework.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
	/**
	 * The date part of getCurrentTime's format.
	 */
	public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Each call builds a new format object, so this method shares no formatter state with other
	 * callers.
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
