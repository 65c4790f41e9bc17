/*
 * Dialog button handler that finishes the update activity held by the given UpdateListenerImpl
 * after a non-forced download fails.
 */
package com.veltabex.minshengok.checkversion;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
	final UpdateListenerImpl listener;

	ExitClickListener(UpdateListenerImpl l) {
		listener = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.finish();
	}
}
