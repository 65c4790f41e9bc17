package com.veltabex.minshengok.personal.gesturelock;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.minshengok.base.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Static set of activities kept around the lock screen.
 */
public class LockActivityManager {

	private static Set<BaseActivity> activities = null;

	private static long backPressTime = -1;

	/**
	 * Runs on a correct pattern. It closes the lock screen, keeps the pending activity in the set
	 * and resets the current user's error count.
	 */
	public static synchronized void finishLockActivity(LockActivity activity) {
		activity.finish();
		if (activities == null) {
			activities = new HashSet<BaseActivity>();
		}
		activities.add(LockActivity.sPendingActivity);
		LockActivity.sPendingActivity = null;
		LockPreferences.getInstance().setErrorCount(0);// 验证成功后，抹除错误次数
	}

	public static synchronized void registerActivity(BaseActivity activity) {
		if (activities == null) {
			activities = new HashSet<BaseActivity>();
			activities.add(activity);
		}
	}

	/**
	 * Finishes all activities, then ends the process.
	 */
	public static void exitApp() {
		BaseApplication.finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
