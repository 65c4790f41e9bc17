/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or
 * prints the stack trace and returns null if anything throws, null input included.
 */
package com.veltabex.framework.codec;

import java.security.MessageDigest;

public class Md5Util {
	public static String md5(String str) {
		char[] hs = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
				'b', 'c', 'd', 'e', 'f' };
		
		byte[] md5byte = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(str.getBytes());
			md5byte = md5.digest();
			
			int j = md5byte.length;
			char[] ss = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte b = md5byte[i];
				// High nibble first: byte -1 widens to 0xFFFFFFFF, and >>> 4 followed by & 0xF
				// gives 15, so both digits are 'f'.
				ss[(k++)] = hs[(b >>> 4 & 0xF)];
				ss[(k++)] = hs[(b & 0xF)];
			}
			return new String(ss);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
