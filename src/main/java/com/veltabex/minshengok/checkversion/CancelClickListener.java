/*
 * Click handler for the optional-update dialog's cancel button: closes the dialog, then finishes
 * the update activity without downloading.
 */
package com.veltabex.minshengok.checkversion;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final UpdateActivity activity;
	final Dialog dialog;

	CancelClickListener(UpdateActivity a, Dialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}
}
