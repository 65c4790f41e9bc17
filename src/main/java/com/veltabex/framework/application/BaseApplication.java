/*
 * Keeps a static reference to the application object and a process-wide list of live BaseActivity
 * instances, and sets up the image loader at startup. BaseActivity adds and removes itself from
 * that list. finishAllActivities finishes and forgets every entry. exitApp also releases the
 * network helper and ends the process.
 */
package com.veltabex.framework.application;

import android.app.Application;

import com.veltabex.framework.base.BaseActivity;
import com.veltabex.framework.image.ImageLoader;
import com.veltabex.framework.network.ui.NetworkHelper;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
	private static List<BaseActivity> activities = new LinkedList<BaseActivity>();
	private static BaseApplication instance;
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.init(this);
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	public static List<BaseActivity> getActivities() {
		return activities;
	}

	public static void finishAllActivities() {
		for (BaseActivity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finishWithoutAnimation();
			}
		}
		// Clearing here forgets the finished activities at once; any later remove from their
		// onDestroy finds nothing and leaves the list unchanged.
		activities.clear();
	}

	public static void exitApp() {
		finishAllActivities();
		NetworkHelper.release();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
