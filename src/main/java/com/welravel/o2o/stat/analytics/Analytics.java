package com.welravel.o2o.stat.analytics;

import android.content.Context;

import cn.soltafen.dc.deviceagent.MobclickAgent;

/**
 * The app's analytics: page times, events (the ids below and the screens' own) and reported
 * failures, handed on to the analytics library's agent.
 */
public class Analytics {
    public static final String CHARGE_SUCCESS = "event_id_charge_success";
    public static final String CHARGE_FAILURE = "event_id_charge_failure";
    public static final String INVEST_SUCCESS = "event_id_invest_success";
    public static final String INVEST_FAILURE = "event_id_invest_failure";
    public static final String TIXIAN_SUCCESS = "event_id_tixian_success";
    public static final String TIXIAN_FAILED = "event_id_tixian_failed";
    public static final String BIND_CARD_SUCCESS = "event_id_bind_card_success";
    public static final String BIND_CARD_FAIL = "event_id_bind_card_fail";

    public static void onPageStart(Context context, String page) {
        MobclickAgent.onPageStart(context, page);
    }

    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(context, page);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /** A failed action: what was done (the tag), the server path and the message. */
    public static void reportError(Context context, AnalyticsEvent event) {
        MobclickAgent.reportError(context, event.action, event.path + " " + event.message);
    }
}
