/*
 * Delivers debounced clicks on the credit-card-number row to
 * NewCardPayActivity.clickPaycardCreditcardNoTr, ignoring rapid duplicate taps in between.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditcardNoClickListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    CreditcardNoClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Called by DebouncingOnClickListener only for clicks that pass its debounce check.
     */
    @Override
    public void doClick(View view) {
        target.clickPaycardCreditcardNoTr();
    }
}
