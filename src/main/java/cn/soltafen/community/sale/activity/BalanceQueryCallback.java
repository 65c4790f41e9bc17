/*
 * Puts the balance from a successful reply onto the balance screen's text view.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.JsonParser;

/**
 * The balance reply: shows the balance. showLoading 1 shows the loading dialog.
 */
class BalanceQueryCallback extends SaleApiRequestListener {
    final AccountBalaceActivity activity;

    BalanceQueryCallback(AccountBalaceActivity activity, Context context, int showLoading) {
        // Only a showLoading of exactly 1 shows the dialog; 0 or any other value does not.
        super(context, showLoading == 1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        // The balance field of the reply's JSON data is shown as a string, without formatting.
        activity.balanceText.setText(new JsonParser().parse(response.getData()).getAsJsonObject().get("balance").getAsString());
    }
}
