package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests {

	public static TypedRequestParams loadFloorList() {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("status", "1");
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.index.indexFloorList";
		trp.params = parmsMap;
		trp.dataType = new IndexFloorListType().getType();
		return trp;
	}
	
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
	
	public static TypedRequestParams loadBroadcastList(String currentUserId, String communityShopId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("currentUserId", currentUserId);
		parmsMap.put("communityShopId", communityShopId);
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
		trp.dataType = new GenericObjectType().getType();
		return trp;
	}
}
