package com.welravel.o2o.loandetailofinvest;

import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;

/** With the signed-in user's info fresh, the detail's loan is invested in (asked for from its own detail). */
class LoginSuccessListener extends EventListener<UserInfoEvent> {
    private final LoanDetailOfInvestActivity host;

    LoginSuccessListener(LoanDetailOfInvestActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(UserInfoEvent event) {
        host.mViewHolder.hideLoading();
        if (event.isSuccess()) {
            EventBus.getInstance().post(new ScanLoanEvent(host, host.loanId, host.codeId));
        } else {
            host.alertCancelableMsg(event.getMessage());
        }
    }
}
