package com.welravel.o2o.accountflow;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.event.page.FlowPageEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.event.AccountFlowEvent;

/** The route of the account flow list: opens it for a FlowPageEvent (all types) or an AccountFlowEvent (its type). */
public class FlowListRouteListener extends EventListener<RouteEvent> {
    @Override
    public void onEvent(RouteEvent event) {
        if (event instanceof FlowPageEvent || event instanceof AccountFlowEvent) {
            Intent intent = new Intent(event.activity, FlowListActivity.class);
            if (event instanceof AccountFlowEvent) {
                Bundle extras = new Bundle();
                ((AccountFlowEvent) event).type.saveTo(extras);
                intent.putExtras(extras);
            }
            event.activity.startActivity(intent);
        }
    }
}
