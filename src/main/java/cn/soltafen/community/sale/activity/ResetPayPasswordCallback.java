/*
 * Handles the reply to RetrievePayPasswordActivity's pay password reset. LoadingDialogHandler
 * wraps the request, and a success reply shows a toast on the host and finishes it.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;

import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

import com.veltabex.framework.util.ToastUtil;

/**
 * The pay password is reset: says so and closes.
 */
class ResetPayPasswordCallback extends LoadingDialogHandler<BaseRequestResponse<Object>> {
    final RetrievePayPasswordActivity host;

    ResetPayPasswordCallback(RetrievePayPasswordActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<Object> response) {
        ToastUtil.show(host, "支付密码重置成功");
        host.finish();
    }
}
