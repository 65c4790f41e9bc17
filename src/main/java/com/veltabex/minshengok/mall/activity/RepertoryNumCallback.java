/*
 * Handles the stock check for a quantity change on the cart screen. It carries the cart screen,
 * product ids, requested quantity, adapter and row position for the login callbacks it starts. A
 * passing check sends the requested quantity through CartUserCallback; a failing one shows the
 * server message and then, through RepertoryUserCallback, sets the row to the server's stock
 * number instead.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.adapter.ShopCartSingleListAdapter;
import com.veltabex.minshengok.mall.bean.RepertoryNum;
import com.veltabex.minshengok.user.UserManager;

class RepertoryNumCallback extends BaseTask<RepertoryNum> {
    final ShopCartActivity activity;
    final String productNo;
    final String activityNo;
    final String communityShopId;
    final String communitySaleId;
    final int num;
    final ShopCartSingleListAdapter adapter;
    final int position;

    RepertoryNumCallback(ShopCartActivity activity, Activity context, String productNo, String activityNo, String communityShopId, String communitySaleId, int num, ShopCartSingleListAdapter adapter, int position) {
        super(context);
        this.activity = activity;
        this.productNo = productNo;
        this.activityNo = activityNo;
        this.communityShopId = communityShopId;
        this.communitySaleId = communitySaleId;
        this.num = num;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(RepertoryNum repertoryNum) {
        if (repertoryNum.isSuccess()) {
            UserManager.ensureLoggedIn(activity, new CartUserCallback(this));
        } else {
            ToastUtil.showToast(activity, repertoryNum.getMessage());
            // After the toast, login is still ensured and the reply's obj becomes the row's new
            // quantity, e.g. asking for 10 with obj 6 changes the cart row to 6.
            UserManager.ensureLoggedIn(activity, new RepertoryUserCallback(this, repertoryNum));
        }

    }
}
