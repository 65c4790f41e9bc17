/*
 * Gives the app's string resource ids a second set of names in a class that holds only constants.
 * Each field equals the R.string field of the same name, and Context.getString or
 * Resources.getString turns one into text. The names copy the resource names exactly, including
 * their case and numbering.
 */
package com.welravel.o2o;

/** The app's strings (R.string) under the name the screens use. */
public final class StringRes {
    private StringRes() {
    }

    /**
     * Keeps the upper-case name of its resource; no_enough_money further down is a different id.
     */
    public static final int SERVER_VEST_NO_ENOUGH_MONEY = R.string.SERVER_VEST_NO_ENOUGH_MONEY;
    public static final int account_bind_card = R.string.account_bind_card;
    public static final int account_incomplete = R.string.account_incomplete;
    public static final int account_info = R.string.account_info;
    public static final int account_modify_bank = R.string.account_modify_bank;
    public static final int account_modify_mobile = R.string.account_modify_mobile;
    public static final int account_reg_bank = R.string.account_reg_bank;
    public static final int account_reset_pwd = R.string.account_reset_pwd;
    public static final int account_un_set = R.string.account_un_set;
    public static final int check_invest_minnum = R.string.check_invest_minnum;
    public static final int chongzhi_goto = R.string.chongzhi_goto;
    public static final int find_login_pwd = R.string.find_login_pwd;
    public static final int input_new_pay_pwd = R.string.input_new_pay_pwd;
    public static final int invest_intputpwd_hint = R.string.invest_intputpwd_hint;
    public static final int invest_intputpwd_msg = R.string.invest_intputpwd_msg;
    public static final int invest_loan_not_live = R.string.invest_loan_not_live;
    public static final int local_login_invalid_paypwd = R.string.local_login_invalid_paypwd;
    public static final int local_unknown = R.string.local_unknown;
    public static final int login_pwd = R.string.login_pwd;
    public static final int modify_bindbank_title = R.string.modify_bindbank_title;
    /**
     * The three myinvest_tab_ strings are separate ids; the order the tabs appear in is set where
     * they are used.
     */
    public static final int myinvest_tab_huishouzhong = R.string.myinvest_tab_huishouzhong;
    public static final int myinvest_tab_toubiaozhong = R.string.myinvest_tab_toubiaozhong;
    public static final int myinvest_tab_yijieshu = R.string.myinvest_tab_yijieshu;
    public static final int myinvest_title = R.string.myinvest_title;
    public static final int no_enough_money = R.string.no_enough_money;
    public static final int pay_pwd = R.string.pay_pwd;
    /**
     * pwd_level_1 to 3 here are string ids, while DrawableRes has fields of the same names holding
     * drawable ids; when both are imported statically, the class name decides which one is meant.
     */
    public static final int pwd_level_1 = R.string.pwd_level_1;
    public static final int pwd_level_2 = R.string.pwd_level_2;
    public static final int pwd_level_3 = R.string.pwd_level_3;
    public static final int reg_bindbank_amount_msg_1 = R.string.reg_bindbank_amount_msg_1;
    public static final int reg_bindbank_title = R.string.reg_bindbank_title;
    public static final int reg_paypwd_title = R.string.reg_paypwd_title;
    public static final int regist_bind_success = R.string.regist_bind_success;
    public static final int reset_pay_pwd = R.string.reset_pay_pwd;
    public static final int set_login_pwd = R.string.set_login_pwd;
    public static final int set_pay_pwd = R.string.set_pay_pwd;
    public static final int tixian = R.string.tixian;
    /**
     * The tixian_msg_ fields are numbered 1, 3, 4 and 5 with no 2, so a lookup built from a number
     * has no field for 2.
     */
    public static final int tixian_msg_1 = R.string.tixian_msg_1;
    public static final int tixian_msg_3 = R.string.tixian_msg_3;
    public static final int tixian_msg_4 = R.string.tixian_msg_4;
    public static final int tixian_msg_5 = R.string.tixian_msg_5;
    public static final int validate_identity = R.string.validate_identity;
    public static final int yaojiang_alert_nochance = R.string.yaojiang_alert_nochance;
    public static final int yaojiang_liubiao_message = R.string.yaojiang_liubiao_message;
    public static final int yaojiang_no_chance = R.string.yaojiang_no_chance;
    /**
     * The zxing_error_ fields share a prefix but are all different ids; zxing_error_msg,
     * zxing_error_msg1 and zxing_error_msg_title are three distinct strings.
     */
    public static final int zxing_error_alreadylogined = R.string.zxing_error_alreadylogined;
    public static final int zxing_error_btn1 = R.string.zxing_error_btn1;
    public static final int zxing_error_btn2 = R.string.zxing_error_btn2;
    public static final int zxing_error_msg = R.string.zxing_error_msg;
    public static final int zxing_error_msg1 = R.string.zxing_error_msg1;
    public static final int zxing_error_msg_title = R.string.zxing_error_msg_title;
}
