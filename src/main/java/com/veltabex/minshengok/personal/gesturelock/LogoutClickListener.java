/*
 * Confirm handler of the dialog shown after five wrong patterns; it sends the lock screen on to
 * login.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.content.DialogInterface;

class LogoutClickListener implements DialogInterface.OnClickListener {
	final LockActivity activity;

	LogoutClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.goToLogin();
	}
}
