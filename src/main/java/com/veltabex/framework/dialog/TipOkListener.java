/*
 * Click handler for TipDialog's OK button: notifies the optional listener with BUTTON_POSITIVE,
 * then dismisses the dialog.
 */
package com.veltabex.framework.dialog;

import android.content.DialogInterface;
import android.view.View;

class TipOkListener implements View.OnClickListener {
    final TipDialog dialog;

    TipOkListener(TipDialog dialog) {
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
