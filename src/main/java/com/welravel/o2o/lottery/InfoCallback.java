package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenLotteryShakeEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of a lottery's page: opens it for an OpenLotteryShakeEvent of the list, for its result code. */
public class InfoCallback extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof OpenLotteryShakeEvent) {
            OpenLotteryShakeEvent e = (OpenLotteryShakeEvent) event;
            Bundle extras = new Bundle();
            e.lotteryInfo.saveTo(extras);
            e.activity.startActivityForResult(new Intent(e.activity, LotteryInfoActivity.class).putExtras(extras), e.requestCode);
        }
    }
}
