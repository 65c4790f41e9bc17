/*
 * When checked, stores the offered version under the "ignore" preference, and when unchecked,
 * stores an empty string. UpdateChecker skips optional updates whose version matches the stored
 * value.
 */
package com.veltabex.minshengok.checkversion;

import android.widget.CompoundButton;

import com.veltabex.minshengok.user.prefs.PreferenceHelper;

class IgnoreCheckListener implements CompoundButton.OnCheckedChangeListener {
	final UpdateActivity activity;

	IgnoreCheckListener(UpdateActivity a) {
		activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			PreferenceHelper.putString(activity.getApplicationContext(),
					"ignore", activity.updateInfo.getVersion());
		} else {
			PreferenceHelper.putString(activity.getApplicationContext(),
					"ignore", "");
		}

	}
}
