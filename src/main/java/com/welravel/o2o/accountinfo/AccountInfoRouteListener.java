package com.welravel.o2o.accountinfo;

import android.content.Intent;

import com.welravel.o2o.event.page.AccountInfoPageEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.event.EventListener;

/** The route of the account info screen: opens it for an AccountInfoPageEvent. */
public class AccountInfoRouteListener extends EventListener<RouteEvent> {
    @Override
    public void onEvent(RouteEvent event) {
        if (event instanceof AccountInfoPageEvent) {
            event.activity.startActivity(new Intent(event.activity, AccountInfoActivity.class));
        }
    }
}
