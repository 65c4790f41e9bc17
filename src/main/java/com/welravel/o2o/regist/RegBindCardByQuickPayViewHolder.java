package com.welravel.o2o.regist;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.message.net.BankListResponse;
import com.welravel.o2o.message.net.RegistInfoRequest;
import com.welravel.o2o.model.Bank;
import com.welravel.o2o.model.BankCard;

/**
 * The card binding form for quick pay: pay the binding amount from the card (the bank then sends the
 * SMS code), then bind with the code. Changing the bound card starts from that card.
 */
class RegBindCardByQuickPayViewHolder extends RegBindCardByDaikouViewHolder {

    RegBindCardByQuickPayViewHolder(Activity activity, BankCard card) {
        this(activity, (String) null);
        Bank bank = new Bank();
        bank.setBankId(card.bankId);
        bank.setBankName(card.bankName);
        bank.setBankCode(card.bankCode);
        bank.setType(card.bankType);
        setBank(bank);
        setCardNo(card.cardNo);
        setPhone(false, card.phone);
        view(R.id.bind_real_name).setVisibility(View.GONE);
        view(R.id.bind_id_no).setVisibility(View.GONE);
        setTitle(R.string.modify_bindbank_title);
    }

    RegBindCardByQuickPayViewHolder(Activity activity, String minPayAmount) {
        super(activity);
        getSendCodeButton().setVisibility(View.GONE);
        getSubmitButton().setVisibility(View.GONE);
        clickable(R.id.bind_pay).setVisibility(View.VISIBLE);
        clickable(R.id.bind_bind).setVisibility(View.VISIBLE);
        if (minPayAmount != null) {
            ((TextView) getStepView()).setText(activity.getString(R.string.quickpay_min_amount, minPayAmount));
        }
        // A first card binds with one of the banks that the server offers (a changed card keeps its bank).
        EventBus.getInstance().register(new EventListener<BankListResponse>() {
            @Override
            public void handleEvent(BankListResponse event) {
                EventBus.getInstance().unregister(this);
                if (event.isSuccess() && getBank() == null) {
                    setBanks(event.getBanks());
                }
            }
        });
        EventBus.getInstance().post(new RegistInfoRequest());
    }

    View getPayButton() {
        return view(R.id.bind_pay);
    }

    View getBindButton() {
        return view(R.id.bind_bind);
    }
}
