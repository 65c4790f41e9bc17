package com.welravel.o2o.util;

import java.text.DecimalFormat;

/** Money as the screens show it. */
public class FormatUtils {

    /** 12345.6 as "12,345.60", with "元" after it when withUnit. */
    public static String formatMoney(double amount, boolean withUnit) {
        return new DecimalFormat("#,##0.00").format(amount) + (withUnit ? "元" : "");
    }

    /** The number in the text, or 0 when it holds none. */
    public static double parseNumber(String text) {
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
