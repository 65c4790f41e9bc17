/*
 * Called when a request gets the "21" login-expired code, with the request that failed.
 */
package com.veltabex.framework.network.ui;

import com.veltabex.framework.network.model.BaseRequest;

public interface ReloginHandler {
	void onRelogin(BaseRequest request);
}
