/*
 * Plain holder of the settings BaseRequest reads; encryption stays on unless encrypt is cleared.
 */
package com.veltabex.framework.network.model;

import java.util.Map;

public class RequestParams {
	public String url;
	public String function;
	public Map<String, String> params;
	public String sessionId;
	public boolean encrypt = true;
}
