/*
 * Stores the parsed prepaid card list reply on PreCardListActivity, then asks the activity to show
 * it.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.bean.GetPrepaidCardListResponse;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;

/**
 * The user's prepaid cards: the list screen shows them and their total.
 */
class PrecardListListener extends SaleApiRequestListener {
    private final PreCardListActivity activity;

    PrecardListListener(PreCardListActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        // The new reply is stored on the activity before showCardData is called, so anything that
        // method reads from the response field is already current.
        activity.response = new Gson().fromJson(response.getData(), GetPrepaidCardListResponse.class);
        activity.showCardData();
    }
}
