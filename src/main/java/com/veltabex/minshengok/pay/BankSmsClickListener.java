/*
 * Routes debounced clicks on the bank SMS row to NewCardPayActivity.clickPaycardBankSmsTr, so a
 * burst of taps yields one call.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankSmsClickListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    BankSmsClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Reached only through DebouncingOnClickListener's onClick after its debounce check passes.
     */
    @Override
    public void doClick(View view) {
        target.clickPaycardBankSmsTr();
    }
}
