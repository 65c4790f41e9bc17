/*
 * Click handler for InsuranceCheckCallback's top-level error tip. onClick is empty, so the button
 * starts no follow-up action.
 */
package com.veltabex.minshengok.pay;

import android.content.DialogInterface;

class InsuranceErrorDialogListener2 implements DialogInterface.OnClickListener {
    final InsuranceCheckCallback callback;

    InsuranceErrorDialogListener2(InsuranceCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
