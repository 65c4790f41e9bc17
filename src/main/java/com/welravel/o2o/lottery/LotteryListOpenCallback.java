package com.welravel.o2o.lottery;

import android.content.Intent;

import com.welravel.o2o.event.page.YaojiangPageEvent;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of the lottery list: opens it for a YaojiangPageEvent. */
public class LotteryListOpenCallback extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof YaojiangPageEvent) {
            event.activity.startActivity(new Intent(event.activity, LotteryListActivity.class));
        }
    }
}
