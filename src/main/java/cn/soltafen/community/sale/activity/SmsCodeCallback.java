package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.bean.QuickpayAcctRechargeResponse;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;
import com.veltabex.framework.util.ToastUtil;

/**
 * The bank has sent the top-up's code: its order and token are kept for the submit and the code
 * button counts down; on failure the button works again.
 */
class SmsCodeCallback extends SaleApiRequestListener {
    final ChargeActivity activity;

    SmsCodeCallback(ChargeActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        activity.rechargeResponse = new Gson().fromJson(response.getData(), QuickpayAcctRechargeResponse.class);
        ToastUtil.show(activity, "验证码已发送");
        activity.countdownHandler.sendEmptyMessage(0);
    }

    @Override
    public void onFail(ResponseDesc response) {
        activity.getCodeButton.setClickable(true);
        super.onFail(response);
    }
}
