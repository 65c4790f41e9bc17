/*
 * Finishes the owner's activity when its error dialog's OK button is pressed, if the owner's
 * finishOnClose is set.
 */
package com.veltabex.framework.network.ui;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    final DialogErrorHandler owner;

    DialogOkListener(DialogErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.finishOnClose) {
            owner.activity.finish();
        }
    }
}
