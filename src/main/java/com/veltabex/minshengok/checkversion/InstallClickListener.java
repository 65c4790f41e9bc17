/*
 * OK-button handler for the optional-update dialog: dismisses the dialog first, then starts
 * downloading the new package.
 */
package com.veltabex.minshengok.checkversion;

import android.app.Dialog;
import android.view.View;

class InstallClickListener implements View.OnClickListener {
	final UpdateActivity activity;
	final Dialog dialog;

	InstallClickListener(UpdateActivity a, Dialog d) {
		activity = a;
		dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.startDownload();
	}
}
