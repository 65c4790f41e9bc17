package com.welravel.o2o.util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** Strings of the app's resources and checks of input. */
public class AppUtil {

    public static String getString(int resId) {
        return PlatformApplication.getContext().getString(resId);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A bank card number: 15 to 19 digits. */
    public static boolean isBankCardNo(String s) {
        return s != null && s.matches("\\d{15,19}");
    }

    /** A mainland mobile number: 11 digits from 13 to 19. */
    public static boolean isMobileNo(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** The query parameters of a URL (or of a text of name=value pairs joined by &amp;), decoded. */
    public static Map<String, String> parseUrlParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        String query = url.indexOf('?') >= 0 ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
