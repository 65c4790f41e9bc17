/*
 * Gives the app's view ids a second set of names in a class that holds only constants. Each field
 * holds the same int as the R.id field of the same name, so a view found with IdRes.back is the
 * one found with R.id.back. The ids only find views inside a hierarchy inflated from the app's own
 * layouts; on any other view findViewById returns null.
 */
package com.welravel.o2o;

/** The app's view ids (R.id) under the name the screens use. */
public final class IdRes {
    private IdRes() {
    }

    /**
     * The account_ ids are separate views; the names come straight from the R.id fields, so
     * renaming an id in a layout means renaming it here too.
     */
    public static final int account_bank_card_name_text = R.id.account_bank_card_name_text;
    public static final int account_bank_card_text = R.id.account_bank_card_text;
    public static final int account_name_btn = R.id.account_name_btn;
    public static final int account_name_text = R.id.account_name_text;
    public static final int account_pay_pwd_text = R.id.account_pay_pwd_text;
    public static final int amount_edit = R.id.amount_edit;
    public static final int back = R.id.back;
    /**
     * Camel case is kept as it stands in R.id, unlike the snake-case ids around it; the field name
     * has to match exactly.
     */
    public static final int bankCardBtn = R.id.bankCardBtn;
    public static final int bank_code_txt = R.id.bank_code_txt;
    public static final int bank_name_txt = R.id.bank_name_txt;
    public static final int card_no_edit = R.id.card_no_edit;
    public static final int card_no_layout = R.id.card_no_layout;
    /**
     * checked_line_1 to 5 and unchecked_line_1 to 5 are numbered in step; they are separate
     * constants, not an array, so code that works by index has to map each number to its field.
     */
    public static final int checked_line_1 = R.id.checked_line_1;
    public static final int checked_line_2 = R.id.checked_line_2;
    public static final int checked_line_3 = R.id.checked_line_3;
    public static final int checked_line_4 = R.id.checked_line_4;
    public static final int checked_line_5 = R.id.checked_line_5;
    public static final int get_verify_code_btn = R.id.get_verify_code_btn;
    public static final int indicator = R.id.indicator;
    public static final int left_img = R.id.left_img;
    public static final int mobile_txt = R.id.mobile_txt;
    public static final int nav_left_label = R.id.nav_left_label;
    public static final int nav_right_label = R.id.nav_right_label;
    public static final int nav_title = R.id.nav_title;
    public static final int navi = R.id.navi;
    public static final int old_mobile = R.id.old_mobile;
    public static final int phone_vcode_container = R.id.phone_vcode_container;
    public static final int preview_view = R.id.preview_view;
    public static final int progressBar = R.id.progressBar;
    /**
     * pwd2_edit and pwd_edit are two separate ids, and so are regist_paypwd_edit and
     * regist_paypwd_edit2 below.
     */
    public static final int pwd2_edit = R.id.pwd2_edit;
    public static final int pwd_edit = R.id.pwd_edit;
    public static final int pwd_label = R.id.pwd_label;
    public static final int pwd_level_view = R.id.pwd_level_view;
    public static final int radiogroup = R.id.radiogroup;
    public static final int realNameBtn = R.id.realNameBtn;
    /**
     * Separate from navi; a layout using this id is not found with IdRes.navi.
     */
    public static final int regist_navi = R.id.regist_navi;
    public static final int regist_paypwd_edit = R.id.regist_paypwd_edit;
    public static final int regist_paypwd_edit2 = R.id.regist_paypwd_edit2;
    public static final int reset_pay_pwd_btn = R.id.reset_pay_pwd_btn;
    public static final int right_img = R.id.right_img;
    public static final int right_label = R.id.right_label;
    /**
     * split_line_ runs only 1 to 4, while the checked and tab sets run to 5.
     */
    public static final int split_line_1 = R.id.split_line_1;
    public static final int split_line_2 = R.id.split_line_2;
    public static final int split_line_3 = R.id.split_line_3;
    public static final int split_line_4 = R.id.split_line_4;
    public static final int submit = R.id.submit;
    /**
     * tab_1 to tab_5 are five separate constants.
     */
    public static final int tab_1 = R.id.tab_1;
    public static final int tab_2 = R.id.tab_2;
    public static final int tab_3 = R.id.tab_3;
    public static final int tab_4 = R.id.tab_4;
    public static final int tab_5 = R.id.tab_5;
    public static final int title_txt = R.id.title_txt;
    public static final int tixian_amount_edit = R.id.tixian_amount_edit;
    public static final int tixian_amount_txt = R.id.tixian_amount_txt;
    public static final int tixian_box = R.id.tixian_box;
    public static final int tixian_btn = R.id.tixian_btn;
    public static final int tixian_paypwd_edit = R.id.tixian_paypwd_edit;
    public static final int tixian_record_btn = R.id.tixian_record_btn;
    public static final int tixian_record_listview = R.id.tixian_record_listview;
    public static final int unchecked_line_1 = R.id.unchecked_line_1;
    public static final int unchecked_line_2 = R.id.unchecked_line_2;
    public static final int unchecked_line_3 = R.id.unchecked_line_3;
    public static final int unchecked_line_4 = R.id.unchecked_line_4;
    public static final int unchecked_line_5 = R.id.unchecked_line_5;
    public static final int vcode_edit = R.id.vcode_edit;
    public static final int verify_code_edit = R.id.verify_code_edit;
    /**
     * The view_inputview_ ids share their prefix with LayoutRes.msb_view_inputview, and
     * view_safeinputkeyboardview_keyboardview shares its prefix with
     * msb_view_safeinputkeyboardview.
     */
    public static final int view_inputview_del = R.id.view_inputview_del;
    public static final int view_inputview_edit = R.id.view_inputview_edit;
    public static final int view_safeinputkeyboardview_keyboardview = R.id.view_safeinputkeyboardview_keyboardview;
    public static final int viewpager = R.id.viewpager;
}
