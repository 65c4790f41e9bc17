/*
 * Reads, writes and clears string values in a private SharedPreferences file chosen by name, and
 * saves each change synchronously through EditorCompat.commit.
 */
package com.veltabex.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * SharedPreference文件存储工具类
 */
public class PreferenceUtil {

	/** 
	 * 向SharedPreference中写入一个String类型的值
	 */
	public static void putString(Context context, String key, String value,
			String preferenceName) {
		Editor edit = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE).edit();
		edit.putString(key, value);
		EditorCompat.commit(edit);
	}
	/**
	 * 向SharedPreference中读取一个String类型的值
	 */
	public static String getString(Context context, String key, String used,
			String preferenceName) {
		SharedPreferences sp = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		// The used argument is returned when the key is absent.
		return sp.getString(key, used);
	}
	/**
	 * 清除对应的SharedPreference文件
	 */
	public static void clear(Context context, String preferenceName) {
		Editor edit = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE).edit();
		// Removes every key in the named file; after this, getString returns its default.
		edit.clear();
		EditorCompat.commit(edit);
	}

}
