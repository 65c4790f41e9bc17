/*
 * Base for signed API calls: buildParams wraps the caller's key/value map in a fixed envelope and
 * returns it to the superclass through getParams. The map becomes hand-built JSON text, optionally
 * AES-encrypted, then signed with secretKey. The reply is read by parseData as a
 * code/message/result object. A success code passes the result string to the subclass's parseBody,
 * code "21" raises LoginExpiredException, and any other code raises ApiException. handleError then
 * turns a LoginExpiredException into a call to the registered relogin handler.
 */
package com.veltabex.framework.network.model;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.veltabex.framework.crypto.AesUtil;
import com.veltabex.framework.crypto.SignUtil;
import com.veltabex.framework.request.RequestCallback;
import com.veltabex.framework.network.ui.LoginExpiredException;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.RequestUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest<T> extends com.veltabex.framework.request.BaseRequest<T> {
	/**
	 * Key passed to SignUtil.sign for every request; it is public and static, so one value is
	 * shared by all requests and can be reassigned at any time.
	 */
	public static String secretKey = "YOUR_SIGN_KEY";
	private String function;
	private String sessionId;
	private boolean encrypt;
	private Map<String, String> params;
	private ApiResponse response;
	private byte[] body;

	/**
	 * Copies sessionId and encrypt from the params object; RequestParams defaults encrypt to true.
	 */
	public BaseRequest(int method, RequestParams requestParams,
					   RequestCallback<T> listener) {
		this(method, requestParams.url, requestParams.function, requestParams.params,
				listener);
		sessionId = requestParams.sessionId;
		encrypt = requestParams.encrypt;
	}

	/**
	 * Used directly, this constructor leaves encrypt false and sessionId null, so the body is sent
	 * in plain text with no session.
	 */
	public BaseRequest(int method, String url, String function,
			Map<String, String> params, RequestCallback<T> listener) {
		super(method, url, null, listener);
		this.function = function;
		this.params = params;
	}

	@Override
	protected Map<String, String> getParams() {
		return buildParams();
	}

	/**
	 * The first body is kept, so later calls return the same bytes without building, logging and
	 * signing the params again.
	 */
	@Override
	public byte[] getBody() throws AuthFailureError {
		if (body == null) {
			body = super.getBody();
		}

		return body;
	}

	@Override
	public T parseData(NetworkResponse response) throws VolleyError {
		// Decoded with the platform default charset, whatever the response headers say.
		String jsonString = new String(response.data);
		try {
			this.response = new ApiResponse();
			JSONObject json = new JSONObject(jsonString);
			// getString throws when any of code, message or result is missing, and that becomes a
			// ParseError.
			this.response.setCode(json.getString("code"));
			this.response.setMessage(json.getString("message"));
			this.response.setResult(json.getString("result"));
		} catch (JSONException e) {
			throw new ParseError(e);
		}

		// Success codes are checked first; "21" is not one of them.
		if (this.response.isSuccess()) {
			return parseBody(this.response.getResult());
		} else if ("21".equals(this.response.getCode())) {
			// relogin
			throw new LoginExpiredException(this.response);
		} else {
			throw new ApiException(this.response);
		}
	}

	abstract public T parseBody(String body) throws VolleyError;

	public Map<String, String> buildParams() {

		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("function", function);
		requestParams.put("appKey", "00001");
		requestParams.put("version", "1.0");

		// A null map is swapped for an empty one, so encodeParams yields "{}".
		if (params == null) {
			params = Collections.emptyMap();
		} else {
			// Null values become "" in the caller's map itself, because encodeParams calls
			// startsWith on every value.
			Iterator<String> it = params.keySet().iterator();
			String key;
			while (it.hasNext()) {
				key = it.next();
				if (params.get(key) == null)
					params.put(key, "");
			}
		}
		String paramString = encodeParams();

		RequestUtil.log(this, "  params=" + paramString);

		// When encrypting, the signature covers the AES text, not the plain JSON.
		if (encrypt) {
			requestParams.put("paramsKey", "0-00001");
			String encryptedString = AesUtil.encrypt(paramString);
			RequestUtil.log(this, "AES result:  " + encryptedString);

			requestParams.put("params", encryptedString);
			requestParams.put("sign", SignUtil.sign(encryptedString, secretKey));
		} else {
			requestParams.put("params", paramString);
			requestParams.put("sign", SignUtil.sign(paramString, secretKey));

		}

		RequestUtil.log(this, "sign:  " + requestParams.get("sign"));
		// The session id is added only when one was supplied.
		if (sessionId != null) {
			requestParams.put("sessionId", sessionId);
		}

		return requestParams;
	}

	/**
	 * Builds JSON by hand, with keys in the map's iteration order and not escaped. A value such as
	 * a=x"y becomes "a":"x\"y", and a value b=[2] stays raw, so the map {a=1, b=[2]} gives
	 * {"a":"1","b":[2]}. Only backslashes and double quotes are escaped.
	 */
	private String encodeParams() {

		String params;
		if (!this.params.isEmpty()) {
			Iterator<String> it = this.params.keySet().iterator();
			StringBuilder builder = new StringBuilder();
			builder.append("{");
			String key;
			String value;
			while (it.hasNext()) {
				key = it.next();
				builder.append("\"").append(key).append("\":");

				value = this.params.get(key);

				// values starting with { or [ are passed through as raw JSON
				if (value.startsWith("{") || value.startsWith("[")) {
					builder.append(value).append(",");
				} else {
					builder.append("\"")
							.append(value.replace("\\", "\\\\").replace("\"", "\\\""))
							.append("\",");
				}
			}

			// Drops the trailing comma; this branch always appended at least one entry, so there
			// is always one to drop.
			builder.deleteCharAt(builder.length() - 1).append("}");

			params = builder.toString();
		} else {
			params = "{}";
		}

		return params;
	}

	/**
	 * Returns true for a LoginExpiredException even when no relogin handler is registered, and
	 * false for every other error.
	 */
	@Override
	public boolean handleError(VolleyError error) {
		boolean handled = false;
		if (error instanceof LoginExpiredException) {
			if (RequestManager.getReloginHandler() != null) {
				RequestManager.getReloginHandler().onRelogin(this);
			}

			handled = true;
		}

		return handled;
	}
}
