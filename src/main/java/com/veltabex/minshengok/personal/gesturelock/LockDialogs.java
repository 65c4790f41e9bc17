/*
 * Shows the three confirmation dialogs used around lock setup. Each confirm button gets a listener
 * that finishes the given activity, and each cancel button gets no listener.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.dialog.DialogFactory;

public class LockDialogs {
	public static void showSkipDialog(Activity activity) {
		DialogFactory.showConfirm(activity, "", activity.getResources().getString(R.string.gesture_lock_skip_tip), "跳过",
				new SkipClickListener(activity), "取消", null);
	}

	public static void showAbandonModifyDialog(Activity activity) {
		DialogFactory.showConfirm(activity, "", "放弃修改密码？", "确定", new AbandonModifyClickListener(activity), "取消", null);
	}

	public static void showAbandonSetupDialog(Activity activity) {
		DialogFactory.showConfirm(activity, "", "放弃设置密码？", "确定", new AbandonSetupClickListener(activity), "取消", null);
	}
}
