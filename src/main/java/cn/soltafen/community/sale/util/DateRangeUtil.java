package cn.soltafen.community.sale.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Date ranges (yyyyMMdd) of the bill list.
 */
public class DateRangeUtil {
    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }

    /** Half a year before today. */
    public static String defaultBeginDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        return format(calendar);
    }

    public static String defaultEndDate() {
        return format(Calendar.getInstance());
    }

    /** The first and last day of a month: 1 is this month, 2 the month before, and so on. */
    public static Map<String, String> monthRange(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1 - offset);
        Map<String, String> range = new HashMap<String, String>();
        range.put("first", format(calendar));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        range.put("last", format(calendar));
        return range;
    }
}
