/*
 * The reply that PrizeRequest names after a shake: the prize's name and amount as strings, and the
 * count of shakes left.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The prize drawn and the chances left. */
public class PrizeResult extends ApiResponse {
    private String prizeName;
    private String prizeAmount;
    private int leftTimes;

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeAmount() {
        return prizeAmount;
    }

    public int getLeftTimes() {
        return leftTimes;
    }
}
