/*
 * The reply that BankCardCheckRequest names, holding the account's verification step as one
 * VerifyInfo.
 */
package com.welravel.o2o.event.api;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.VerifyInfo;

/** The account's verification step. */
public class BankCardCheckResponse extends ApiResponse {
    private VerifyInfo verifyInfo;

    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }
}
