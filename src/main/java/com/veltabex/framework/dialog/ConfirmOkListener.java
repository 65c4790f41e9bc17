/*
 * Click handler for ConfirmDialog's OK button: passes BUTTON_POSITIVE to the confirm listener when
 * one is set, then always dismisses the dialog.
 */
package com.veltabex.framework.dialog;

import android.content.DialogInterface;
import android.view.View;

class ConfirmOkListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmOkListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
		}
		dialog.dismiss();
	}
}
