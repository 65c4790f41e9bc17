/*
 * Builds the charge form from msb_activity_charge and holds its inputs for the activity, which
 * receives agreement-box changes and reads values back through the getters. checkInput validates
 * the form before a charge. The send-code button's enabled flag is the "may send" state that
 * canSendCode reports and CodeCountDownTimer restores. setAgreeChecked ties the submit button to
 * the agreement box.
 */
package com.welravel.o2o.charge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.ChargeInfo;
import com.welravel.o2o.util.FormatUtils;

/** The charge form: balance and card, amount, SMS code, the withholding agreement and its two pages. */
class ChargeViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final EditText amountEdit;
    private final EditText codeEdit;
    private final TextView sendCodeButton;
    private final CheckBox agreeCheckBox;
    private final View chargeButton;

    ChargeViewHolder(ChargeActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_charge);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.charge_title);
        navigationBar.getBackView().setOnClickListener(activity);
        amountEdit = view(R.id.charge_amount);
        codeEdit = view(R.id.charge_code);
        sendCodeButton = clickable(R.id.charge_send_code);
        agreeCheckBox = view(R.id.charge_agree);
        agreeCheckBox.setOnCheckedChangeListener(activity);
        chargeButton = clickable(R.id.charge_submit);
        // These views are looked up only to register them; the getters return them later.
        clickable(R.id.charge_protocol);
        clickable(R.id.charge_protocol2);
        // The change listener reports only later changes, so the submit button is synced here with
        // the box's starting state.
        setAgreeChecked(agreeCheckBox.isChecked());
    }

    /**
     * Shows the balance as received, the card as bank name, a space and number, and the limit
     * formatted as money.
     */
    void setChargeInfo(ChargeInfo info) {
        ((TextView) view(R.id.charge_balance)).setText(info.balance);
        ((TextView) view(R.id.charge_card)).setText(info.bankName + " " + info.cardNo);
        ((TextView) view(R.id.charge_limit)).setText(FormatUtils.formatMoney(info.getLimit(), true));
    }

    /** Why the input can't be charged (empty when it can): an amount above 0 and at most the limit, and the SMS code. */
    String checkInput(double limit) {
        // Checks run in the order amount, limit, code and stop at the first failure. With a limit
        // of 5000, an amount of 6000 yields the limit message quoting 5000, and an amount of 0 or
        // less yields the amount message. When all checks pass the result is null.
        double amount = FormatUtils.parseNumber(getChargeAmount());
        if (amount <= 0) {
            return activity.getString(R.string.charge_msg_amount);
        } else if (amount > limit) {
            return activity.getString(R.string.charge_msg_limit, FormatUtils.formatMoney(limit, true));
        } else if (getVerifyCode().length() == 0) {
            return activity.getString(R.string.charge_msg_code);
        }
        return null;
    }

    String getChargeAmount() {
        return amountEdit.getText().toString().trim();
    }

    String getVerifyCode() {
        return codeEdit.getText().toString().trim();
    }

    /**
     * The button's enabled flag is the only record of whether a code may be requested now.
     */
    boolean canSendCode() {
        return sendCodeButton.isEnabled();
    }

    void setSendCodeText(String text) {
        sendCodeButton.setText(text);
    }

    void setSendCodeEnabled(boolean enabled) {
        sendCodeButton.setEnabled(enabled);
    }

    CheckBox getAgreeCheckBox() {
        return agreeCheckBox;
    }

    /** Charging needs the withholding agreement. */
    void setAgreeChecked(boolean checked) {
        chargeButton.setEnabled(checked);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getChargeButton() {
        return chargeButton;
    }

    View getSendCodeButton() {
        return sendCodeButton;
    }

    View getProtocolView() {
        return view(R.id.charge_protocol);
    }

    View getSecondProtocolView() {
        return view(R.id.charge_protocol2);
    }

    @Override
    protected void release() {
    }
}
