/*
 * Confirm handler of the abandon-setup dialog: finishing the held activity ends setup without
 * touching any stored lock setting.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.app.Activity;
import android.content.DialogInterface;

final class AbandonSetupClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	AbandonSetupClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
