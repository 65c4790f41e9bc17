/*
 * Builds the transfer purchase form and shows an InvestParams in it. On the first bind of params
 * without a title, bind registers transferListener and posts a TransferDetailRequest for the
 * transfer id. The reply copies the loan id, title, rate, price and copies into those same params
 * and binds them again. The balance comes from UserManager, and hasEnoughMoney compares it with
 * the amount. release unregisters the listener in case no reply came.
 */
package com.welravel.o2o.doinvest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.message.http.TransferDetailRequest;
import com.welravel.o2o.message.http.TransferDetailResponse;
import com.welravel.o2o.model.InvestParams;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.FormatUtils;

/**
 * Buying a transfer: the transfer and what it costs, the balance, the pay password and the
 * agreement. A transfer known by its id only is asked for, and its values fill the screen's.
 */
class TransferInvestViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final EditText pwdEdit;
    private final CheckBox agreement;
    private final View investButton;
    /**
     * Null until the first bind; the reply handler writes into this object.
     */
    private InvestParams params = null;

    private final EventListener<TransferDetailResponse> transferListener = new EventListener<TransferDetailResponse>() {
        @Override
        public void handleEvent(TransferDetailResponse reply) {
            // The handler unregisters first, so it handles only one reply.
            EventBus.getInstance().unregister(this);
            if (!reply.isSuccess()) {
                // On failure the params keep no title and the screen stays as first bound.
                showToast(reply.getMessage());
                return;
            }
            InvestParams transfer = reply.getTransfer();
            params.loanId = transfer.loanId;
            params.title = transfer.title;
            params.rate = transfer.rate;
            params.price = transfer.price;
            params.copies = transfer.copies;
            // This second bind does not request again, because this.params is now set.
            bind(params);
        }
    };

    TransferInvestViewHolder(TransferInvestActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_transfer_invest);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.transfer_invest_title);
        navigationBar.getBackView().setOnClickListener(activity);
        pwdEdit = view(R.id.invest_pwd);
        agreement = view(R.id.invest_agreement);
        agreement.setOnCheckedChangeListener(activity);
        investButton = clickable(R.id.invest_submit);
        clickable(R.id.invest_detail);
        clickable(R.id.transfer_detail);
        clickable(R.id.invest_charge);
        updateAgreement();
    }

    void bind(InvestParams params) {
        // Requests only when nothing is bound yet and the title is missing, so rebinding loaded
        // params never repeats the request.
        if (this.params == null && params.title == null) {
            // Registered before the post, so a reply delivered during posting still finds the
            // listener.
            EventBus.getInstance().register(transferListener);
            EventBus.getInstance().post(new TransferDetailRequest(params.transferId));
        }
        this.params = params;
        ((TextView) view(R.id.invest_loan_name)).setText(params.title);
        ((TextView) view(R.id.invest_loan_info)).setText(params.copies + "份 · " + params.price + "元/份");
        ((TextView) view(R.id.invest_amount)).setText(FormatUtils.formatMoney(getAmount(), true));
        ((TextView) view(R.id.invest_balance)).setText(UserManager.getInstance().getBalance());
    }

    double getAmount() {
        return params.getAmount();
    }

    boolean isPasswordFilled() {
        return pwdEdit.getText().length() > 0;
    }

    boolean hasEnoughMoney() {
        // Passes when the balance equals the amount: a balance of 500 against an amount of 500
        // gives true.
        return FormatUtils.parseNumber(UserManager.getInstance().getBalance()) >= getAmount();
    }

    void showDialog(String msg, String btnText, int dialogId) {
        showConfirmDialog(msg, btnText, dialogId);
    }

    /** Buying needs the agreement. */
    void updateAgreement() {
        // The password and the balance are checked separately, by isPasswordFilled and
        // hasEnoughMoney.
        investButton.setEnabled(agreement.isChecked());
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getInvestButton() {
        return investButton;
    }

    View getLoanDetailView() {
        return view(R.id.invest_detail);
    }

    View getTransferDetailView() {
        return view(R.id.transfer_detail);
    }

    View getRechargeButton() {
        return view(R.id.invest_charge);
    }

    CheckBox getAgreementCheckBox() {
        return agreement;
    }

    @Override
    protected void release() {
        // Needed when the screen closes before a reply arrives, since the listener would otherwise
        // stay registered.
        EventBus.getInstance().unregister(transferListener);
    }
}
