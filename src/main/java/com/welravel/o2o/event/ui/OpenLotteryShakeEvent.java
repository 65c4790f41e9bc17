package com.welravel.o2o.event.ui;

import android.app.Activity;

import com.welravel.o2o.model.LotteryInfo;

/** Asks for the shake screen of a lottery, for the result code. */
public class OpenLotteryShakeEvent extends com.welravel.o2o.event.page.Event {
    public final int requestCode;
    public final LotteryInfo lotteryInfo;

    public OpenLotteryShakeEvent(Activity activity, int requestCode, LotteryInfo lotteryInfo) {
        super(activity);
        this.requestCode = requestCode;
        this.lotteryInfo = lotteryInfo;
    }
}
