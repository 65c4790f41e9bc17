/*
 * Builds a short code for a city name. If the name contains a known city, it returns the preset
 * code; otherwise it returns the first pinyin letter of each character.
 */
package com.veltabex.framework.util;

import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtil {
	private static Map<String,String> CITY_CODES = new CityCodeMap();
	// 获得拼音的过程相当于查字典
	// 找到中文的首个字的读音，然后把所有读音的第一个字母连起来
	/**
	 * 获取拼音简写，已知城市先按预设代码返回
	 */
	public static String getPinyinAbbreviation(String city) {
	    for (String key : CITY_CODES.keySet()) {
            if (city.contains(key)) {
                return CITY_CODES.get(key);
            }
        }
	    
		String code = "";
		for (int i = 0; i < city.length(); i++) {
			char ch = city.charAt(i);
			String[] res = PinyinHelper.toHanyuPinyinStringArray(ch);
            if (res != null) {
                // Only the first reading's initial is used; characters without a reading, such as
                // digits, are copied as they are.
                code += res[0].charAt(0);
            } else {
                code += ch;
            }
		}
		return code;
	}
}
