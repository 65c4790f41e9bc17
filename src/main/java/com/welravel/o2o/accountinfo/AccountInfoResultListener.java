/*
 * Forwards each AccountInfoResponse unchanged to the activity it was built with, whose
 * handleResult does the work; the listener keeps a strong reference to that activity.
 */
package com.welravel.o2o.accountinfo;

import com.welravel.o2o.event.api.AccountInfoResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Hands the AccountInfoResponse to its AccountInfoActivity. */
class AccountInfoResultListener extends EventListener<AccountInfoResponse> {
    private final AccountInfoActivity host;

    AccountInfoResultListener(AccountInfoActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(AccountInfoResponse event) {
        host.handleResult(event);
    }
}
