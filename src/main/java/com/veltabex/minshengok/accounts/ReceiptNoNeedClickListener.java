/*
 * Forwards a click to ReceiptActivity.noNeedR, using butterknife's DebouncingOnClickListener so
 * rapid repeat taps are ignored; that base class routes the accepted click into doClick.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReceiptNoNeedClickListener extends DebouncingOnClickListener {
    final ReceiptActivity$$ViewBinder binder;
    final ReceiptActivity activity;

    ReceiptNoNeedClickListener(final ReceiptActivity$$ViewBinder binder, final ReceiptActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.noNeedR();
    }
}
