/*
 * Dialog button handler used after a forced-update download fails. It calls OkApplication.exitApp
 * and then kills the current process.
 */
package com.veltabex.minshengok.checkversion;

import android.content.DialogInterface;

import com.veltabex.minshengok.OkApplication;

class KillProcessClickListener implements DialogInterface.OnClickListener {
	final UpdateListenerImpl listener;

	KillProcessClickListener(UpdateListenerImpl l) {
		listener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		OkApplication.exitApp();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
