/*
 * Gives the app's colour resource ids a second set of names in a class that holds only constants;
 * each field holds the same int as its R.color field, so either can be passed wherever a colour
 * resource id is taken.
 */
package com.welravel.o2o;

/** The app's colours (R.color) under the name the screens use. */
public final class ColorRes {
    /**
     * Private so no instance can be made.
     */
    private ColorRes() {
    }

    public static final int keyboard_bg = R.color.keyboard_bg;
    public static final int progress_check_circl = R.color.progress_check_circl;
    public static final int progress_check_fill = R.color.progress_check_fill;
    public static final int pwd_level_1_color = R.color.pwd_level_1_color;
    public static final int pwd_level_2_color = R.color.pwd_level_2_color;
    public static final int pwd_level_3_color = R.color.pwd_level_3_color;
    public static final int textcolor_black = R.color.textcolor_black;
    public static final int textcolor_blue = R.color.textcolor_blue;
    public static final int textcolor_gray = R.color.textcolor_gray;
    public static final int textcolor_white = R.color.textcolor_white;
    public static final int white1 = R.color.white1;
}
