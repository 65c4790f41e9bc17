/*
 * Sends debounced clicks on the credit verify row to
 * NewCardPayActivity.clickPaycardCreditVerifyTr, collapsing rapid repeated taps into a single
 * call.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditVerifyClickListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    CreditVerifyClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * DebouncingOnClickListener invokes this only for a click it accepted; the view is ignored.
     */
    @Override
    public void doClick(View view) {
        target.clickPaycardCreditVerifyTr();
    }
}
