/*
 * Asks the server whether a newer version exists by sending the installed version code, and opens
 * UpdateActivity when an update is due. check must run first, because it sets the activity that
 * handleUpdateInfo and startUpdateActivity use.
 */
package com.veltabex.minshengok.checkversion;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.AppUtil;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.prefs.PreferenceHelper;

public class UpdateChecker {

	Activity activity;
	UpdateInfo updateInfo;

	public void check(Activity activity) {
		this.activity = activity;
		TypedRequestParams request = ApiRequests.checkAppVersion(String
				.valueOf(AppUtil.getVersionCode(activity)));
		RequestManager.forTag(this).add(request,
				new UpdateCallback(this, activity));
	}

	final void handleUpdateInfo() {
		// needUpdate "0" means an update exists, and forceUpdate "0" opens the screen regardless
		// of any ignored version.
		if ("0".equals(updateInfo.needUpdate)) {
			if ("0".equals(updateInfo.forceUpdate)) {
				startUpdateActivity();
			} else {
				String ignoreVersion = PreferenceHelper.getString(activity,
						"ignore", "");
				if (TextUtils.isEmpty(ignoreVersion)) {
					startUpdateActivity();
				} else {
					// An optional update is shown only when the user has not ignored this exact
					// version; an ignored "2.1" hides 2.1 but not 2.2.
					if (!ignoreVersion.equals(updateInfo.version)) {
						startUpdateActivity();
					}
				}
			}
		}
	}

	void startUpdateActivity() {
		Intent intent = new Intent(activity, UpdateActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// UpdateInfo is Serializable, so it travels in the intent as the "up" extra that
		// UpdateActivity reads back.
		intent.putExtra("up", updateInfo);
		activity.startActivity(intent);
	}
}
