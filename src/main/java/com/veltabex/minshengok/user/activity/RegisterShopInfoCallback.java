/*
 * Receives the shop info reply for the registration screen and writes the shop's name into the
 * community shop text field.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.bean.ShopInfoResult;

class RegisterShopInfoCallback extends BaseTask<ShopInfoResult> {
    final RegisterActivity activity;

    RegisterShopInfoCallback(RegisterActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopInfoResult result) {
        activity.communityshopCodeEdt.setText(result.getCommunityShopName());
    }

}//end RegisterShopInfoCallback
