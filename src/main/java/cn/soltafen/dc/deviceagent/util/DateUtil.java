/*
 * Formats and parses yyyyMMdd HH:mm:ss timestamps through a per-thread formatter; parse turns
 * 20141101 12:36:10 into a Date and throws ParseException on text it cannot read.
 */
package cn.soltafen.dc.deviceagent.util;

import java.text.DateFormat;
import java.text.ParseException;

public class DateUtil {

    private static ThreadLocal dateFormatHolder = new DateFormatThreadLocal();

    public static DateFormat getDateFormat() {
        return (DateFormat) dateFormatHolder.get();
    }

    public static java.util.Date parse(String dateString) throws ParseException {
        return getDateFormat().parse(dateString);
    }
}
