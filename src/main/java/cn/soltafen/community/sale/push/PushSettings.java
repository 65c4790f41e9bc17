package cn.soltafen.community.sale.push;

import android.content.Context;

import cn.soltafen.community.sale.util.PrefsHelper;

/**
 * Whether the push service has bound this device, kept as a flag.
 */
public class PushSettings {
    public static final String BOUND_KEY = "push_bound";

    public static void setBound(Context context, boolean bound) {
        PrefsHelper.putBoolean(context, BOUND_KEY, bound);
    }
}
