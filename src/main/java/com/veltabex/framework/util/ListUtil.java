package com.veltabex.framework.util;

import java.util.List;

public class ListUtil {
	/**
	 * Joins the items with commas: [a, b] gives "a,b"; an empty list gives "".
	 */
	public static String join(List<?> list) {
		return join(list, ",");
	}

	public static String join(List<?> list, String separator) {
		StringBuilder builder = new StringBuilder();
		for (Object item : list) {
			if (builder.length() > 0) {
				builder.append(separator);
			}
			builder.append(item);
		}
		return builder.toString();
	}
}
