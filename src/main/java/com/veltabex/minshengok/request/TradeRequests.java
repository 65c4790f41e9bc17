/*
 * Static factories for the cart, pricing, order, payment and bank-card calls on the trade router,
 * plus one bank-number query on a separate router. Each method fills a fresh HashMap of string
 * parameters and returns a TypedRequestParams naming the URL, function and expected response type,
 * without sending anything. The four cart calls, calculateRealtimePrice, cleanCart, pay and
 * payInsurance start from a bare new TypedRequestParams(). splitOrder, createOrder,
 * queryBankNumberInfo, bindBankCard and sendAuthCode start from Constants2.createSessionRequest()
 * instead. The cart and price calls and the bank-number query give their response type through a
 * type token in dataType, while the order and payment calls use dataClass.
 */
package com.veltabex.minshengok.request;

import android.text.TextUtils;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.minshengok.accounts.bean.AccountResponse;
import com.veltabex.minshengok.accounts.bean.OrderResponse;
import com.veltabex.minshengok.pay.bean.BingdingResponse;
import com.veltabex.minshengok.pay.bean.PayInsuranceResponse;
import com.veltabex.minshengok.pay.bean.PayResponse;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;

import java.util.HashMap;
import java.util.Map;

public class TradeRequests {

	/**
	 * 添加到购物车
	 * @param member 用户id
	 * @param cartKey 购物车key
	 * @param activityNo 活动编号
	 * @param communityShopId 便利店id
	 * @param communitySaleId 特卖会id
	 * @param productNo 商品id
	 * @param num 添加数量
	 */
	public static TypedRequestParams addCart(String member, String cartKey, String activityNo, String communityShopId, String communitySaleId, String productNo, String num) {
		// addCart and modifyCart send the same eight keys and differ only in function name and
		// token class. Both set "scope" to the constant "O2O", which callers cannot override.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		parmsMap.put("activityNo", activityNo);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("communitySaleId", communitySaleId);
		parmsMap.put("productNo", productNo);
		parmsMap.put("num", num);
		parmsMap.put("scope", "O2O");
		
		// Built from a bare TypedRequestParams rather than createSessionRequest(), so nothing that
		// factory presets is carried. The user is identified here only by the member and cartKey
		// parameters.
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.addCart";
		trp.params = parmsMap;
		trp.dataType = new AddCartTypeToken().getType();
		return trp;
	}
	
	/**
	 * 修改购物车
	 * @param member 用户id
	 * @param cartKey 购物车key
	 * @param activityNo 活动编号
	 * @param communityShopId 便利店id
	 * @param communitySaleId 特卖会id
	 * @param productNo 商品id
	 * @param num 数量
	 */
	public static TypedRequestParams modifyCart(String member, String cartKey, String activityNo, String communityShopId, String communitySaleId, String productNo, String num) {
		// num is sent as the caller's string, with no check that it is a positive whole number.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		parmsMap.put("activityNo", activityNo);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("communitySaleId", communitySaleId);
		parmsMap.put("productNo", productNo);
		parmsMap.put("num", num);
		parmsMap.put("scope", "O2O");
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.modifyCart";
		trp.params = parmsMap;
		trp.dataType = new ModifyCartTypeToken().getType();
		return trp;
	}
	
	/**
	 * 查询购物车列表
	 * @param member 用户id
	 * @param cartKey 购物车key
	 */
	public static TypedRequestParams getCart(String member, String cartKey) {
		// getCart and queryCartProductNum send the same two keys, member and cartKey. They differ
		// only in function name and in whether the reply is expected as a full ShopCartList or a
		// CartProductNum.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.getCart";
		trp.params = parmsMap;
		trp.dataType = new ShopCartListTypeToken().getType();
		return trp;
	}
	
	/**
	 * 查询购物车商品数量
	 * @param member 用户id
	 * @param cartKey 购物车key
	 */
	public static TypedRequestParams queryCartProductNum(String member, String cartKey) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.queryCartProductNum";
		trp.params = parmsMap;
		trp.dataType = new CartProductNumTypeToken().getType();
		return trp;
	}
	
	/**
	 * 计算实时价格
	 * @param productNos 产品Id列表
	 * @param productNums 产品数量列表
	 * @param communityShopIds 提供产品便利店id
	 * @param communitySaleIds 特卖会id
	 * @param activityNos 活动编号列表
	 */
	public static TypedRequestParams calculateRealtimePrice(String productNos, String productNums, String communityShopIds, String communitySaleIds, String activityNos) {
		// Each list argument is one pre-joined string passed through unchanged. Nothing here
		// checks that the product, quantity, shop, sale and activity lists line up entry for entry
		// or use a common separator.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productNos", productNos);
		parmsMap.put("ProductNums", productNums);
		parmsMap.put("communityShopIds", communityShopIds);
		parmsMap.put("communitySaleIds", communitySaleIds);
		parmsMap.put("activityNos", activityNos);
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.calculateRealtimePrice";
		trp.params = parmsMap;
		trp.dataType = new ProductPriceTypeToken().getType();
		return trp;
	}
	
	/**
	 * 删除购物车里的商品
	 * @param member 用户id
	 * @param productNos 待删除商品id列表
	 * @param cartKey 购物车key
	 */
	public static TypedRequestParams cleanCart(String member, String productNos, String cartKey) {
		// Sends a product list in addition to member and cartKey, unlike
		// ApiRequests.cleanByCartKey, which sends only those two keys. The reply is expected as an
		// AddCart, the same type as addCart and modifyCart.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		parmsMap.put("productNos", productNos);
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.cleanCart";
		trp.params = parmsMap;
		trp.dataType = new CleanCartTypeToken().getType();
		return trp;
	}
	
	/**
	 * 订单拆分接口
	 * @param productNos 产品Id列表
	 * @param productNums 产品数量列表
	 * @param activityNos 活动编号列表
	 * @param communityShopIds 提供产品便利店id
	 * @param communitySaleIds 特卖会id
	 * @param channelIds 下单渠道列表
	 * @param isDiscount 是否使用优惠券
	 */
	public static TypedRequestParams splitOrder(String productNos, String productNums, String activityNos, String communityShopIds, String communitySaleIds, String channelIds, String isDiscount) {
		// Uses the same list keys that createOrder also sends, so the joined strings built for the
		// split can be passed unchanged to the order call.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productNos", productNos);
		parmsMap.put("productNums", productNums);
		parmsMap.put("activityNos", activityNos);
		parmsMap.put("communityShopIds", communityShopIds);
		parmsMap.put("communitySaleIds", communitySaleIds);
		parmsMap.put("channelIds", channelIds);
		parmsMap.put("isDiscount", isDiscount);
		
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.splitOrder";
		trp.params = parmsMap;
		trp.dataClass = AccountResponse.class;
		return trp;
	}
	
	/**
	 * 统一支付接口
	 * @param outTradeNo 订单号
	 * @param user 用户id
	 * @param amount 支付金额
	 * @param payChannel 支付方式
	 * @param orderChannel 订单渠道
	 */
	public static TypedRequestParams pay(String outTradeNo, String user, String amount, String payChannel, String parameters, String orderChannel) {
		// outTradeNo, parameters, payChannel and orderChannel are passed through unchecked; only
		// amount is transformed.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("outTradeNo", outTradeNo);
		parmsMap.put("orderChannel", orderChannel);//订单渠道
		parmsMap.put("user", user);
		// Callers pass amount in the form MoneyFormat.toCents takes, because converting it
		// beforehand would apply the conversion twice; payInsurance and sendAuthCode convert the
		// same way.
		parmsMap.put("amount", MoneyFormat.toCents(amount));
		parmsMap.put("parameters", parameters);
		parmsMap.put("payChannel", payChannel);//支付方式
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.pay";
		trp.params = parmsMap;
		trp.dataClass = PayResponse.class;
		return trp;
	}

	/**
	 * 统一支付接口(购买保险)
	 * @param outTradeNo 订单id
	 * @param user 用户id
	 * @param amount 支付金额
	 * @param payChannel 支付方式
	 */
	public static TypedRequestParams payInsurance(String outTradeNo, String user, String amount, String payChannel, String parameters, String orderChannel) {
		// Sends the same six keys to the same trade.pay function as pay; the only difference is
		// that the reply is expected as PayInsuranceResponse instead of PayResponse.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("outTradeNo", outTradeNo);
		parmsMap.put("orderChannel", orderChannel);
		parmsMap.put("user", user);
		parmsMap.put("amount", MoneyFormat.toCents(amount));
		parmsMap.put("parameters", parameters);
		parmsMap.put("payChannel", payChannel);
		
		TypedRequestParams trp = new TypedRequestParams();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.pay";
		trp.params = parmsMap;
		trp.dataClass = PayInsuranceResponse.class;
		return trp;
	}
	
	/**
	 * 创建订单
	 * @param productNos 产品Id列表
	 * @param productNums 产品数量列表
	 * @param activityNos 活动编号列表
	 * @param communityShopIds 提供产品便利店id
	 * @param communitySaleIds 特卖会id
	 * @param channelIds 下单渠道列表
	 * @param isDiscount 是否使用优惠券
	 */
	public static TypedRequestParams createOrder(String productNos, String productNums, String depositList, String couponCode, String receiveUserName, String mobilePhone, String sendDate, 
			String zipCode, String provinceName, String provinceCode, String cityCode, String cityName, String detailAddress, String areaCode, String areaName, 
			String member, String userName, String paymentMehod, String paymentMehodName, String shippingMethod, String shippingMethodName, String isInvoice, String invoiceTitleType, String invoiceTitle, String invoiceContent,
			String orderSource, String message, 
			String activityNos, String communityShopIds, String communitySaleIds, String channelIds, String isDiscount) {
		// The 32 arguments are all positional Strings, so two swapped arguments still compile
		// silently; the key names below are the only guide to which value is which.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productNos", productNos);
		parmsMap.put("productNums", productNums);
		// Only depositList, couponCode and sendDate are optional. TextUtils.isEmpty treats null
		// and "" alike, so a couponCode of null or "" leaves the key out while "C1" is sent. Every
		// other argument is put even when null.
		if(!TextUtils.isEmpty(depositList)) parmsMap.put("depositList", depositList);//预存款
		if(!TextUtils.isEmpty(couponCode)) parmsMap.put("couponCode", couponCode);//优惠券
		parmsMap.put("receiveUserName", receiveUserName);//收货人
		parmsMap.put("mobilePhone", mobilePhone);//手机号
		if(!TextUtils.isEmpty(sendDate)) parmsMap.put("sendDate", sendDate);//送货时间
		parmsMap.put("zipCode", zipCode);//邮编
		parmsMap.put("provinceName", provinceName);//省
		parmsMap.put("provinceCode", provinceCode);
		parmsMap.put("cityCode", cityCode);
		parmsMap.put("cityName", cityName);
		parmsMap.put("detailAddress", detailAddress);//详细地址
		parmsMap.put("areaCode", areaCode);
		parmsMap.put("areaName", areaName);
		parmsMap.put("member", member);//用户id
		parmsMap.put("userName", userName);//用户名
		parmsMap.put("paymentMehod", paymentMehod);//支付方式
		parmsMap.put("paymentMehodName", paymentMehodName);//支付方式名称
		parmsMap.put("shippingMethod", shippingMethod);//配送方式
		parmsMap.put("shippingMethodName", shippingMethodName);//配送方式名称
		parmsMap.put("isInvoice", isInvoice);//是否开发票
		parmsMap.put("invoiceTitleType", invoiceTitleType);//发票抬头类型
		parmsMap.put("invoiceTitle", invoiceTitle);//发票抬头
		parmsMap.put("invoiceContent", invoiceContent);//发票内容
		parmsMap.put("orderSource", orderSource);//订单来源
		parmsMap.put("message", message);//用户留言
		parmsMap.put("activityNos", activityNos);
		parmsMap.put("communityShopIds", communityShopIds);
		parmsMap.put("communitySaleIds", communitySaleIds);
		parmsMap.put("channelIds", channelIds);
		parmsMap.put("isDiscount", isDiscount);
		
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.createOrder";
		trp.params = parmsMap;
		trp.dataClass = OrderResponse.class;
		return trp;
	}
	
	/**
	 * 查询银行卡信息
	 * @param userId 用户id
	 */
	public static TypedRequestParams queryBankNumberInfo(String userId) {
		// The only call in this class aimed at the ins router. It takes just a user id and expects
		// the type that BankNumberInfoTypeToken reports.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "https://ins.api.example/router";
		trp.function = "service.queryBankNumberInfo";
		trp.params = parmsMap;
		trp.dataType = new BankNumberInfoTypeToken().getType();
		return trp;
	}
	/**
	 * 绑卡
	 * @param user 用户id
	 */
	public static TypedRequestParams bindBankCard(String user, String pack, String additional) {
		// Like sendAuthCode it starts from createSessionRequest() and names its response through
		// dataClass, here BingdingResponse, with the user id under "user".
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("user", user);
		
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.byht.binnding";
		trp.params = parmsMap;
		trp.dataClass = BingdingResponse.class;
		return trp;
	}
	
	/**
	 * 支付短信发送
	 * @param custId 用户id
	 * @param phoneNo 手机号
	 * @param cardNo 银行卡号
	 */
	public static TypedRequestParams sendAuthCode(String merOrderId, String custId, String phoneNo, String amount, String exists, String custName, String custIdNo, 
			String bankNo, String cardNo, String storableCardNo, String cardType, String expiredDate, String cvv2) {
		// All thirteen arguments are put into the map. amount is converted by MoneyFormat.toCents
		// as in pay, and the rest, including card number, expiry date and cvv2, are sent as given
		// with no format checks here.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("merOrderId", merOrderId);
		parmsMap.put("custId", custId);
		parmsMap.put("phoneNo", phoneNo);
		parmsMap.put("amount", MoneyFormat.toCents(amount));
		parmsMap.put("exists", exists);
		parmsMap.put("custName", custName);
		parmsMap.put("custIdNo", custIdNo);
		parmsMap.put("bankNo", bankNo);
		parmsMap.put("cardNo", cardNo);
		parmsMap.put("storableCardNo", storableCardNo);
		parmsMap.put("cardType", cardType);
		parmsMap.put("expiredDate", expiredDate);
		parmsMap.put("cvv2", cvv2);
		
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "https://trade.api.example/router";
		trp.function = "trade.byht.sendAuth";
		trp.params = parmsMap;
		trp.dataClass = PaySmsResponse.class;
		return trp;
	}
}
