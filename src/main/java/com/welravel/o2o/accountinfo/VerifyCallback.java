/*
 * Passes each BankCardCheckResponse unchanged to the AccountInfoActivity it was built with,
 * through handleAccountInfoResult; it does nothing else with the response.
 */
package com.welravel.o2o.accountinfo;

import com.welravel.o2o.event.api.BankCardCheckResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Takes the account's verification step (UserManager.startVerify) on to its screen. */
class VerifyCallback extends EventListener<BankCardCheckResponse> {
    private final AccountInfoActivity host;

    VerifyCallback(AccountInfoActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(BankCardCheckResponse event) {
        host.handleAccountInfoResult(event);
    }
}
