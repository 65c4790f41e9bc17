package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.VerifyAmountResult;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.UserManager;

/** The micro-amount checked: the card is bound (success, action 3; a first card, action 2, goes on to the pay password). The app's status then counts the card as bound, as after the quick-pay bind. */
class VerifyAmountResListener extends EventListener<VerifyAmountResult> {
    private final RegVAmountActivity host;

    VerifyAmountResListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(VerifyAmountResult event) {
        if (event.isSuccess()) {
            int action = UserManager.getInstance().getAuthLevel() < 3 ? 2 : 3;
            UserManager.getInstance().setAuthLevel(3);
            host.mHandler.obtainMessage(2, action).sendToTarget();
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
