/*
 * Handles the password update reply: it shows a success toast and closes the update screen.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.util.ToastUtil;

class UpdatePsdCallback extends BaseTask<Object> {
    final UpdateLoginPsdActivity activity;

    UpdatePsdCallback(UpdateLoginPsdActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        ToastUtil.showToast(activity, "密码修改成功");
        activity.finish();
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // A NetworkErrorWrapper error is handled as success with a null result, so the toast shows
        // and the screen still closes. Any other error goes to the base handler.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }

}//end UpdatePsdCallback
