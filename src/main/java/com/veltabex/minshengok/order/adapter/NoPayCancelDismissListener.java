/*
 * Handles the dismiss button of the unpaid-order cancel dialog. Pressing it does nothing, so the
 * order stays as it was.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.DialogInterface;

class NoPayCancelDismissListener implements DialogInterface.OnClickListener {
    final NoPayCancelClickListener cancelClickListener;

    NoPayCancelDismissListener(NoPayCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
