/*
 * Handles the reply to the registration SMS code request: it shows a sent toast and starts the
 * activity's countdown timer, which locks the resend button while it runs.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.android.volley.VolleyError;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.NetworkErrorWrapper;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.user.bean.User;

class RegisterSmsCallback extends BaseTask<User> {
    final RegisterActivity activity;

    RegisterSmsCallback(RegisterActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        ToastUtil.showToast(activity.getApplicationContext(), R.string.register_success_sms);
        activity.countDownTimer.start();
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        // A NetworkErrorWrapper error is handled exactly like success and passes a null user,
        // which onSuccess does not read. Any other error goes to the base handler.
        if (error instanceof NetworkErrorWrapper) {
            onSuccess(null);
        } else {
            super.onError(request, error);
        }
    }

}//end RegisterSmsCallback
