package cn.soltafen.community.sale.activity;

import android.app.Activity;

import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.bean.QuickpayAcctRechargeResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

import com.veltabex.framework.util.ToastUtil;

/**
 * The bank has sent the new card's code: its order and token are kept for the confirm and the
 * button counts down; on failure the button works again.
 */
class BindCardCallback extends LoadingDialogHandler<BaseRequestResponse<QuickpayAcctRechargeResponse>> {
    final ChargeBindCardActivity host;

    BindCardCallback(ChargeBindCardActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<QuickpayAcctRechargeResponse> response) {
        host.rechargeResponse = response.getBody();
        ToastUtil.show(host, "验证码已发送");
        host.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFail(BaseRequestResponse<QuickpayAcctRechargeResponse> response) {
        host.submitBindButton.setClickable(true);
        super.onFail(response);
    }
}
