package cn.soltafen.community.sale.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the verification code in an SMS text.
 */
public class SmsCodeParser {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    /** The first run of exactly six digits, or null. */
    public static String parseCode(String content) {
        Matcher matcher = CODE.matcher(content);
        return matcher.find() ? matcher.group() : null;
    }
}
