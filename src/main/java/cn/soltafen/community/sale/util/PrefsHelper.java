package cn.soltafen.community.sale.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The older version's flags, kept in the app's default preferences.
 */
public class PrefsHelper {
    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
