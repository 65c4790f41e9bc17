/*
 * Handles the stock check for buy-now on the single-product screen: a passing check ensures login
 * and then, through BuyAccountCallback, opens the account screen, while a failing check only shows
 * the server's message as a toast.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.bean.RepertoryNum;
import com.veltabex.minshengok.user.UserManager;

class BuyRepertoryCallback extends BaseTask<RepertoryNum> {
    final SingleProductActivity activity;

    BuyRepertoryCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RepertoryNum repertoryNum) {
        if (repertoryNum.isSuccess()) {
            UserManager.ensureLoggedIn(activity, new BuyAccountCallback(this));
        } else {
            ToastUtil.showToast(activity, repertoryNum.getMessage());
        }
    }
}
