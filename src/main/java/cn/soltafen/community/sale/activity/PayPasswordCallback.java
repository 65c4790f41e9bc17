/*
 * Handles the reply to the pay password change that EditPayPasswdActivity submits.
 * LoadingDialogHandler wraps the request, and a success reply shows a toast on the host and
 * finishes it.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;

import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

import com.veltabex.framework.util.ToastUtil;

/**
 * The pay password is changed: says so and closes.
 */
class PayPasswordCallback extends LoadingDialogHandler<BaseRequestResponse<Object>> {
    final EditPayPasswdActivity host;

    PayPasswordCallback(EditPayPasswdActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<Object> response) {
        ToastUtil.show(host, "支付密码修改成功");
        host.finish();
    }
}
