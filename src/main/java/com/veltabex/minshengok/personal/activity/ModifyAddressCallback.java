/*
 * Network callback for the address update. Success shows a toast and finishes
 * ModifyAddressActivity. An error that is a NetworkErrorWrapper is handled as a success; every
 * other error goes to BaseTask's default handling.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;

import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.util.ToastUtil;

import com.android.volley.VolleyError;

class ModifyAddressCallback extends BaseTask<Object> {
    final ModifyAddressActivity activity;

    ModifyAddressCallback(ModifyAddressActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ToastUtil.showToast(this.activity, "修改收货地址成功");
        this.activity.finish();
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // onSuccess never reads its argument, so passing null is enough to show the toast and
        // close the screen.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }
}
