/*
 * Volley error that carries a failed ApiResponse and uses the response's message as its own
 * message.
 */
package com.veltabex.framework.network.model;

import com.android.volley.VolleyError;

public class ApiException extends VolleyError {
	private ApiResponse response;

	public ApiException(ApiResponse response) {
		super(response.getMessage());
		this.response = response;
	}
}
