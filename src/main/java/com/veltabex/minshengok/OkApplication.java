package com.veltabex.minshengok;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.minshengok.user.UserManager;

/**
 * The manifest's application: the framework's start, then the stored user and shop.
 */
public class OkApplication extends BaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		UserManager.init(this);
	}
}
