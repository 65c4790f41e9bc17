/*
 * Sends debounced clicks on the CreditYouxiao row to
 * NewCardPayActivity.clickPaycardCreditYouxiaoTr, so a quick series of taps produces one call.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreditYouxiaoClickListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    CreditYouxiaoClickListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Only reached after DebouncingOnClickListener accepts the click; the view argument goes
     * unused.
     */
    @Override
    public void doClick(View view) {
        target.clickPaycardCreditYouxiaoTr();
    }
}
