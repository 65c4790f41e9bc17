/*
 * Routes debounced clicks on the bank-province view to
 * NewCardPayActivity.clickPaycardBankProvince, dropping rapid duplicate taps before they arrive.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankProvinceClickListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    BankProvinceClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Runs only for clicks that DebouncingOnClickListener has accepted; the view argument is
     * ignored.
     */
    @Override
    public void doClick(View view) {
        target.clickPaycardBankProvince();
    }
}
