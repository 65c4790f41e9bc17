/*
 * Refills the bank-card fragment's bound-card list from the bind query reply and sets whether its
 * card section is visible.
 */
package cn.soltafen.community.sale.activity;

import android.content.Context;
import android.view.View;

import cn.soltafen.community.sale.net.ResponseDesc;
import cn.soltafen.community.sale.net.SaleApiRequestListener;

import com.google.gson.Gson;
import com.veltabex.minshengok.pay.bean.BingdingResponse;
import com.veltabex.minshengok.pay.bean.BingdingResponse.ResultMapEntity.DataEntity;

/**
 * The user's bound cards for the order: the bank-card fragment lists them, none selected, and
 * shows the card section only when there are some.
 */
class BankQueryCallback extends SaleApiRequestListener {
    private final OrderPayByBankCardFragment fragment;

    BankQueryCallback(OrderPayByBankCardFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseDesc response) {
        // The reply data is parsed with Gson, and the whole data entry is kept on the fragment as
        // cardInfoContent.
        DataEntity data = new Gson().fromJson(response.getData(), BingdingResponse.class).getResultMap().getData();
        fragment.cardInfoContent = data;
        // Clearing first makes each reply replace the list rather than add to it; a null card list
        // leaves it empty and hides the section.
        fragment.bankCards.clear();
        if (data.getCardInfos() != null) {
            fragment.bankCards.addAll(data.getCardInfos());
        }
        fragment.cardSection.setVisibility(fragment.bankCards.isEmpty() ? View.GONE : View.VISIBLE);
        // Runs after the refill so that none of the new cards starts out selected.
        fragment.resetCardSelection();
    }
}
