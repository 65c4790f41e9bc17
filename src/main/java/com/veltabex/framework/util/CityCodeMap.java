/*
 * Prefilled HashMap of two city names to short codes, scanned by PinyinUtil before it derives
 * pinyin initials.
 */
package com.veltabex.framework.util;

import java.util.HashMap;

final class CityCodeMap extends HashMap<String,String> {
    CityCodeMap() {
        put("重庆", "CQ");
        put("长沙", "CS");
    }
}
