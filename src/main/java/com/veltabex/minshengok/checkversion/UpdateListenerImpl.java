/*
 * Handles download events for UpdateActivity: shows and updates the progress dialog, and installs
 * the package on success. On failure it shows a tip whose button closes the activity, or exits the
 * whole app for a forced update.
 */
package com.veltabex.minshengok.checkversion;

import com.veltabex.framework.dialog.DialogFactory;

class UpdateListenerImpl implements DownloadListener {

	final UpdateActivity activity;

	UpdateListenerImpl(UpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Progress starts at 0 with a "preparing to download" message.
		this.activity.showProgress(activity, "正在准备下载...", 0);
	}

	@Override
	public void onSuccess(String path) {
		activity.dismissProgress();
		activity.installApk(path);
		// A forced update keeps this activity open under the installer, while an optional one
		// finishes it.
		if (!activity.updateInfo.forceUpdate.equals("0")) {
			activity.finish();
		}
	}

	@Override
	public void onFailure() {
		activity.dismissProgress();
		if (!"0".equals(activity.updateInfo.forceUpdate)) {
			DialogFactory.showTip(activity, "", "下载失败！", "确定",
					new ExitClickListener(this));
		} else {
			DialogFactory.showTip(activity, "", "下载失败！", "确定",
					new KillProcessClickListener(this));
		}
	}

	@Override
	public void onProgress(int percent) {
		String tip = "安装文件已下载" + percent + "%";
		activity.showProgress(activity, tip, percent);
	}
}
