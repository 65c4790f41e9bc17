/*
 * Forwards each ModifyPwdResponse unchanged to the activity it was built with, whose
 * handleModifyResult does the work; the listener keeps a strong reference to that activity.
 */
package com.welravel.o2o.accountinfo;

import com.welravel.o2o.event.api.ModifyPwdResponse;
import com.welravel.o2o.framework.event.EventListener;

/** Hands the ModifyPwdResponse to its ModifyPwdActivity. */
class ModifyPwdResultListener extends EventListener<ModifyPwdResponse> {
    private final ModifyPwdActivity host;

    ModifyPwdResultListener(ModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public void onEvent(ModifyPwdResponse event) {
        host.handleModifyResult(event);
    }
}
