package com.veltabex.framework.crypto;

import com.veltabex.framework.codec.Md5Util;

/**
 * Signs the params string sent in the envelope: the MD5 (lowercase hex) of the data followed by the key.
 */
public class SignUtil {
	public static String sign(String data, String key) {
		return Md5Util.md5(data + key);
	}
}
