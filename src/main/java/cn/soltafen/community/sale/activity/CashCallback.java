/*
 * When a withdrawal succeeds, opens the result screen with the card list and closes the withdraw
 * screen.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.content.Intent;

import cn.soltafen.community.sale.bean.BaseRequestResponse;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

import java.util.ArrayList;

/**
 * The withdrawal is taken: the result page shows it, with the cards for another one.
 */
class CashCallback extends LoadingDialogHandler<BaseRequestResponse<Object>> {
    final GetCashActivity host;

    CashCallback(GetCashActivity host, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.host = host;
    }

    @Override
    public void onResponse(BaseRequestResponse<Object> response) {
        Intent intent = new Intent(host, AccountResultActivity.class);
        intent.putExtra("result_type", 2);
        // The cards are copied into a new ArrayList, which is Serializable, so the intent can
        // carry them.
        intent.putExtra(GetCashActivity.EXTRA_CARD_LIST, new ArrayList<Object>(host.cards));
        host.startActivity(intent);
        // Finishing removes the withdraw screen, so going back from the result page does not
        // return to it.
        host.finish();
    }
}
