/*
 * Shows the server's stock number in the spec dialog and sets the product's availability text on
 * the single-product screen.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.RepertoryNum;

class RepertoryNumDisplayCallback extends BaseTask<RepertoryNum> {
    final SingleProductActivity activity;

    RepertoryNumDisplayCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RepertoryNum repertoryNum) {
        // A null reply changes nothing on screen.
        if (repertoryNum != null) {
            activity.dialogHolder.tvRepertoryNum.setText("" + repertoryNum.getObj());
            // A positive number reads as in stock; zero or less reads as out of stock and greys
            // out and disables the buy button, which nothing here enables again.
            if (repertoryNum.getObj() > 0) {
                activity.productAddressState.setText("现货");
            } else {
                activity.productAddressState.setText("无货");
                activity.btnBuy.setBackgroundColor(0xffE4E4E4);
                activity.btnBuy.setEnabled(false);
                activity.btnBuy.setTextColor(0xff999999);
            }
        }
    }
}
