package com.veltabex.minshengok.user.prefs;

import android.content.Context;

import com.veltabex.framework.util.PreferenceUtil;

/**
 * The app's own settings (ignored update version, cart key), kept in one preference file.
 */
public class PreferenceHelper {
    static final String PREFERENCE_NAME = "minshengok";

    public static String getString(Context context, String key, String defValue) {
        return PreferenceUtil.getString(context, key, defValue, PREFERENCE_NAME);
    }

    public static void putString(Context context, String key, String value) {
        PreferenceUtil.putString(context, key, value, PREFERENCE_NAME);
    }
}
