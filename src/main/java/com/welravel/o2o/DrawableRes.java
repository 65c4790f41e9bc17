/*
 * Gives the app's drawable resource ids a second set of names in a class that holds only
 * constants; each field equals its R.drawable field.
 */
package com.welravel.o2o;

/** The app's drawables (R.drawable) under the name the screens use. */
public final class DrawableRes {
    private DrawableRes() {
    }

    public static final int account_bank_card = R.drawable.account_bank_card;
    public static final int account_real = R.drawable.account_real;
    public static final int bg_filter_gray = R.drawable.bg_filter_gray;
    public static final int ic_arrow_right = R.drawable.ic_arrow_right;
    public static final int ic_keyboard_caps_off = R.drawable.ic_keyboard_caps_off;
    public static final int ic_keyboard_caps_on = R.drawable.ic_keyboard_caps_on;
    /**
     * pwd_level_1 to 3 form a numbered set, like the pwd_level_ colour and string ids in ColorRes
     * and StringRes.
     */
    public static final int pwd_level_1 = R.drawable.pwd_level_1;
    public static final int pwd_level_2 = R.drawable.pwd_level_2;
    public static final int pwd_level_3 = R.drawable.pwd_level_3;
}
