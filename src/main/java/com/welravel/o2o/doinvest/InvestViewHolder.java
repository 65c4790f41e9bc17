/*
 * Builds the invest form from msb_activity_invest and keeps the loan last passed to showLoanInfo
 * as shared state. Until that loan arrives the amount switch is disabled and the invest button
 * stays off; afterwards the button follows both agreement boxes. Each edit of the units field
 * reports the parsed unit count to InvestActivity.onAmountChanged, and updateInvestNumber turns
 * units into an amount using the loan's unit amount. checkInvestAmount, the password checks and
 * getCouponId let the activity validate the form before investing.
 */
package com.welravel.o2o.doinvest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.LoanInfo;
import com.welravel.o2o.util.FormatUtils;

/**
 * The invest form: the loan, the units to buy (at least the loan's minimum, within the balance),
 * a coupon, the pay password and the two agreements, which the invest button needs.
 */
class InvestViewHolder extends ViewHolder {
    /**
     * These are the codes returned by checkInvestAmount; 0 means the units pass.
     */
    static final int ERROR_MIN_AMOUNT = 1;
    static final int ERROR_NOT_ENOUGH_MONEY = 2;

    private final NavigationBar navigationBar;
    private final EditText unitsEdit;
    private final EditText couponEdit;
    private final EditText pwdEdit;
    private final CheckBox investAgreement;
    private final CheckBox transferAgreement;
    private final CheckBox amountSwitch;
    private final View investButton;
    /**
     * Null until showLoanInfo runs; methods that read it without a check need that call first.
     */
    private LoanInfo loan = null;

    InvestViewHolder(final InvestActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_invest);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.invest_title);
        navigationBar.getBackView().setOnClickListener(activity);
        unitsEdit = view(R.id.invest_units);
        couponEdit = view(R.id.invest_coupon);
        pwdEdit = view(R.id.invest_pwd);
        investAgreement = view(R.id.invest_agreement);
        transferAgreement = view(R.id.invest_transfer_agreement);
        amountSwitch = view(R.id.invest_amount_switch);
        for (CompoundButton box : new CompoundButton[] {investAgreement, transferAgreement, amountSwitch}) {
            box.setOnCheckedChangeListener(activity);
        }
        // Re-enabled in showLoanInfo once a loan exists.
        amountSwitch.setEnabled(false);
        investButton = clickable(R.id.invest_submit);
        clickable(R.id.invest_charge);
        clickable(R.id.invest_charge_link);
        clickable(R.id.invest_detail);
        clickable(R.id.invest_scan);
        unitsEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                activity.onAmountChanged(getInvestNumber());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Sets the button's initial state, which is off because the loan is still null.
        onInvestAgreementChanged();
    }

    void showLoanInfo(LoanInfo loan) {
        this.loan = loan;
        // Rechecks the button now that the loan is set, since the boxes may already be ticked.
        amountSwitch.setEnabled(true);
        onInvestAgreementChanged();
        ((TextView) view(R.id.invest_loan_name)).setText(loan.loanName);
        ((TextView) view(R.id.invest_loan_info)).setText(activity.getString(R.string.invest_loan_info, loan.rate, loan.period,
                FormatUtils.formatMoney(loan.getUnitAmount(), true), loan.minInvest));
        ((TextView) view(R.id.invest_balance)).setText(loan.balance);
        // Recomputes the amount label for any units typed before the loan arrived.
        updateInvestNumber(getInvestNumber());
    }

    /** 0 when the units may be bought, else why not. */
    int checkInvestAmount() {
        // Reads the loan without a null check, so call this only after showLoanInfo. Take a
        // minimum of 10 and a unit amount of 100: 5 units give ERROR_MIN_AMOUNT. 12 units cost
        // 1200, so a balance of 1000 gives ERROR_NOT_ENOUGH_MONEY, and a balance of 1500 gives 0.
        int units = getInvestNumber();
        if (units < loan.minInvest) {
            return ERROR_MIN_AMOUNT;
        } else if (units * loan.getUnitAmount() > FormatUtils.parseNumber(loan.balance)) {
            return ERROR_NOT_ENOUGH_MONEY;
        }
        return 0;
    }

    int getInvestNumber() {
        // The cast drops any fraction, so a parsed 12.7 becomes 12 units.
        return (int) FormatUtils.parseNumber(unitsEdit.getText().toString());
    }

    /** The units bought: the amount they cost. */
    void updateInvestNumber(int units) {
        if (loan != null) {
            // With no loan yet the label keeps its old text; with one, 3 units at a unit amount of
            // 100 show 300 formatted as money.
            updateAmountLabel(units * loan.getUnitAmount());
        }
    }

    void updateAmountLabel(double amount) {
        ((TextView) view(R.id.invest_amount)).setText(FormatUtils.formatMoney(amount, true));
    }

    String getCouponId() {
        String coupon = couponEdit.getText().toString().trim();
        // A blank or all-space entry means no coupon and yields null, not an empty string.
        return coupon.length() == 0 ? null : coupon;
    }

    String getPayPassword() {
        // The password is not trimmed, so spaces count toward its length.
        return pwdEdit.getText().toString();
    }

    boolean isPasswordEmpty() {
        return getPayPassword().length() == 0;
    }

    /** A pay password is 6 to 20 characters. */
    boolean isPasswordValid() {
        // Lengths 6 and 20 pass; 5 and 21 fail.
        return getPayPassword().length() >= 6 && getPayPassword().length() <= 20;
    }

    void resetInput() {
        // Clears only the password and the units; the coupon and the boxes keep their values.
        pwdEdit.setText("");
        unitsEdit.setText("");
    }

    /** Investing needs the loan (loaded) and both agreements; the amount switch needs the loan. */
    void onInvestAgreementChanged() {
        investButton.setEnabled(loan != null && investAgreement.isChecked() && transferAgreement.isChecked());
    }

    /**
     * Both agreement boxes re-evaluate the one condition, so either change updates the button the
     * same way.
     */
    void onTransferAgreementChanged() {
        onInvestAgreementChanged();
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getInvestButton() {
        return investButton;
    }

    View getChargeButton() {
        return view(R.id.invest_charge);
    }

    View getChargeLinkView() {
        return view(R.id.invest_charge_link);
    }

    View getLoanDetailView() {
        return view(R.id.invest_detail);
    }

    View getScanView() {
        return view(R.id.invest_scan);
    }

    CheckBox getInvestAgreementCheckBox() {
        return investAgreement;
    }

    CheckBox getTransferAgreementCheckBox() {
        return transferAgreement;
    }

    CheckBox getAmountSwitch() {
        return amountSwitch;
    }

    @Override
    protected void release() {
    }
}
