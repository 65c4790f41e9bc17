/*
 * Per-user store of the gesture-lock settings, kept both in fields and in a private
 * SharedPreferences file named after the user's id. One cached instance is reused while the same
 * uid is requested and rebuilt when the uid changes. load copies the file into the fields, and
 * each setter updates its field and commits at once. The password is written encrypted and
 * decrypted on load.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.crypto.StringCipher;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

public class LockPreferences {
	private static LockPreferences sInstance = null;
	private String prefix = "lock";
	private boolean enabled = false;
	private String password = null;
	private boolean pathVisible = true;
	private int errorCount = 0;
	private static final String // 手势加密 Preference 键
	keyEnabled = "l1111", // 是否启用
			keyPassword = "l22222", // 手势密码
			keyPathVisible = "l3333", // 是否可以看见手势路径
			keyErrorCount = "l4444", // 手势输错次数
			keyVerifyEnabled = "l555555", // 是否开启自动校验手势密码
			keyForceLogout = "l66666";// 是否涉及强制退出
	private boolean verifyEnabled = true;// 是否开启自动校验手势密码
	private boolean forceLogout = false;// 记录是否被强制退出登录
	private String uid;
	private SharedPreferences prefs;

	private LockPreferences(String uid) {
		this.uid = uid;
		// Appending the uid gives each user a separate file; for example, user 42 gets lock_42.
		prefix += '_' + uid; // 手势密码与用户绑定
		prefs = BaseApplication.getInstance().getSharedPreferences(prefix, Activity.MODE_PRIVATE);
		load();
	}

	private void load() {
		// The defaults are the fields' first values, so that after clear() nothing of the removed
		// settings stays in memory.
		enabled = prefs.getBoolean(keyEnabled, false);
		password = prefs.getString(keyPassword, null);
		// An absent or empty value stays null and is never passed to decrypt.
		password = TextUtils.isEmpty(password) ? null : StringCipher.decrypt(password);

		pathVisible = prefs.getBoolean(keyPathVisible, true);
		errorCount = prefs.getInt(keyErrorCount, 0);
		if (errorCount < 0) {
			// A negative count found on disk is reset to 0 and written back.
			setErrorCount(0);
		}
		// These two keys fall back to the current field value. clear() does not remove them, so
		// their stored values survive it.
		verifyEnabled = prefs.getBoolean(keyVerifyEnabled, verifyEnabled);
		forceLogout = prefs.getBoolean(keyForceLogout, forceLogout);
	}

	static LockPreferences getInstance(String uid) {
		if (sInstance == null || !sInstance.uid.equals(uid)) { // 1.尚未加载单例；2手势密码应与用户绑定，uid不符
			sInstance = new LockPreferences(uid);
		}
		return sInstance;
	}

	public static LockPreferences getInstance() {
		// If getUser throws NoUserException, the uid keeps this initial value and the instance for
		// it is returned.
		String uid = "";
		try {
			uid = UserManager.getUser().getId();
		} catch (NoUserException e) {
		}
		return getInstance(uid);
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
		// A null or empty password is stored as it is, and any other is encrypted. commit writes
		// synchronously before returning.
		prefs.edit().putString(keyPassword, TextUtils.isEmpty(password) ? password : StringCipher.encrypt(password)).commit();
	}

	public void setEnabled(boolean value) {
		enabled = value;
		prefs.edit().putBoolean(keyEnabled, value).commit();
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isPathVisible() {
		return pathVisible;
	}

	public void setPathVisible(boolean value) {
		pathVisible = value;
		prefs.edit().putBoolean(keyPathVisible, value).commit();
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int value) {
		if (value < 0) {
			value = 0;
		}
		errorCount = value;
		prefs.edit().putInt(keyErrorCount, value).commit();
	}

	public void setForceLogout(boolean value) {
		forceLogout = value;
		prefs.edit().putBoolean(keyForceLogout, value).commit();
	}

	public void clear() {
		// Only the enabled, password, path-visibility and error-count keys are removed. Reloading
		// then resets those fields.
		prefs.edit().remove(keyEnabled).remove(keyPassword).remove(keyPathVisible).remove(keyErrorCount).commit();
		load();
	}
}
