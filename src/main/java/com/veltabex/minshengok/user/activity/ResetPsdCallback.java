/*
 * Handles the password reset reply: it shows a success toast, drops the stored user and asks for a
 * fresh login, then closes the reset screen once that login succeeds.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

class ResetPsdCallback extends BaseTask<User> {
    final ResetLoginPsdActivity activity;

    ResetPsdCallback(ResetLoginPsdActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        ToastUtil.showToast(activity.getApplicationContext(), R.string.password_psd_reset_success);

        //成功后，重新登录，清空退出结果
        UserManager.clearUser();

        // This runs after the stored user is cleared. The callback finishes the reset activity
        // only when the login succeeds, and a cancel leaves it open.
        UserManager.ensureLoggedIn(activity.getApplicationContext(), new ResetPsdLogoutCallback(this));
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // A NetworkErrorWrapper error takes the success path with a null user, so the same toast,
        // clearing and re-login happen. Other errors go to the base handler.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }

}//end ResetPsdCallback
