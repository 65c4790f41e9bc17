/*
 * Shared web page names, native-function query fragments and a protocol page URL, plus a factory
 * for requests that carry the current session id.
 */
package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.user.UserManager;

public class Constants2 {

	public static String protocolUrl;

	static {
		protocolUrl = "http://portal.example/page/app/protocol/protocolPage_hms.html";
	}

	public static String shoppingFunction = "nativeFunction=shopping";
	public static String earnFunction = "nativeFunction=earn";
	public static String lifeFunction = "nativeFunction=life";

	public static String universalSuccessPage = "univeralSuccess.html";
	public static String payBangkaFailPage = "pay-bangka-fail.html";
	public static String paySuccessPage = "pay-succe.html";

	public static TypedRequestParams createSessionRequest(){
		TypedRequestParams request = new TypedRequestParams();
		// Any exception while reading the user is swallowed, and the request is returned with
		// sessionId left unassigned.
		try {
			request.sessionId = UserManager.getUser().getSessionId();
		} catch (Exception e) {
		}
		return request;
	}

}
