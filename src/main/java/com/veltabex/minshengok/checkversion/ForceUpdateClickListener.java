/*
 * OK-button handler for the forced-update dialog, which starts the download and leaves the dialog
 * open.
 */
package com.veltabex.minshengok.checkversion;

import android.view.View;

class ForceUpdateClickListener implements View.OnClickListener {
	final UpdateActivity activity;

	ForceUpdateClickListener(UpdateActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.startDownload();
	}
}
