/*
 * Handles a successful prepaid-card payment for OrderPayByPreCardFragment. It parses the reply
 * data with Gson, starts PayResultActivity with the amount, the order id and what each card paid,
 * then finishes the fragment's activity.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;
import android.content.Intent;

import cn.soltafen.community.sale.bean.OrderPayByPrepaidCardResponse;
import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;

/**
 * The order paid from prepaid cards: the result screen shows the amount and what each card paid.
 */
class PreCardPayCallback extends SaleApiRequestListener {
    private final OrderPayByPreCardFragment fragment;

    PreCardPayCallback(OrderPayByPreCardFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        OrderPayByPrepaidCardResponse paid = new Gson().fromJson(response.getData(), OrderPayByPrepaidCardResponse.class);
        Intent intent = new Intent(fragment.getActivity(), PayResultActivity.class);
        // The response code extra is always 00 here, because this path only runs from onSuccess.
        intent.putExtra("tranrespcode", "00");
        intent.putExtra("payamount", paid.getPayAmount());
        intent.putExtra("orderid", paid.getOrderId());
        intent.putExtra("pay_precard", paid.getCardList());
        fragment.startActivity(intent);
        // Finishing the host after starting the result screen takes the pay screen off the back
        // stack, so Back does not return to the order that was just paid.
        fragment.getActivity().finish();
    }
}
