/*
 * Reads the total prepaid balance from the reply and writes it into PreCardListActivity's total
 * text view.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.JsonParser;

/**
 * What the user's prepaid cards hold in all, shown as the list screen's total.
 */
class PrecardBalanceListener extends SaleApiRequestListener {
    private final PreCardListActivity activity;

    PrecardBalanceListener(PreCardListActivity activity, Context context, int loading) {
        super(context, loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        // Only the totalAmount member of the reply's JSON object is used, and it is shown as its
        // raw string with no formatting, e.g. 120.50 stays 120.50.
        activity.totalAmountText.setText(new JsonParser().parse(response.getData()).getAsJsonObject().get("totalAmount").getAsString());
    }
}
