/*
 * Parses the reply to the prepaid-card cost query and passes the result to
 * OrderPayByPreCardFragment's showCards.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.bean.PrepaidCardPayCostItem;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;

import java.util.Arrays;

/**
 * What each prepaid card would pay of the order: the prepaid fragment lists it.
 */
class PreCardQueryCallback extends SaleApiRequestListener {
    private final OrderPayByPreCardFragment fragment;

    PreCardQueryCallback(OrderPayByPreCardFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        // The data is a JSON array of cost items. Arrays.asList wraps it as a fixed-size list, so
        // entries cannot be added to it or removed from it.
        fragment.showCards(Arrays.asList(new Gson().fromJson(response.getData(), PrepaidCardPayCostItem[].class)));
    }
}
