package cn.soltafen.community.sale.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltabex.framework.util.PhoneUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The older version's checks of what the user types, its price and date texts, and whether the
 * device is online.
 */
public class PriceFormatter {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    public static boolean isMobile(String phone) {
        return PhoneUtil.isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    /** Letters and digits, both, 6 to 16 characters. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}");
    }

    /** A resident ID number: 15 digits, or 17 digits and the check character of their weighted sum. */
    public static boolean isIdCardNumber(String number) {
        if (number == null || !number.matches("\\d{15}|\\d{17}[\\dXx]")) {
            return false;
        }
        if (number.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    public static boolean isValidIdCard(String number) {
        return isIdCardNumber(number);
    }

    /** The day that many days after the date, as yyyy-MM-dd. */
    public static String formatDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** The month of a yyyyMMdd date, e.g. 2024年03月. */
    public static String formatMonth(String date) {
        return date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
    }

    /** A price with two decimals, e.g. 12.5 gives 12.50. */
    public static String format(float price) {
        return String.format("%.2f", price);
    }

    public static String format(String price) {
        return format(Float.parseFloat(price));
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
