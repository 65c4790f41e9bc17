package cn.soltafen.community.sale.activity;

import android.content.Context;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The pay gateway has taken the order for a bank card payment: the bank-card fragment opens the
 * pay screen with its order number, amount and return address.
 */
class BankPayCallback extends SaleApiRequestListener {
    private final OrderPayByBankCardFragment fragment;

    BankPayCallback(OrderPayByBankCardFragment fragment, Context context, boolean showLoading, String payType) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        JsonObject pay = new JsonParser().parse(response.getData()).getAsJsonObject();
        fragment.goToPay(pay.get("backUrl").getAsString(), pay.get("amount").getAsString(), pay.get("merOrderId").getAsString());
    }
}
