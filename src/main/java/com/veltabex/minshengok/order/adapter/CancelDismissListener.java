/*
 * Handles the dismiss button of the cancel dialog. Pressing it does nothing, so the order stays as
 * it was.
 */
package com.veltabex.minshengok.order.adapter;

import android.content.DialogInterface;

class CancelDismissListener implements DialogInterface.OnClickListener {
    final AllOrderCancelClickListener cancelClickListener;

    CancelDismissListener(AllOrderCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
