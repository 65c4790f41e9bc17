/*
 * Volley error built straight from a network response, adding nothing beyond VolleyError.
 */
package com.veltabex.framework.network.ui;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;

public class NetworkErrorWrapper extends VolleyError {

	public NetworkErrorWrapper(NetworkResponse response) {
		super(response);
	}
}
