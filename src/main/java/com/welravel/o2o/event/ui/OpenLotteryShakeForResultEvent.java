package com.welravel.o2o.event.ui;

import android.app.Activity;

import com.welravel.o2o.model.LotteryInfo;

/** Asks for the shake screen of a lottery, for the result code, with its all-prize flag. */
public class OpenLotteryShakeForResultEvent extends com.welravel.o2o.event.page.Event {
    public final int requestCode;
    public final LotteryInfo lotteryInfo;
    public final int allPrize;

    public OpenLotteryShakeForResultEvent(Activity activity, int requestCode, LotteryInfo lotteryInfo, int allPrize) {
        super(activity);
        this.requestCode = requestCode;
        this.lotteryInfo = lotteryInfo;
        this.allPrize = allPrize;
    }
}
