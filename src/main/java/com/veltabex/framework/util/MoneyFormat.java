/*
 * Formats amounts with thousands grouping and two decimals, optionally with a yuan sign, and
 * converts yuan to a whole-cent string.
 */
package com.veltabex.framework.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 格式化
 */
public class MoneyFormat {
	static DecimalFormat format = new DecimalFormat("#,##0.00");

	public static String toCents(double amount) {
		BigDecimal dc = BigDecimal.valueOf(amount);
		BigDecimal m2 = new BigDecimal(100);
		// toBigInteger drops the fraction toward zero: 12.345 gives 1234.500, which becomes
		// "1234".
		return String.valueOf(dc.multiply(m2).toBigInteger());
	}

	public static String toCents(String strAmount) {
		// Throws NumberFormatException on non-numeric text; nothing here catches it.
		double amount = Double.valueOf(strAmount);
		return toCents(amount);
	}

	public static String formatAmount(double amount) {
		try {
			return format.format(amount);
		} catch (Exception e) {
			e.printStackTrace();
			return String.valueOf(amount);
		}
	}

	/**
	 * Adds no yuan sign, unlike formatYuan(String); 1234.5 gives "1,234.50".
	 */
	public static String formatYuan(double amount) {
		return formatAmount(amount);
	}

	public static String formatPrice(double amount) {
		return formatAmount(amount);
	}

	public static String formatYuan(String amount) {
		return "\u00a5" + formatMoney(amount);
	}

	public static String formatMoney(String amount) {
		// Null or empty input gives "0.00"; unparseable text comes back unchanged.
		if (TextUtils.isEmpty(amount)) {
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
}
