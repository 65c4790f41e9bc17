package com.veltabex.minshengok.personal.gesturelock;

import android.content.Intent;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.user.UserManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Static set of activities kept around the lock screen.
 */
public class LockActivityManager {

	private static Set<BaseActivity> activities = null;

	private static long backPressTime = -1;

	/**
	 * How many of the app's screens are started; 0 while the app is in the background.
	 */
	private static int startedCount = 0;

	/**
	 * Called from every BaseActivity's onStart. When the app comes to the front (no screen was
	 * started) and the logged-in user has the gesture lock on, the lock screen covers this one.
	 */
	public static synchronized void onActivityStarted(BaseActivity activity) {
		if (startedCount++ == 0 && !(activity instanceof LockActivity) && !(activity instanceof LockSetupActivity)
				&& UserManager.isLoggedIn() && LockPreferences.getInstance().isEnabled()) {
			LockActivity.sPendingActivity = activity;
			activity.startActivity(new Intent(activity, LockActivity.class));
		}
	}

	public static synchronized void onActivityStopped(BaseActivity activity) {
		startedCount--;
	}

	/**
	 * Runs on a correct pattern. It closes the lock screen, keeps the pending activity in the set
	 * and resets the current user's error count.
	 */
	public static synchronized void finishLockActivity(LockActivity activity) {
		activity.finish();
		if (activities == null) {
			activities = Collections.newSetFromMap(new WeakHashMap<BaseActivity, Boolean>());
		}
		activities.add(LockActivity.sPendingActivity);
		LockActivity.sPendingActivity = null;
		LockPreferences.getInstance().setErrorCount(0);// 验证成功后，抹除错误次数
	}

	public static synchronized void registerActivity(BaseActivity activity) {
		if (activities == null) {
			activities = Collections.newSetFromMap(new WeakHashMap<BaseActivity, Boolean>());
		}
		activities.add(activity);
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
