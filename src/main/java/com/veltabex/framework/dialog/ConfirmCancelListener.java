/*
 * Click handler for ConfirmDialog's cancel button: passes BUTTON_NEGATIVE to the dialog's cancel
 * listener when one is set, then dismisses the dialog either way.
 */
package com.veltabex.framework.dialog;

import android.content.DialogInterface;
import android.view.View;

class ConfirmCancelListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmCancelListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
		if (dialog.cancelListener != null) {
            dialog.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		}
		dialog.dismiss();
	}
}
