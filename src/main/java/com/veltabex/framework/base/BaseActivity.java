/*
 * Registers each activity in BaseApplication's shared list from onCreate until onDestroy, so the
 * application can finish them all at once; finishWithoutAnimation finishes with no exit
 * transition.
 */
package com.veltabex.framework.base;

import android.app.Activity;
import android.os.Bundle;

import com.veltabex.framework.application.BaseApplication;

public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.getActivities().add(BaseActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseApplication.getActivities().remove(this);
	}

	public void finishWithoutAnimation() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
