package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.VerifyModifyAmountResult;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.user.UserManager;

/** The micro-amount checked: the card is changed (success, action 4; a first card, action 2, goes on to the pay password). The app's status then counts the card as bound, as after the quick-pay bind. */
class VerifyModifyAmountResListener extends EventListener<VerifyModifyAmountResult> {
    private final RegVAmountActivity host;

    VerifyModifyAmountResListener(RegVAmountActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(VerifyModifyAmountResult event) {
        if (event.isSuccess()) {
            int action = UserManager.getInstance().getAuthLevel() < 3 ? 2 : 4;
            UserManager.getInstance().setAuthLevel(3);
            host.mHandler.obtainMessage(2, action).sendToTarget();
        } else {
            host.mHandler.obtainMessage(1, event.getMessage()).sendToTarget();
        }
    }
}
