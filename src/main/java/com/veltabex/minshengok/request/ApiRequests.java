/*
 * Static factory methods that each describe one remote call without sending it. Each method fills
 * a fresh HashMap of string parameters, takes a TypedRequestParams from
 * Constants2.createSessionRequest(), and sets the router URL, the dotted function name, the map
 * and the expected response type. The home-page loaders near the top spell this out inline and
 * give the response type as a dataType from a type-token class. The member, shop, address and
 * version calls go through mall() and build(), which give it as a raw dataClass instead. The class
 * keeps no state, so calls can be made in any order and each returns its own parameter map.
 */
package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.checkversion.UpdateInfo;
import com.veltabex.minshengok.mall.bean.AddressList;
import com.veltabex.minshengok.personal.bean.CityListResult;
import com.veltabex.minshengok.personal.bean.CouponListResult;
import com.veltabex.minshengok.personal.bean.MyFeedbackResult;
import com.veltabex.minshengok.personal.bean.MyScan;
import com.veltabex.minshengok.personal.bean.SearchShopByCoordinateContent;
import com.veltabex.minshengok.personal.bean.ShopInfoResult;
import com.veltabex.minshengok.personal.bean.ShopListResult;
import com.veltabex.minshengok.user.bean.EditNickResult;
import com.veltabex.minshengok.user.bean.UploadUserHeadResult;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.user.bean.UserInfoResult;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {

	/**
	 * Takes no caller input and sends a constant status of "1"; the expected response type is
	 * whatever IndexFloorListType's getType() returns.
	 */
	public static TypedRequestParams loadFloorList() {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("status", "1");
		// createSessionRequest() supplies the starting object, so anything it presets is kept
		// unless one of the four assignments below overwrites it.
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.index.indexFloorList";
		trp.params = parmsMap;
		trp.dataType = new IndexFloorListType().getType();
		return trp;
	}
	
	/**
	 * loadButtonList, loadActivityList and loadProductList differ only in function name and
	 * response type. Each sends the caller's floorId under the key "floorID", with that
	 * capitalisation, and a null floorId is stored as a null value because HashMap accepts nulls.
	 */
	public static TypedRequestParams loadButtonList(String floorId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("floorID", floorId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.index.buttonList";
		trp.params = parmsMap;
		trp.dataType = new IndexButtonType().getType();
		return trp;
	}

	public static TypedRequestParams loadActivityList(String floorId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("floorID", floorId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.index.activityList";
		trp.params = parmsMap;
		trp.dataType = new IndexPromotionActivityType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadProductList(String floorId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("floorID", floorId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.index.productList";
		trp.params = parmsMap;
		trp.dataType = new IndexProductType().getType();
		return trp;
	}
	
	/**
	 * Unlike the other loaders this one targets the loan router rather than the mall router, with
	 * the city id sent under "cityId".
	 */
	public static TypedRequestParams loadAreaLoanList(String cityId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("cityId", cityId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://loan.api.example/router";
		trp.function = "loan.getAreaRecommendLoanList";
		trp.params = parmsMap;
		trp.dataType = new IndexFinanceType().getType();
		return trp;
	}
	
	/**
	 * Targets the group-buy router. The city code goes out under the all-lower-case key
	 * "citycode", and both coordinates are passed through as the given strings with no parsing or
	 * range check here.
	 */
	public static TypedRequestParams loadTuanIndex(String cityCode, String latitude, String longitude) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("citycode", cityCode);
		parmsMap.put("latitude", latitude);
		parmsMap.put("longitude", longitude);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://tuan.api.example/router";
		trp.function = "tuan.msok.index";
		trp.params = parmsMap;
		trp.dataType = new IndexGrouponType().getType();
		return trp;
	}
	
	/**
	 * loadBroadcastList, loadNoviceFloor, loadPopularProducts, loadTopicList, loadCarouselInfo and
	 * loadPosterInfo all send the same user and shop ids plus a constant "version". They differ
	 * only in function name, response type and, for the topic list, paging.
	 */
	public static TypedRequestParams loadBroadcastList(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		// The "1.4" literal is repeated in each of the six special-sale loaders, so changing it
		// means editing every one of them.
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.broadcastList";
		trp.params = parmsMap;
		trp.dataType = new IndexTopLineType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadNoviceFloor(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.secondSellNoviceFloor";
		trp.params = parmsMap;
		trp.dataType = new IndexSpecialSaleType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadPopularProducts(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.popularProductList";
		trp.params = parmsMap;
		trp.dataType = new IndexGoodBuyType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadTopicList(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		// Paging is hard-wired to page "1" with size "3", so callers cannot ask for other pages or
		// page sizes through this method.
		parmsMap.put("pageNumber", "1");
		parmsMap.put("pageSize", "3");
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.topicList";
		trp.params = parmsMap;
		trp.dataType = new IndexO2OSubjectType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadCarouselInfo(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.carouselInfoList";
		trp.params = parmsMap;
		trp.dataType = new IndexO2OBannerType().getType();
		return trp;
	}
	
	public static TypedRequestParams loadPosterInfo(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("version", "1.4");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.specialSale.posterInfo";
		trp.params = parmsMap;
		// Only this loader takes its response type from GenericObjectType rather than a
		// loader-specific type class.
		trp.dataType = new GenericObjectType().getType();
		return trp;
	}

	/**
	 * Shared tail of the dataClass-style requests. It fills the same slots as the inline loaders
	 * but records the response as a raw Class in dataClass and leaves dataType as
	 * createSessionRequest() left it. The map is stored by reference, so later changes a caller
	 * makes to it show in the request.
	 */
	private static TypedRequestParams build(String url, String function, Map<String, String> parmsMap, Class dataClass) {
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = url;
		trp.function = function;
		trp.params = parmsMap;
		trp.dataClass = dataClass;
		return trp;
	}

	/**
	 * Hard-wires the mall router URL, so the member, store, address and version calls name only
	 * the function, parameters and response class.
	 */
	private static TypedRequestParams mall(String function, Map<String, String> parmsMap, Class dataClass) {
		return build("http://mall.api.example/router", function, parmsMap, dataClass);
	}

	/**
	 * 登录
	 * @param mobile 手机号
	 * @param password 密码
	 */
	public static TypedRequestParams login(String mobile, String password) {
		// Mobile and password go into the map exactly as given, with no trimming or emptiness
		// check here, and the response is expected as a User.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("password", password);
		return mall("member.login", parmsMap, User.class);
	}

	/**
	 * 注册
	 * @param mobile 手机号
	 * @param password 密码
	 * @param userName 用户名
	 * @param validCode 短信验证码
	 * @param communityShopId 便利店id
	 * @param invitationCode 邀请码
	 */
	public static TypedRequestParams register(String mobile, String password, String userName, String validCode, String communityShopId, String invitationCode) {
		// All six values are put even when null or empty, since nothing here filters them; a
		// missing invitation code still occupies the "invitationCode" key.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("password", password);
		parmsMap.put("userName", userName);
		parmsMap.put("validCode", validCode);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("invitationCode", invitationCode);
		return mall("member.register", parmsMap, User.class);
	}

	/**
	 * 发送短信验证码
	 * @param mobile 手机号
	 * @param type 1 注册, 2 找回密码
	 */
	public static TypedRequestParams sendSms(String mobile, String type) {
		// type is not checked against the two documented codes, so any other string is sent
		// unchanged.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("type", type);
		return mall("member.sendSms", parmsMap, User.class);
	}

	/**
	 * 找回密码(短信验证码)
	 */
	public static TypedRequestParams modifyPassword(String mobile, String password, String userName, String validCode) {
		// Sends the new password together with the SMS code and user name; unlike updatePassword
		// it takes no old password.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("mobile", mobile);
		parmsMap.put("password", password);
		parmsMap.put("userName", userName);
		parmsMap.put("validCode", validCode);
		return mall("member.modifyPassword", parmsMap, User.class);
	}

	/**
	 * 修改登录密码
	 */
	public static TypedRequestParams updatePassword(String userName, String oldPassword, String newPassword) {
		// Expects a plain Object as its response, as do updateShopId, cleanByCartKey and the
		// address add, update, setDefault and delete calls.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userName", userName);
		parmsMap.put("oldPassword", oldPassword);
		parmsMap.put("newPassword", newPassword);
		return mall("member.updatePassword", parmsMap, Object.class);
	}

	/**
	 * 会员信息(当前会话)
	 */
	public static TypedRequestParams getMemberInfo() {
		// Passes a fresh empty map rather than null, so no member id travels in the parameters;
		// getRecommendMember and getAreaList do the same.
		return mall("member.getMemberInfo", new HashMap<String, String>(), UserInfoResult.class);
	}

	/**
	 * 上传头像
	 * @param memberId 用户id
	 * @param iconData Base64 的 jpg 图片
	 */
	public static TypedRequestParams uploadIcon(String memberId, String iconData) {
		// The encoded image is placed in the map as one string value, unchanged; no encoding,
		// resizing or size check happens here.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("memberId", memberId);
		parmsMap.put("iconData", iconData);
		return mall("member.uploadIcon", parmsMap, UploadUserHeadResult.class);
	}

	/**
	 * 修改昵称
	 */
	public static TypedRequestParams updateNickName(String memberId, String nickName) {
		// The nickname is sent as given, with no length or emptiness check here.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("memberId", memberId);
		parmsMap.put("nickName", nickName);
		return mall("member.updateNickName", parmsMap, EditNickResult.class);
	}

	/**
	 * 我的邀请(当前会话)
	 */
	public static TypedRequestParams getRecommendMember() {
		return mall("member.getRecommendMember", new HashMap<String, String>(), MyScan.class);
	}

	/**
	 * 意见反馈
	 */
	public static TypedRequestParams addFeedback(String userId, String questionInfo) {
		// Feedback text is sent unchanged under "questionInfo"; an empty string is still sent.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("questionInfo", questionInfo);
		return mall("member.addFeedback", parmsMap, MyFeedbackResult.class);
	}

	/**
	 * 我的优惠券
	 * @param status 1 未使用, 2 已使用, 3 已过期
	 */
	public static TypedRequestParams getCouponList(String userId, String status) {
		// status is passed through without being checked against the three documented values, so
		// any other string reaches the request unchanged.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("status", status);
		return mall("member.couponList", parmsMap, CouponListResult.class);
	}

	/**
	 * 绑定配送门店
	 */
	public static TypedRequestParams updateShopId(String userId, String communityShopId) {
		// Sends only the user and shop ids; clearing the cart when the shop changes is the
		// separate cleanByCartKey request.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("communityShopId", communityShopId);
		return mall("member.updateShopId", parmsMap, Object.class);
	}

	/**
	 * 清空购物车(切换门店)
	 */
	public static TypedRequestParams cleanByCartKey(String member, String cartKey) {
		// Calls build directly because this function sits on the trade router, not the mall
		// router. The user id goes under the key "member", as in the TradeRequests cart calls.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("member", member);
		parmsMap.put("cartKey", cartKey);
		return build("https://trade.api.example/router", "trade.cleanByCartKey", parmsMap, Object.class);
	}

	/**
	 * 门店信息
	 */
	public static TypedRequestParams getCommunityShopInfo(String communityShopId) {
		// The shop id is the only parameter, and the reply is expected as a ShopInfoResult.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("communityShopId", communityShopId);
		return mall("store.shop.communityShopInfo", parmsMap, ShopInfoResult.class);
	}

	/**
	 * 附近门店(按距离)
	 */
	public static TypedRequestParams searchShopByCoordinate(String longitude, String latitude) {
		// Longitude comes before latitude in the argument list, the reverse of loadTuanIndex.
		// Swapped arguments still compile but send each coordinate under the other's key.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("longitude", longitude);
		parmsMap.put("latitude", latitude);
		return mall("store.shop.searchShopByCoordinate", parmsMap, SearchShopByCoordinateContent.class);
	}

	/**
	 * 默认门店(最近的一家)
	 */
	public static TypedRequestParams searchDefaultShop(String longitude, String latitude) {
		// Same parameters and response class as searchShopByCoordinate; only the function name
		// differs.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("longitude", longitude);
		parmsMap.put("latitude", latitude);
		return mall("store.shop.searchDefaultShop", parmsMap, SearchShopByCoordinateContent.class);
	}

	/**
	 * 区县的门店列表
	 */
	public static TypedRequestParams getCommunityShopList(String districtCode) {
		// Filters by district code alone; no city code or coordinates are sent.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("districtCode", districtCode);
		return mall("store.shop.communityShopList", parmsMap, ShopListResult.class);
	}

	/**
	 * 有门店的城市及区县
	 */
	public static TypedRequestParams getAreaList() {
		return mall("store.area.cityList", new HashMap<String, String>(), CityListResult.class);
	}

	/**
	 * 收货地址列表
	 */
	public static TypedRequestParams getAddressList(String userId) {
		// Lists addresses by user id only and expects an AddressList.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		return mall("member.address.list", parmsMap, AddressList.class);
	}

	/**
	 * 新增收货地址
	 */
	public static TypedRequestParams addAddress(String userId, String name, String mobile, String address, String defaultFlag, String areaId, String areaCode, String zipCode) {
		// defaultFlag, areaId, areaCode and zipCode are plain strings passed through unchecked.
		// updateAddress sends the same eight keys plus the address id under "id".
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("name", name);
		parmsMap.put("mobile", mobile);
		parmsMap.put("address", address);
		parmsMap.put("defaultFlag", defaultFlag);
		parmsMap.put("areaId", areaId);
		parmsMap.put("areaCode", areaCode);
		parmsMap.put("zipCode", zipCode);
		return mall("member.address.add", parmsMap, Object.class);
	}

	/**
	 * 修改收货地址
	 */
	public static TypedRequestParams updateAddress(String id, String userId, String name, String mobile, String address, String defaultFlag, String areaId, String areaCode, String zipCode) {
		// Every field is sent, not only the changed ones, so a caller editing one field still has
		// to supply all the others.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("id", id);
		parmsMap.put("userId", userId);
		parmsMap.put("name", name);
		parmsMap.put("mobile", mobile);
		parmsMap.put("address", address);
		parmsMap.put("defaultFlag", defaultFlag);
		parmsMap.put("areaId", areaId);
		parmsMap.put("areaCode", areaCode);
		parmsMap.put("zipCode", zipCode);
		return mall("member.address.update", parmsMap, Object.class);
	}

	/**
	 * 设置默认地址
	 * @param defaultFlag 1 默认, 0 取消默认
	 */
	public static TypedRequestParams setDefaultAddress(String userId, String id, String defaultFlag) {
		// Sends both the user id and the address id, while deleteAddress sends only the address
		// id.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("id", id);
		parmsMap.put("defaultFlag", defaultFlag);
		return mall("member.address.setDefault", parmsMap, Object.class);
	}

	/**
	 * 删除收货地址
	 */
	public static TypedRequestParams deleteAddress(String id) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("id", id);
		return mall("member.address.delete", parmsMap, Object.class);
	}

	/**
	 * 检查新版本
	 * @param versionCode 当前版本号
	 */
	public static TypedRequestParams checkAppVersion(String versionCode) {
		// The platform is a constant "android", and versionCode is sent as the caller's string
		// with no numeric parse here.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("versionCode", versionCode);
		parmsMap.put("platform", "android");
		return mall("app.checkVersion", parmsMap, UpdateInfo.class);
	}
}
