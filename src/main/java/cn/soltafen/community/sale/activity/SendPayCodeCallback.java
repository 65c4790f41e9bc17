package cn.soltafen.community.sale.activity;

import android.app.Activity;

import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.bean.ValidCodeForFindPayPwdResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

import com.veltabex.framework.util.ToastUtil;

/**
 * The reset code is sent: its token is kept for the reset and the button counts down; on failure
 * the button works again.
 */
class SendPayCodeCallback extends LoadingDialogHandler<BaseRequestResponse<ValidCodeForFindPayPwdResponse>> {
    final RetrievePayPasswordActivity host;

    SendPayCodeCallback(RetrievePayPasswordActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<ValidCodeForFindPayPwdResponse> response) {
        host.validCodeResponse = response.getBody();
        ToastUtil.show(host, "验证码已发送");
        host.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFail(BaseRequestResponse<ValidCodeForFindPayPwdResponse> response) {
        host.sendCodeButton.setClickable(true);
        super.onFail(response);
    }
}
