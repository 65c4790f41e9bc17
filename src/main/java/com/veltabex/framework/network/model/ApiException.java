package com.veltabex.framework.network.model;

import com.a.a.ab;

/**
 * Keeps the whole ApiResponse and passes the server's message to the superclass constructor.
 */
public class ApiException extends ab {
	private ApiResponse response;

	public ApiException(ApiResponse response) {
		super(response.getMessage());
		this.response = response;
	}
}
