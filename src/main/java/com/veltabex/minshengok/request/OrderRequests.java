/*
 * Builds TypedRequestParams for the order router: cancel, paged lists, details and logistics. Each
 * builder fills a fresh String map, sets the router URL and a function name, and sets dataType
 * from a Gson TypeToken so the reply is parsed into the matching bean. The list builders send the
 * same function and fields and differ only in the token used to decode the reply. Where the
 * current user is looked up instead of passed in, a missing login gives an empty string instead of
 * an exception.
 */
package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

import java.util.HashMap;
import java.util.Map;

public class OrderRequests {
	/**
	 * userId and accountLoginId come from the caller, but the user name comes from the logged-in
	 * user, which is "" when there is none.
	 */
	public static TypedRequestParams buildCancelOrderRequest(String orderNo,String userId,String accountLoginId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderNo);
		params.put("userName", getCurrentUserName());
		// These keys are always present but sent empty.
		params.put("reason", "");
		params.put("type", "");
		params.put("methodCode", "");
		params.put("createTime", "");
		params.put("source", "");
		params.put("userId", userId);
		params.put("accountLoginId", accountLoginId);
		TypedRequestParams request=new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function="order.o2ocancel";
		request.params=params;
		// The reply is decoded as OrderCancelResult through its TypeToken subclass.
		request.dataType = new OrderCancelResultTypeToken().getType();
		return request;
	}
	/**
	 * 我的订单
	 */
	public static TypedRequestParams buildOrderListRequest(String orderType, String pageNumber, String pageSize, String accountLoginId,
														   String createTimeBegin, String createTimeEnd) {
		Map<String, String> params = new HashMap<String, String>();
		// Taken from the logged-in user rather than a parameter, and "" when nobody is logged in.
		params.put("userId", getCurrentUserId());
		params.put("orderType", orderType);
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		params.put("accountLoginId", accountLoginId);
		params.put("createTimeBegin", createTimeBegin);
		params.put("createTimeEnd", createTimeEnd);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2olist";
		request.params = params;
		request.dataType = new OrderListNoPayTypeToken().getType();

		return request;
	}
	/**
	 * 我的订单------》待发货
	 */
	public static TypedRequestParams buildOrderListSecondRequest(String orderType, String pageNumber, String pageSize, String accountLoginId,
																 String createTimeBegin, String createTimeEnd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", getCurrentUserId());
		params.put("orderType", orderType);
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		params.put("accountLoginId", accountLoginId);
		params.put("createTimeBegin", createTimeBegin);
		params.put("createTimeEnd", createTimeEnd);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2olist";
		request.params = params;
		// Sends the same request as buildOrderListRequest; only the type used to decode the reply
		// differs.
		request.dataType = new OrderListPayedTypeToken().getType();

		return request;
	}
	/**
	 * 我的订单------》已取消
	 */
	public static TypedRequestParams buildOrderListThirdRequest(String orderType, String pageNumber, String pageSize, String accountLoginId,
																   String createTimeBegin, String createTimeEnd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", getCurrentUserId());
		params.put("orderType", orderType);
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		params.put("accountLoginId", accountLoginId);
		params.put("createTimeBegin", createTimeBegin);
		params.put("createTimeEnd", createTimeEnd);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2olist";
		request.params = params;
		// Again, only the response type sets this builder apart from the other list requests.
		request.dataType = new OrderListCancelTypeToken().getType();

		return request;
	}

	/**
	 * 查询分页--》全部
	 */
	public static TypedRequestParams buildOrderListPagedRequest(String orderType, String pageNumber, String pageSize, String accountLoginId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", getCurrentUserId());
		params.put("orderType", orderType);
		params.put("pageNumber", pageNumber);
		params.put("pageSize", pageSize);
		// Unlike the other list builders, this one sends no creation-time range.
		params.put("accountLoginId", accountLoginId);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2olist";
		request.params = params;
		request.dataType = new OrderListAllTypeToken().getType();

		return request;
	}
	/**
	 * 订单详情
	 * @param userId
	 * @param orderNumber
	 * @return
	 */
	public static TypedRequestParams buildOrderDetailRequest(String userId,String orderNumber) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// Detail type "1" here and "2" in buildOrderDetailTypeTwoRequest; each reply is parsed
		// with a different token.
		params.put("orderDetailType", "1");
		params.put("orderNumber", orderNumber);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2odetail";
		request.params = params;
		request.dataType = new OrderDetailsTypeToken().getType();

		return request;
	}

	public static TypedRequestParams buildOrderDetailTypeTwoRequest(String userId,String orderNumber) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("orderDetailType", "2");
		params.put("orderNumber", orderNumber);

		TypedRequestParams request = new TypedRequestParams();
		request.url = "http://orders.example/router";
		request.function = "order.o2odetail";
		request.params = params;
		request.dataType = new OrderDetailsPayedTypeToken().getType();

		return request;
	}
	/**
	 * 物流
	 * @param orderNo
	 * @return
	 */
	public static TypedRequestParams buildLogisticsRequest(String orderNo) {
		// Needs only the order number and adds no user data.
		TypedRequestParams requestParams = new TypedRequestParams();
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNo", orderNo);
		requestParams.url = "http://orders.example/router";
		requestParams.function = "order.logis";
		requestParams.params = params;
		requestParams.dataType = new LogisticsInfoTypeToken().getType();
		return requestParams;
	}

	/**
	 * Both helpers turn a missing login into "" so the builders never fail for lack of a user.
	 */
	private static String getCurrentUserId() {
		User user = getCurrentUser();
		return user == null ? "" : user.getId();
	}

	private static String getCurrentUserName() {
		User user = getCurrentUser();
		return user == null ? "" : user.getUserName();
	}

	/**
	 * If requireUser throws NoUserException, the trace is printed and null is returned for the
	 * helpers above to replace.
	 */
	private static User getCurrentUser() {
		User user=null;
		try {
			user= UserManager.requireUser();
		} catch (NoUserException e) {
			e.printStackTrace();
		}
		return user;
	}
}
