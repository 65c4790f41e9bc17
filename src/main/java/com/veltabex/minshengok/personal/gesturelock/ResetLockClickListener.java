/*
 * Confirm handler of the forgotten-password dialog. It wipes the lock settings, marks a forced
 * logout, clears the user and then sends the lock screen to login.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.content.DialogInterface;

class ResetLockClickListener implements DialogInterface.OnClickListener {
	final LockActivity activity;

	ResetLockClickListener(LockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.settings.clear();
		activity.settings.setForceLogout(true);
		activity.logout();
		activity.goToLogin();
	}
}
