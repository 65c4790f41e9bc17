/*
 * Builds the request for the member's default shipping address. It takes a session request from
 * Constants2, then fills in the router url, the function name, the userId parameter and the class
 * the reply is parsed into.
 */
package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.mall.bean.AddressList;

import java.util.HashMap;
import java.util.Map;

public class AddressRequests {

	/**
	 * 默认收货地址, 没有默认地址时为空
	 * @param userId 用户id
	 */
	public static TypedRequestParams getDefaultAddress(String userId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "member.address.default";
		trp.params = parmsMap;
		trp.dataClass = AddressList.AddressResponseListEntity.class;
		return trp;
	}
}
