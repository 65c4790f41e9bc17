/*
 * Accepts a string as a mobile number when it has exactly 11 characters and begins with 1; the
 * other characters are not checked.
 */
package com.veltabex.framework.util;

import android.text.TextUtils;

public class PhoneUtil {

	public static boolean isMobileNumber(String mobileNum) {
		boolean isValid = false;
		if (TextUtils.isEmpty(mobileNum)) {
			return false;
		}
		if (mobileNum.length() == 11 && mobileNum.startsWith("1")) {
			 isValid = true;
		}
		return isValid;
	}
}
