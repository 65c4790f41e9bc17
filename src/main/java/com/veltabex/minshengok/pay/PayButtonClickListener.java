package com.veltabex.minshengok.pay;

import android.view.View;

class PayButtonClickListener implements View.OnClickListener {
    final PayActivity act;

    PayButtonClickListener(PayActivity act) {
        this.act = act;
    }

    /**
     * Reports the intent's trade number with code "3", then closes the screen. The report does
     * nothing unless a listener was registered.
     */
    @Override
    public void onClick(View v) {
        PayLauncher.notifyPayResult(act.getIntent().getStringExtra("outTradeNo"), "3");
        act.finish();
    }
}
