/*
 * Completes a top-up from a bound card for ChargeActivity. On success it either reports RESULT_OK
 * to a caller waiting for a result, or opens AccountResultActivity with the bank, card number,
 * amount and the activity's card list. In both cases it then finishes the activity.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import java.util.ArrayList;

/**
 * The top-up from a bound card is paid: the result page shows it (or, opened for a result, the
 * caller gets RESULT_OK) and the top-up closes.
 */
class RechargeCallback extends SaleApiRequestListener {
    final ChargeActivity activity;
    /**
     * The amount as entered when the request was made, kept so the result page shows exactly that
     * value.
     */
    final String amount;

    RechargeCallback(ChargeActivity activity, Context context, boolean showLoading, String amount) {
        super(context, showLoading);
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        if (activity.activateForResult) {
            activity.setResult(Activity.RESULT_OK);
        } else {
            Intent intent = new Intent(activity, AccountResultActivity.class);
            intent.putExtra("result_type", 1);
            intent.putExtra("bank", activity.selectedCard.getBeBankName());
            intent.putExtra("cardno", activity.selectedCard.getBankNo());
            intent.putExtra("chargeamount", amount);
            // Wrapped in a new ArrayList, which is Serializable, so putExtra can carry it whatever
            // list type accountCards holds.
            intent.putExtra(GetCashActivity.EXTRA_CARD_LIST, new ArrayList<Object>(activity.accountCards));
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
