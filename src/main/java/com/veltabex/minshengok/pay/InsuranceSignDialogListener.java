/*
 * Click handler for InsuranceCheckCallback's signing error tip. onClick is empty, so the button
 * starts no follow-up action.
 */
package com.veltabex.minshengok.pay;

import android.content.DialogInterface;

class InsuranceSignDialogListener implements DialogInterface.OnClickListener {
    final InsuranceCheckCallback callback;

    InsuranceSignDialogListener(InsuranceCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
