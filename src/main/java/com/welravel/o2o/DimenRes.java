package com.welravel.o2o;

/** The app's dimensions (R.dimen) under the name the screens use. */
public final class DimenRes {
    private DimenRes() {
    }

    /**
     * These are resource ids, not sizes: Resources.getDimension or getDimensionPixelSize turns one
     * into a value, such as pixels for the current density.
     */
    public static final int common_fs_list_item_title = R.dimen.common_fs_list_item_title;
    public static final int common_fs_pair_key = R.dimen.common_fs_pair_key;
    public static final int common_fs_pair_value = R.dimen.common_fs_pair_value;
    public static final int common_fs_pair_value_big = R.dimen.common_fs_pair_value_big;
    public static final int dis3 = R.dimen.dis3;
    public static final int dis4 = R.dimen.dis4;
    public static final int line1 = R.dimen.line1;
    public static final int loaninfo_fs_progress_text = R.dimen.loaninfo_fs_progress_text;
    public static final int pwd_level_font = R.dimen.pwd_level_font;
    public static final int pwd_level_width = R.dimen.pwd_level_width;
    public static final int recomm_progress_ring_width = R.dimen.recomm_progress_ring_width;
}
