/*
 * Forwards debounced clicks on the deposit tab to NewCardPayActivity.switchTabDeposit, so a burst
 * of quick taps switches the tab once.
 */
package com.veltabex.minshengok.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchDepositTabListener extends DebouncingOnClickListener {
    final NewCardPayActivity$$ViewBinder binder;
    final NewCardPayActivity target;

    SwitchDepositTabListener(NewCardPayActivity$$ViewBinder binder, NewCardPayActivity target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * Invoked through DebouncingOnClickListener only for accepted clicks; the view is ignored.
     */
    @Override
    public void doClick(View view) {
        target.switchTabDeposit();
    }
}
