package com.veltabex.framework.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.veltabex.framework.application.BaseApplication;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps a stored secret (the gesture password) unreadable in the preferences file: AES-GCM with a
 * random key made once for this install and kept in a private file of its own, as Base64 text of
 * the IV and the sealed text.
 */
public class StringCipher {
	/** Only opens a value stored before the install key existed. */
	private static final byte[] OLD_KEY = "msok-local-store".getBytes();
	private static final int IV_LENGTH = 12;

	public static String encrypt(String text) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			byte[] sealed = gcm(Cipher.ENCRYPT_MODE, iv).doFinal(text.getBytes("UTF-8"));
			byte[] out = new byte[IV_LENGTH + sealed.length];
			System.arraycopy(iv, 0, out, 0, IV_LENGTH);
			System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Null when the text isn't something encrypt produced.
	 */
	public static String decrypt(String text) {
		try {
			byte[] in = Base64.decode(text, Base64.NO_WRAP);
			try {
				return new String(gcm(Cipher.DECRYPT_MODE, in).doFinal(in, IV_LENGTH, in.length - IV_LENGTH), "UTF-8");
			} catch (Exception notSealedHere) {
				Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(OLD_KEY, "AES"));
				return new String(cipher.doFinal(in), "UTF-8");
			}
		} catch (Exception e) {
			return null;
		}
	}

	/** The cipher of the install key, with the IV that starts the bytes. */
	private static Cipher gcm(int mode, byte[] ivFirst) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(installKey(), "AES"), new GCMParameterSpec(128, ivFirst, 0, IV_LENGTH));
		return cipher;
	}

	/** This install's key, made at its first use. */
	private static synchronized byte[] installKey() {
		SharedPreferences prefs = BaseApplication.getInstance().getSharedPreferences("string_cipher", Context.MODE_PRIVATE);
		String key = prefs.getString("key", null);
		if (key == null) {
			byte[] bytes = new byte[16];
			new SecureRandom().nextBytes(bytes);
			key = Base64.encodeToString(bytes, Base64.NO_WRAP);
			prefs.edit().putString("key", key).commit();
		}
		return Base64.decode(key, Base64.NO_WRAP);
	}
}
