/*
 * Forwards a click to the receipt activity's submitReceipt with no debouncing, so each delivered
 * tap triggers a submit.
 */
package com.veltabex.minshengok.accounts;

import android.view.View;

class ReceiptBackClickListener implements View.OnClickListener {
    final ReceiptActivity activity;

    ReceiptBackClickListener(final ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.submitReceipt();
    }
}
