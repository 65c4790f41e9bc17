/*
 * Finishes the owner's activity when its error dialog is cancelled, but only when the owner was
 * built with finishOnClose set.
 */
package com.veltabex.framework.network.ui;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final DialogErrorHandler owner;

    DialogCancelListener(DialogErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (owner.finishOnClose) {
            owner.activity.finish();
        }
    }
}
