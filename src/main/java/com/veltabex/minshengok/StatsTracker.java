package com.veltabex.minshengok;

import com.veltabex.framework.util.Logger;

/**
 * Usage statistics: records the app's events in the log.
 */
public class StatsTracker {

    public static void trackRegister(String userId, String shopId, String phone) {
        Logger.logInfo("Stats", "register userId=" + userId + " shopId=" + shopId + " phone=" + phone);
    }
}
