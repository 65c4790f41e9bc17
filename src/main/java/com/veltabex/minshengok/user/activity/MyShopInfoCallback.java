/*
 * Receives the shop info reply for the shop activity and passes a non-null result to showShopInfo;
 * a null result leaves the screen unchanged.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.ShopInfoResult;

class MyShopInfoCallback extends BaseTask<ShopInfoResult> {
    final MyShopActivity activity;

    MyShopInfoCallback(MyShopActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfoResult result) {
        if (result != null) {
            activity.showShopInfo(result);
        }
    }

}//end MyShopInfoCallback
