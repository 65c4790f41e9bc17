/*
 * Builds the request that asks the router endpoint for the areas one level below a given area
 * code. It starts from a session request, then sets the endpoint, function name, params and reply
 * type.
 */
package com.veltabex.minshengok.api;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.request.Constants2;

import java.util.HashMap;
import java.util.Map;

public class AreaApi {

	/**
	 * 下级地区(省、市、区县)
	 * @param parentAreaCode 上级地区编码, 空为全部省份
	 */
	public static TypedRequestParams getChildAreas(String parentAreaCode) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		// Per the doc above, an empty code asks for all provinces.
		parmsMap.put("parentAreaCode", parentAreaCode);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.area.childAreas";
		trp.params = parmsMap;
		// Sets the type that the reply's data is parsed into.
		trp.dataType = new DeliverAddressListTypeToken().getType();
		return trp;
	}
}
