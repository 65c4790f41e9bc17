/*
 * Gives the app's layout resource ids a second set of names in a class that holds only constants;
 * each field equals its R.layout field and can be passed wherever a layout id is taken, such as
 * LayoutInflater.inflate.
 */
package com.welravel.o2o;

/** The app's layouts (R.layout) under the name the screens use. */
public final class LayoutRes {
    private LayoutRes() {
    }

    /**
     * Every name keeps the msb_ prefix of its layout file; the field must match the R.layout name
     * exactly.
     */
    public static final int msb_activity_account_info = R.layout.msb_activity_account_info;
    public static final int msb_activity_account_tixian = R.layout.msb_activity_account_tixian;
    public static final int msb_activity_modify_pwd = R.layout.msb_activity_modify_pwd;
    public static final int msb_activity_myinvest = R.layout.msb_activity_myinvest;
    public static final int msb_activity_regist_paypwd = R.layout.msb_activity_regist_paypwd;
    public static final int msb_activity_regist_vamount = R.layout.msb_activity_regist_vamount;
    public static final int msb_activity_verify_code = R.layout.msb_activity_verify_code;
    public static final int msb_view_indicatorview = R.layout.msb_view_indicatorview;
    public static final int msb_view_inputview = R.layout.msb_view_inputview;
    public static final int msb_view_safeinputkeyboardview = R.layout.msb_view_safeinputkeyboardview;
}
