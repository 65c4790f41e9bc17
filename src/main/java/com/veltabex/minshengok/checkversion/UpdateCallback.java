/*
 * Network callback for the version check: a non-null result is stored in the checker, which then
 * decides whether to open the update screen.
 */
package com.veltabex.minshengok.checkversion;

import android.app.Activity;

import com.veltabex.framework.network.ui.BaseTask;

class UpdateCallback extends BaseTask<UpdateInfo> {

	final UpdateChecker checker;

	UpdateCallback(UpdateChecker c, Activity activity) {
		super(activity);
		checker = c;
	}

	@Override
	public void onSuccess(UpdateInfo res) {
		if (res != null) {
			checker.updateInfo = res;
			checker.handleUpdateInfo();
		}
	}
}
