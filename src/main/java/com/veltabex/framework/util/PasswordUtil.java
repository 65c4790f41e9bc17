package com.veltabex.framework.util;

public class PasswordUtil {
	/**
	 * A login password has 6 to 20 characters.
	 */
	public static boolean isValidPassword(String password) {
		return password != null && password.length() >= 6 && password.length() <= 20;
	}
}
