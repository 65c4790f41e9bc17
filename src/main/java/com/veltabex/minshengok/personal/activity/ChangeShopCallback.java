/*
 * Finishes a shop change on the selection screen once the server accepts it: it stores the id of
 * activity.currentShop in UserManager, refreshes the current-shop view, posts an EmptyHolder event
 * through EventManager, then shows a toast.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.personal.EmptyHolder;
import com.veltabex.minshengok.user.UserManager;
import com.android.volley.VolleyError;

class ChangeShopCallback extends BaseTask<Object> {
    final SelectShopActivity activity;

    ChangeShopCallback(SelectShopActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // currentShop must already hold the new shop here; ShopSwitchConfirmListener is one place
        // that sets it.
        UserManager.setShopId(activity.currentShop.getCommunityShopId());
        activity.refreshCurrentShop();

        EventManager.getInstance().post(new EmptyHolder());

        ToastUtil.showToast(activity, "恭喜您！成功更换门店");
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // NetworkErrorWrapper errors follow the success path with a null result; other errors get
        // the base task's handling.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }

    }
}
