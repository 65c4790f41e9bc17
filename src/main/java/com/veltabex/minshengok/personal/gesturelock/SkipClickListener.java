/*
 * Confirm handler of the skip dialog. It shows the gesture-lock guide text from resources as a
 * toast, then finishes the given activity without saving any lock setting.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.app.Activity;
import android.content.DialogInterface;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;

final class SkipClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	SkipClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.gesture_lock_guide));
		activity.finish();
	}
}
