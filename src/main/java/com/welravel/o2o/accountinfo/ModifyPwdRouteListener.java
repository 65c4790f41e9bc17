/*
 * Opens the password screen for an OpenResetPwdEvent, copying its action, verify code and phone
 * into the intent.
 */
package com.welravel.o2o.accountinfo;

import android.content.Intent;

import com.welravel.o2o.event.route.OpenResetPwdEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.event.EventListener;

/** The route of the password screen: opens it for an OpenResetPwdEvent that holds the verify code. */
public class ModifyPwdRouteListener extends EventListener<RouteEvent> {
    @Override
    public void onEvent(RouteEvent event) {
        // VerifyCodeEntryListener takes only the null-code case, so the two listeners never both
        // act on one event.
        if (event instanceof OpenResetPwdEvent && ((OpenResetPwdEvent) event).verifyCode != null) {
            OpenResetPwdEvent e = (OpenResetPwdEvent) event;
            Intent intent = new Intent(e.activity, ModifyPwdActivity.class);
            intent.putExtra("action", e.action);
            intent.putExtra("verifyCode", e.verifyCode);
            intent.putExtra("phone", e.phone);
            // Request code 0, so the calling activity's onActivityResult gets the outcome.
            e.activity.startActivityForResult(intent, 0);
        }
    }
}
