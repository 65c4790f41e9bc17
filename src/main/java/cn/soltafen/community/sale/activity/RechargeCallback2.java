package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.content.Intent;

import cn.soltafen.community.sale.bean.AccountCard;
import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

/**
 * The top-up from the new card is paid and the card bound (the reply is the card): the result
 * page shows it (or, opened for a result, the caller gets RESULT_OK) and the screen closes.
 */
class RechargeCallback2 extends LoadingDialogHandler<BaseRequestResponse<AccountCard>> {
    final ChargeBindCardActivity host;

    RechargeCallback2(ChargeBindCardActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<AccountCard> response) {
        if (host.forResult) {
            host.setResult(Activity.RESULT_OK);
        } else {
            Intent intent = new Intent(host, AccountResultActivity.class);
            intent.putExtra("result_type", 1);
            intent.putExtra("bank", host.selectedBank.getBankName());
            intent.putExtra("cardno", response.getBody().getBankNo());
            intent.putExtra("chargeamount", host.amount);
            host.startActivity(intent);
        }
        host.finish();
    }
}
