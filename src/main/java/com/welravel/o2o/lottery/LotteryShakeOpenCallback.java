/*
 * Bus route for the shake screen; it ignores every other event type. saveTo writes the lottery's
 * fields into the extras, and allPrize is added under INTENT_KEY_OF_ALLPRIZE, which must match the
 * key the shake screen reads. The result comes back to the sender under its requestCode.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;

import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenLotteryShakeForResultEvent;
import com.welravel.o2o.framework.bus.EventListener;

/** The route of the shake screen: opens it for an OpenLotteryShakeForResultEvent, for its result code. */
public class LotteryShakeOpenCallback extends EventListener<Event> {
    @Override
    public void handleEvent(Event event) {
        if (event instanceof OpenLotteryShakeForResultEvent) {
            OpenLotteryShakeForResultEvent e = (OpenLotteryShakeForResultEvent) event;
            Bundle extras = new Bundle();
            e.lotteryInfo.saveTo(extras);
            extras.putInt("INTENT_KEY_OF_ALLPRIZE", e.allPrize);
            e.activity.startActivityForResult(new Intent(e.activity, LotteryShakeActivity.class).putExtras(extras), e.requestCode);
        }
    }
}
