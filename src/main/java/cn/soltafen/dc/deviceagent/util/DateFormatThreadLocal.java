/*
 * Gives each thread its own SimpleDateFormat for the yyyyMMdd HH:mm:ss pattern, because one
 * instance is not thread-safe.
 */
package cn.soltafen.dc.deviceagent.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DateFormatThreadLocal extends ThreadLocal {

    @Override
    protected final synchronized Object initialValue() {
        return new SimpleDateFormat(Constants.DATE_FULL, Locale.CHINA);
    }

}
