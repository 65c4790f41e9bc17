/*
 * Callback that receives a request's VolleyError to report it to the user.
 */
package com.veltabex.framework.network.ui;

import com.android.volley.VolleyError;

public interface ErrorHandler {
	void handle(VolleyError error);
}
