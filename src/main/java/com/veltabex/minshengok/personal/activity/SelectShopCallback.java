/*
 * After the base task's own success handling, asks the shop selection screen to update the user's
 * shop through updateUserShop; the response is only passed to the base class.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;

class SelectShopCallback extends BaseTask<Object> {
    final SelectShopActivity activity;

    SelectShopCallback(SelectShopActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        super.onSuccess(response);

        activity.updateUserShop();
    }
}
