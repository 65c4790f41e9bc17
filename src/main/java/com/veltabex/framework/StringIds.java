/*
 * Exposes string resource identifiers as public static final int fields, each taken at class
 * initialisation from the like-named field under R.string, so callers can refer to strings through
 * this class.
 */
package com.veltabex.framework;

/**
 * Final and without a declared constructor; it has no behaviour, only the static fields below.
 */
public final class StringIds {
    /**
     * Every right-hand side must match an existing R.string field of the same name, or this class
     * fails to compile.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_home_description_format = R.string.abc_action_bar_home_description_format;
    public static final int abc_action_bar_home_subtitle_description_format = R.string.abc_action_bar_home_subtitle_description_format;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * Names run in code-point order, e.g. abc_activity_chooser_view_see_all comes before
     * abc_activitychooserview_choose_application because '_' sorts before 'c'; keeping that order
     * gives each new entry one obvious place.
     */
    public static final int app_name = R.string.app_name;
    public static final int fb_chb = R.string.fb_chb;
    public static final int network_no = R.string.network_no;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
