/*
 * Builds TypedRequestParams for the mall's catalogue calls: category list, hot search words,
 * product search and its filter options, stock and purchase-limit check, product detail, stock
 * count and product HTML information. Each method takes a session request from
 * Constants2.createSessionRequest and sets the same router url. It then names the remote function,
 * attaches a map of string parameters and says how to parse the reply: as a class in dataClass, or
 * as a type in dataType taken from a TypeToken subclass. Nothing is sent here; callers pass the
 * result on.
 */
package com.veltabex.minshengok.request;

import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.minshengok.index.bean.CategoryResult;
import com.veltabex.minshengok.mall.bean.FilterContent;
import com.veltabex.minshengok.mall.bean.HotKeys;
import com.veltabex.minshengok.mall.bean.ProductListResult;

import java.util.HashMap;
import java.util.Map;

public class MallApiRequests {

	/**
	 * 分类列表(一级分类及其二级分类)
	 * @param userId 用户id, 未登录为空
	 * @param communityShopId 便利店id
	 */
	public static TypedRequestParams getCategoryList(String userId, String communityShopId) {
		// Map keys are the server's parameter names. HashMap accepts null values, so an absent id
		// still goes in under its key.
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("userId", userId);
		parmsMap.put("communityShopId", communityShopId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.category.categoryList";
		trp.params = parmsMap;
		// dataClass names a plain class for the reply; the methods below that need a captured type
		// set dataType instead.
		trp.dataClass = CategoryResult.class;
		return trp;
	}

	/**
	 * 搜索热词
	 */
	public static TypedRequestParams getHotKeys() {
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.search.hotKeys";
		// This call takes no parameters, so it gets an empty map rather than null.
		trp.params = new HashMap<String, String>();
		trp.dataClass = HotKeys.class;
		return trp;
	}

	/**
	 * Shared by searchProducts and filterItems, so both send the same ten keys and the filter
	 * options match the search they belong to.
	 */
	private static Map<String, String> searchParams(String moduleId, String categoryId, String brandId, String keyWord, String attribute, String startPrice, String endPrice,
			String orderType, String pageSize, String pageIndex) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("moduleId", moduleId);
		parmsMap.put("categoryId", categoryId);
		parmsMap.put("brandId", brandId);
		parmsMap.put("keyWord", keyWord);
		parmsMap.put("attribute", attribute);
		parmsMap.put("startPrice", startPrice);
		parmsMap.put("endPrice", endPrice);
		parmsMap.put("orderType", orderType);
		parmsMap.put("pageSize", pageSize);
		parmsMap.put("pageIndex", pageIndex);
		return parmsMap;
	}

	/**
	 * 商品搜索
	 * @param attribute 属性值id, 以|分隔
	 * @param orderType dateDesc/salesDesc/priceAsc/priceDesc
	 */
	public static TypedRequestParams searchProducts(String moduleId, String categoryId, String brandId, String keyWord, String attribute, String startPrice, String endPrice,
			String orderType, String pageSize, String pageIndex) {
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.search.searchProducts";
		// Paging comes only from pageSize and pageIndex, which are passed on as strings unchanged.
		trp.params = searchParams(moduleId, categoryId, brandId, keyWord, attribute, startPrice, endPrice, orderType, pageSize, pageIndex);
		trp.dataClass = ProductListResult.class;
		return trp;
	}

	/**
	 * 筛选条件(品牌、分类、价格、属性), 与搜索同参数
	 */
	public static TypedRequestParams filterItems(String moduleId, String categoryId, String brandId, String keyWord, String attribute, String startPrice, String endPrice,
			String orderType, String pageSize, String pageIndex) {
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.search.filterItems";
		// Same parameters as the search; only the function name and the reply class differ.
		trp.params = searchParams(moduleId, categoryId, brandId, keyWord, attribute, startPrice, endPrice, orderType, pageSize, pageIndex);
		trp.dataClass = FilterContent.class;
		return trp;
	}

	/**
	 * 库存及限购校验
	 * @param skuNo 商品id
	 * @param communitySaleId 特卖会id
	 * @param num 购买数量
	 */
	public static TypedRequestParams isSkuCanBuy(String skuNo, String communitySaleId, String num) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("skuNo", skuNo);
		parmsMap.put("communitySaleId", communitySaleId);
		parmsMap.put("num", num);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.product.isSkuCanBuy";
		trp.params = parmsMap;
		// dataType carries the java.lang.reflect.Type captured by the TypeToken subclass, in place
		// of a class in dataClass.
		trp.dataType = new RepertoryNumAltTypeToken().getType();
		return trp;
	}

	/**
	 * 商品详情
	 */
	public static TypedRequestParams getProductDetail(String productId, String activityNo, String communityShopId, String communitySaleId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productId", productId);
		parmsMap.put("activityNo", activityNo);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("communitySaleId", communitySaleId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.product.productDetail";
		trp.params = parmsMap;
		// The reply is parsed through the type captured by ProductTypeToken, in the same way as
		// isSkuCanBuy.
		trp.dataType = new ProductTypeToken().getType();
		return trp;
	}

	/**
	 * 商品库存
	 */
	public static TypedRequestParams getRepertoryNum(String productId, String communityShopId, String communitySaleId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productId", productId);
		parmsMap.put("communityShopId", communityShopId);
		parmsMap.put("communitySaleId", communitySaleId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.product.repertoryNum";
		trp.params = parmsMap;
		// The reply is parsed through the type captured by RepertoryNumTypeToken.
		trp.dataType = new RepertoryNumTypeToken().getType();
		return trp;
	}

	/**
	 * 商品图文详情(HTML)
	 */
	public static TypedRequestParams getProductInformationUrl(String productId) {
		Map<String, String> parmsMap = new HashMap<String, String>();
		parmsMap.put("productId", productId);
		TypedRequestParams trp = Constants2.createSessionRequest();
		trp.url = "http://mall.api.example/router";
		trp.function = "store.product.productInformation";
		trp.params = parmsMap;
		// The reply is parsed through the type captured by ProductInformationUrlTypeToken.
		trp.dataType = new ProductInformationUrlTypeToken().getType();
		return trp;
	}
}
