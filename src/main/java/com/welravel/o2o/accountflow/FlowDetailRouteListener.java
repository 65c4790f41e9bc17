/*
 * Answers route events for the flow detail screen: only an OpenFlowDetailEvent starts
 * FlowDetailActivity, and other RouteEvents pass through untouched.
 */
package com.welravel.o2o.accountflow;

import android.content.Intent;

import com.welravel.o2o.event.route.OpenFlowDetailEvent;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.event.EventListener;

/** The route of the flow record screen: opens it for an OpenFlowDetailEvent. */
public class FlowDetailRouteListener extends EventListener<RouteEvent> {
    @Override
    public void onEvent(RouteEvent event) {
        if (event instanceof OpenFlowDetailEvent) {
            Intent intent = new Intent(event.activity, FlowDetailActivity.class);
            // The key is a plain literal; the opened screen must read the same string to get the
            // id.
            intent.putExtra("FlowIdIntentKey", ((OpenFlowDetailEvent) event).flowId);
            event.activity.startActivity(intent);
        }
    }
}
