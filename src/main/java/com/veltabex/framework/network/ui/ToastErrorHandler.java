/*
 * Shows each error's message, from RequestUtil.getErrorMessage, as a toast on the application
 * context, so no activity is needed.
 */
package com.veltabex.framework.network.ui;

import com.android.volley.VolleyError;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.util.ToastUtil;

public class ToastErrorHandler implements ErrorHandler {
	public ToastErrorHandler() {

	}

	@Override
	public void handle(VolleyError error) {
		ToastUtil.showToast(BaseApplication.getInstance(), RequestUtil
				.getErrorMessage(error));
	}
}
