package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.bean.RepertoryNum;
import com.veltabex.minshengok.user.UserManager;

/**
 * Add-to-cart stock check. On success, login is ensured before the cart request; on failure
 * the server message shows, and on a request error the error message shows.
 */
class RepertoryCheckCallback extends BaseTask<RepertoryNum> {
    final SingleProductActivity activity;

    RepertoryCheckCallback(SingleProductActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RepertoryNum repertoryNum) {
        if (repertoryNum.isSuccess()) {
            UserManager.ensureLoggedIn(activity, new CartUserLoginCallback(this));
        } else {
            ToastUtil.showToast(activity, repertoryNum.getMessage());
        }
    }
}
