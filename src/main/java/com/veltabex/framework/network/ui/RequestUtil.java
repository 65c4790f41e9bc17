package com.veltabex.framework.network.ui;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.veltabex.framework.network.model.ApiException;
import com.veltabex.framework.util.Logger;

/**
 * Request log lines and the text shown for each kind of request error.
 */
public class RequestUtil {

	public static void log(Request<?> request, String msg) {
		Logger.logInfo("Net", request.getUrl() + " " + msg);
	}

	/**
	 * The server's own message for an API error, otherwise a text for the kind of failure.
	 */
	public static String getErrorMessage(VolleyError error) {
		if (error instanceof ApiException) {
			return error.getMessage();
		} else if (error instanceof TimeoutError) {
			return "网络连接超时，请稍后重试";
		} else if (error instanceof NoConnectionError) {
			return "网络连接失败，请检查网络设置";
		} else if (error instanceof ServerError) {
			return "服务器繁忙，请稍后重试";
		} else if (error instanceof ParseError) {
			return "数据解析出错";
		} else if (error instanceof NetworkError) {
			return "网络异常，请稍后重试";
		}
		return "请求失败，请稍后重试";
	}
}
