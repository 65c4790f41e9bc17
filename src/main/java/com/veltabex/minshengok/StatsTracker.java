/*
 * Sends a registration event, tagged with user, shop and phone values, to the analytics agent
 * under the application context.
 */
package com.veltabex.minshengok;

import com.veltabex.framework.application.BaseApplication;

import cn.soltafen.dc.deviceagent.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage statistics: hands the app's events on to the analytics agent.
 */
public class StatsTracker {

    public static void trackRegister(String userId, String shopId, String phone) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("shopId", shopId);
        params.put("phone", phone);
        // The event id is "register". The map holds the three values as event attributes, even
        // when any of them is null.
        MobclickAgent.onEvent(BaseApplication.getInstance(), "register", params);
    }
}
