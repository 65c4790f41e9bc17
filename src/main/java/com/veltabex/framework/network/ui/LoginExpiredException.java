/*
 * Raised by BaseRequest.parseData for result code "21"; BaseRequest.handleError sends it to the
 * relogin handler.
 */
package com.veltabex.framework.network.ui;

import com.veltabex.framework.network.model.ApiException;
import com.veltabex.framework.network.model.ApiResponse;

public class LoginExpiredException extends ApiException {

	public LoginExpiredException(ApiResponse response) {
		super(response);
	}
}
