/*
 * Turns amounts into two-decimal or yuan strings, ratios into whole percentages, and date-time
 * text into epoch milliseconds.
 */
package com.veltabex.framework.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 格式化
 */
public class FormatUtil {
	/**
	 * Shared pattern with the default half-even rounding; in a locale that uses '.' as the
	 * separator, 3.456 becomes "3.46" and 2.5 becomes "2.50".
	 */
	static DecimalFormat format = new DecimalFormat("0.00");

	public static String formatTwoDecimals(double amount) {
		try {
			return format.format(amount);
		} catch (Exception e) {
			e.printStackTrace();
			return String.valueOf(amount);
		}
	}

	public static String formatTwoDecimals(String amount) {
		if (TextUtils.isEmpty(amount)) {
			// Null or empty input yields "0.00"; text that BigDecimal cannot parse is returned
			// unchanged after the stack trace is printed.
			amount = "0.00";
		} else {
			try {
				amount = format.format(new BigDecimal(amount));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return amount;
	}

	public static String formatYuan(String amount) {
		return "\u00a5" + formatTwoDecimals(amount);
	}

	public static String formatYuan(double amount) {
		return "\u00a5" + formatTwoDecimals(amount);
	}

	public static String formatPercent(double value) {
		// The % suffix scales the value by 100, so 0.125 gives "12%" after half-even rounding of
		// 12.5.
		NumberFormat percent = new DecimalFormat("0%");
		return percent.format(value);
	}

    /**
     * 解析 2014-02-25 01:50:03 为毫秒数
     */
    public static long parseDateTime(String applyDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The text is parsed in the device's default time zone; malformed text falls through
            // to a return value of 0.
            return format.parse(applyDateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
