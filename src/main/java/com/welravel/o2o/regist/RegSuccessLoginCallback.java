/*
 * Ends the success screen's sign-in. The progress view is hidden in both cases. A successful
 * user-info event then closes the screen without a result, and a failure shows its message in a
 * cancelable alert.
 */
package com.welravel.o2o.regist;

import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** Closes the success screen once the user is signed in. */
class RegSuccessLoginCallback extends EventListener<UserInfoEvent> {
    private final RegSuccessActivity host;

    RegSuccessLoginCallback(RegSuccessActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(UserInfoEvent event) {
        host.mViewHolder.hideProgress();
        if (event.isSuccess()) {
            host.finishActivityAndNotSetResult();
        } else {
            host.alertCancelableMsg(event.getMessage());
        }
    }
}
