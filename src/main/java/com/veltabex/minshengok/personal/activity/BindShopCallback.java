/*
 * Completes binding the user to a shop on the shop selection screen. On success it shows a toast,
 * stores the shop's id in UserManager, delivers the shop through
 * AddressNavigator.deliverShopToList and finishes the activity.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.user.UserManager;
import com.android.volley.VolleyError;

class BindShopCallback extends BaseTask<Object> {
    final SelectShopActivity activity;
    final CommunityShop shop;

    BindShopCallback(SelectShopActivity activity, Activity context, CommunityShop shop) {
        super(context);
        this.activity = activity;
        this.shop = shop;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.showToast(activity, "恭喜您！成功绑定门店");
        // The id comes from the shop given at construction, not from the response, so the null
        // result passed from onError works here too.
        UserManager.setShopId(shop.getCommunityShopId());
        AddressNavigator.deliverShopToList(shop);

        activity.finish();
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // NetworkErrorWrapper errors are handled as success with a null result; other errors get
        // the base task's handling.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }
}
