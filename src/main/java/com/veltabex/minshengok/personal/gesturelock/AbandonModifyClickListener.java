/*
 * Confirm handler of the abandon-modify dialog: it finishes the held activity and changes no
 * stored lock setting.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.app.Activity;
import android.content.DialogInterface;

final class AbandonModifyClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	AbandonModifyClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
