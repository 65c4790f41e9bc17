/*
 * Checks the framework's pure helpers against fixed inputs: money formatting and cents conversion,
 * pinyin initials, mobile-number validation, Base64 encoding with padding and line spacing, and
 * MD5 hex output.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltabex.framework.codec.Md5Util;
import com.veltabex.framework.codec.base64.Base64Encoder;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.util.PhoneUtil;
import com.veltabex.framework.util.PinyinUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void moneyFormats() {
        assertEquals("1,234.50", MoneyFormat.formatYuan(1234.5));
        assertEquals("0.00", MoneyFormat.formatYuan(0));
        // The String overload prefixes ¥ and treats an empty string as zero, while the double
        // overload above adds no symbol.
        assertEquals("\u00a51,234.50", MoneyFormat.formatYuan("1234.5"));
        assertEquals("\u00a50.00", MoneyFormat.formatYuan(""));
        assertEquals("abc", MoneyFormat.formatMoney("abc"));
        assertEquals("1234", MoneyFormat.toCents(12.34));
        // 1.239 yuan is 123.9 cents; the expected 123 means the fraction is dropped, not rounded.
        assertEquals("123", MoneyFormat.toCents("1.239"));
    }

    @Test
    public void pinyinInitialsUseTheCityTableFirst() {
        assertEquals("CQ", PinyinUtil.getPinyinAbbreviation("重庆市"));
        // The city-table result above is uppercase and this one lowercase, and text with no
        // Chinese characters comes back unchanged.
        assertEquals("hz", PinyinUtil.getPinyinAbbreviation("杭州"));
        assertEquals("A1", PinyinUtil.getPinyinAbbreviation("A1"));
    }

    @Test
    public void mobileNumbersHaveElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtil.isMobileNumber("13800138000"));
        assertFalse(PhoneUtil.isMobileNumber("23800138000"));
        assertFalse(PhoneUtil.isMobileNumber("1380013800"));
        assertFalse(PhoneUtil.isMobileNumber(""));
    }

    @Test
    public void base64PadsAndSpacesEverySixtyCharacters() {
        assertEquals("TQ==", Base64Encoder.encode(new byte[]{0x4D}));
        assertEquals("TWE=", Base64Encoder.encode("Ma".getBytes()));
        assertEquals("TWFu", Base64Encoder.encode("Man".getBytes()));
        String encoded = Base64Encoder.encode(new byte[48]);
        // 48 zero bytes make 16 groups of 4, so 64 characters; one space after the 60th puts it at
        // index 60 and the length at 65.
        assertEquals(' ', encoded.charAt(60));
        assertEquals(65, encoded.length());
    }

    @Test
    public void md5IsLowercaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
    }
}
