package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Named;
import server.Store.Product;
import server.Store.Promotion;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers: the home floors (mall.api store.index.* and
 * store.specialSale.*, loan.api, tuan.api), categories, search, filter and product calls.
 */
class MallApi {
	static final String MALL = "mall.api.example";
	static final long DAY = 24L * 3600 * 1000;

	static void register() {
		ApiServer.on(MALL, "store.index.indexFloorList", MallApi::floorList);
		ApiServer.on(MALL, "store.index.buttonList", MallApi::buttonList);
		ApiServer.on(MALL, "store.index.activityList", MallApi::activityList);
		ApiServer.on(MALL, "store.index.productList", MallApi::floorProducts);
		ApiServer.on(MALL, "store.specialSale.broadcastList", MallApi::broadcastList);
		ApiServer.on(MALL, "store.specialSale.secondSellNoviceFloor", c -> m("floorInfoList", c.store.d.noviceFloor));
		ApiServer.on(MALL, "store.specialSale.popularProductList", MallApi::popularProducts);
		ApiServer.on(MALL, "store.specialSale.topicList", MallApi::topicList);
		ApiServer.on(MALL, "store.specialSale.carouselInfoList", c -> m("saleType", "1", "carouseList", c.store.d.carousels));
		ApiServer.on(MALL, "store.specialSale.posterInfo", c -> c.store.d.poster);
		ApiServer.on("loan.api.example", "loan.getAreaRecommendLoanList", MallApi::loans);
		ApiServer.on("tuan.api.example", "tuan.msok.index", MallApi::tuanIndex);
		ApiServer.on(MALL, "store.category.categoryList", MallApi::categoryList);
		ApiServer.on(MALL, "store.search.hotKeys", c -> m("hotKey", c.store.d.hotWords));
		ApiServer.on(MALL, "store.search.searchProducts", MallApi::searchProducts);
		ApiServer.on(MALL, "store.search.filterItems", MallApi::filterItems);
		ApiServer.on(MALL, "store.product.isSkuCanBuy", MallApi::isSkuCanBuy);
		ApiServer.on(MALL, "store.product.productDetail", MallApi::productDetail);
		ApiServer.on(MALL, "store.product.repertoryNum", MallApi::repertoryNum);
		ApiServer.on(MALL, "store.product.productInformation", MallApi::productInformation);
	}

	static List<JsonObject> byFloor(List<JsonObject> items, Call c) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject o : items) {
			if (String.valueOf(o.get("floorId").getAsInt()).equals(c.s("floorID"))) {
				list.add(o);
			}
		}
		return list;
	}

	static Comparator<JsonObject> byOrders() {
		return (a, b) -> a.get("orders").getAsInt() - b.get("orders").getAsInt();
	}

	// ---- home ----

	static Object floorList(Call c) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonObject f : c.store.d.floors) {
			if (c.s("status").isEmpty() || String.valueOf(f.get("status").getAsInt()).equals(c.s("status"))) {
				list.add(f);
			}
		}
		list.sort(byOrders());
		return m("list", list);
	}

	static Object buttonList(Call c) {
		List<JsonObject> list = byFloor(c.store.d.buttons, c);
		list.sort(byOrders());
		return m("list", list);
	}

	static Object activityList(Call c) {
		return m("list", byFloor(c.store.d.activities, c));
	}

	static Object floorProducts(Call c) {
		List<Object> list = new ArrayList<Object>();
		int floorId = c.i("floorID", 0);
		for (Product p : c.store.d.products) {
			if (p.popular) {
				list.add(m("id", Integer.parseInt(p.id), "platform", 1, "marketPrice", p.marketPrice, "floorId", floorId,
						"imageUrl", Store.image(p, 1, "medium"), "orders", list.size() + 1, "productPrice", p.price,
						"productName", p.name, "productId", p.id));
			}
		}
		return m("list", list);
	}

	static Object broadcastList(Call c) {
		List<Object> list = new ArrayList<Object>();
		for (JsonObject b : c.store.d.broadcasts) {
			list.add(m("broadcastTitle", b.get("title").getAsString(), "broadcastUrl", b.get("url").getAsString()));
		}
		return m("broadcastList", list);
	}

	static String saleStart() {
		return Store.time(Store.parseTime("2024-01-01"));
	}

	static String saleEnd() {
		return Store.time(Store.parseTime(Store.time(System.currentTimeMillis() + 30 * DAY).substring(0, 10)));
	}

	static String reductions(Product p, Call c, boolean names) {
		StringBuilder sb = new StringBuilder();
		for (String id : p.promotions) {
			Promotion pr = c.store.promotion(id);
			sb.append(sb.length() == 0 ? "" : ",").append(names ? pr.name : pr.id);
		}
		return sb.toString();
	}

	static Object popularProducts(Call c) {
		List<Object> list = new ArrayList<Object>();
		String saleId = c.store.d.saleId;
		for (Product p : c.store.d.products) {
			if (p.popular) {
				list.add(m("communitySaleId", saleId, "saleType", "1", "communityStartTime", saleStart(), "communityEndTime", saleEnd(),
						"productImageUrl", Store.image(p, 1, "medium"), "skuNo", p.id, "productName", p.name,
						"marketPrice", Store.money(p.marketPrice), "memberPrice", Store.money(p.memberPrice),
						"availableStock", String.valueOf(p.stock), "reductionId", reductions(p, c, false),
						"reductionName", reductions(p, c, true), "serverSystemTime", Store.time(System.currentTimeMillis()),
						"reductionList", reductions(p, c, true), "activityNo", Store.activityNo(p)));
			}
		}
		return m("saleType", "1", "communitySaleId", saleId, "productList", list);
	}

	static Object topicList(Call c) {
		int page = Math.max(1, c.i("pageNumber", 1));
		int size = Math.max(1, c.i("pageSize", 10));
		List<JsonObject> topics = c.store.d.topics;
		List<Object> list = new ArrayList<Object>();
		for (int i = (page - 1) * size; i < Math.min(topics.size(), page * size); i++) {
			JsonObject t = topics.get(i);
			list.add(m("communitySaleId", t.get("communitySaleId").getAsString(), "communityShopId", c.s("communityShopId"),
					"subjectTitle", t.get("title").getAsString(), "subjectSubHead", t.get("subHead").getAsString(),
					"subjectImage", t.get("images")));
		}
		return m("saleType", "1", "subjectList", list);
	}

	/** The loans of the area (adCode prefix) with their open times around now. */
	static Object loans(Call c) {
		long now = System.currentTimeMillis();
		List<Object> list = new ArrayList<Object>();
		for (JsonObject l : c.store.d.loans) {
			if (c.s("cityId").startsWith(l.get("area").getAsString())) {
				Map<String, Object> loan = new LinkedHashMap<String, Object>();
				for (Map.Entry<String, JsonElement> e : l.entrySet()) {
					loan.put(e.getKey(), e.getValue());
				}
				long open = now + l.get("opensInDays").getAsInt() * DAY;
				loan.put("openTime", Store.time(open));
				loan.put("openEndTime", Store.time(open + l.get("openDays").getAsInt() * DAY));
				loan.put("toDetailUrl", "http://loan.app.example/page/loan/item.html?loanId=" + l.get("loanId").getAsString());
				list.add(loan);
			}
		}
		return m("systemTime", Store.time(now), "loanList", list);
	}

	/** Navigation modules, and the group deals of the city, nearest first when a point is given. */
	static Object tuanIndex(Call c) {
		List<Object[]> deals = new ArrayList<Object[]>();
		double lng = Double.NaN, lat = Double.NaN;
		try {
			lng = Double.parseDouble(c.s("longitude"));
			lat = Double.parseDouble(c.s("latitude"));
		} catch (NumberFormatException ignored) {
		}
		for (JsonObject g : c.store.d.deals) {
			if (c.s("citycode").isEmpty() || c.s("citycode").equals(g.get("cityCode").getAsString())) {
				double dist = Double.isNaN(lng) ? 0 : MemberApi.meters(lng, lat, g.get("lng").getAsDouble(), g.get("lat").getAsDouble());
				deals.add(new Object[]{g, dist});
			}
		}
		deals.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
		List<Object> list = new ArrayList<Object>();
		for (Object[] x : deals) {
			JsonObject g = (JsonObject) x[0];
			list.add(m("goodsCode", g.get("goodsCode").getAsString(), "storeCode", g.get("storeCode").getAsString(),
					"goodsName", g.get("goodsName").getAsString(), "goodsDesc", g.get("goodsDesc").getAsString(),
					"profilePicUrl", "http://img.example/deal/" + g.get("goodsCode").getAsString() + ".png",
					"specialPrice", g.get("specialPrice").getAsString(), "originalPrice", g.get("originalPrice").getAsString(),
					"saledQty", g.get("saledQty").getAsString(), "distance", String.valueOf(Math.round((Double) x[1]))));
		}
		return m("modules", c.store.d.tuanModules, "grouponList", list);
	}

	// ---- categories, search, filter ----

	static Object categoryList(Call c) {
		List<Object> list = new ArrayList<Object>();
		for (Named cat : c.store.d.categories) {
			List<Object> subs = new ArrayList<Object>();
			for (Named sub : cat.subs) {
				subs.add(m("categoryId", sub.id, "categoryName", sub.name, "categoryIcon", sub.icon));
			}
			list.add(m("categoryId", cat.id, "categoryName", cat.name, "subCategoryList", subs));
		}
		return m("categoryList", list);
	}

	static Named category(Call c, String id) {
		for (Named cat : c.store.d.categories) {
			if (cat.id.equals(id)) {
				return cat;
			}
			for (Named sub : cat.subs) {
				if (sub.id.equals(id)) {
					return sub;
				}
			}
		}
		return null;
	}

	static boolean inCategory(Call c, Product p, String categoryId) {
		if (categoryId.isEmpty() || categoryId.equals(p.category)) {
			return true;
		}
		Named cat = category(c, categoryId);
		if (cat != null && cat.subs != null) {
			for (Named sub : cat.subs) {
				if (sub.id.equals(p.category)) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean matchesKeyword(Call c, Product p) {
		String kw = c.s("keyWord").toLowerCase();
		Named cat = category(c, p.category);
		return kw.isEmpty() || p.name.toLowerCase().contains(kw) || p.desc.toLowerCase().contains(kw)
				|| c.store.brandName(p.brand).toLowerCase().contains(kw) || (cat != null && cat.name.contains(kw));
	}

	static double price(Call c, String key, double def) {
		try {
			return Double.parseDouble(c.s(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The products of the call's keyword and category; with all, also its brand, price and property values. */
	static List<Product> matching(Call c, boolean all) {
		List<Product> list = new ArrayList<Product>();
		double from = price(c, "startPrice", 0), to = price(c, "endPrice", Double.MAX_VALUE);
		List<String> values = c.s("attribute").isEmpty() ? new ArrayList<String>() : Arrays.asList(c.s("attribute").split("\\|"));
		for (Product p : c.store.d.products) {
			if (matchesKeyword(c, p) && inCategory(c, p, c.s("categoryId")) && (!all
					|| ((c.s("brandId").isEmpty() || c.s("brandId").equals(p.brand)) && p.price >= from && p.price <= to
					&& p.props.containsAll(values)))) {
				list.add(p);
			}
		}
		return list;
	}

	static Object searchProducts(Call c) {
		List<Product> list = matching(c, true);
		String order = c.s("orderType");
		if ("salesDesc".equals(order)) {
			list.sort((a, b) -> b.sales - a.sales);
		} else if ("priceAsc".equals(order)) {
			list.sort((a, b) -> Double.compare(a.price, b.price));
		} else if ("priceDesc".equals(order)) {
			list.sort((a, b) -> Double.compare(b.price, a.price));
		} else {
			list.sort((a, b) -> b.created.compareTo(a.created));
		}
		int size = Math.max(1, c.i("pageSize", 20));
		int page = Math.max(1, c.i("pageIndex", 1));
		List<Object> rows = new ArrayList<Object>();
		for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
			Product p = list.get(i);
			List<Object> promotions = new ArrayList<Object>();
			for (String id : p.promotions) {
				promotions.add(m("promotionType", c.store.promotion(id).type, "promotionName", c.store.promotion(id).name));
			}
			rows.add(m("commodityId", p.id, "image", Store.image(p, 1, "medium"), "name", p.name, "price", p.price,
					"marketPrice", p.marketPrice, "promotions", promotions));
		}
		int totalPage = Math.max(1, (list.size() + size - 1) / size);
		return m("pageIndex", page, "totalPage", totalPage, "totalCount", list.size(), "productList", rows);
	}

	/** The facets of the products found by keyword and category: brands, sub-categories, prices, properties. */
	static Object filterItems(Call c) {
		List<Product> list = matching(c, false);
		List<Object> brands = new ArrayList<Object>();
		for (Named b : c.store.d.brands) {
			for (Product p : list) {
				if (b.id.equals(p.brand)) {
					brands.add(m("name", b.name, "brandId", b.id));
					break;
				}
			}
		}
		List<Object> categories = new ArrayList<Object>();
		for (Named cat : c.store.d.categories) {
			for (Named sub : cat.subs) {
				for (Product p : list) {
					if (sub.id.equals(p.category)) {
						categories.add(m("name", sub.name, "categoryCode", sub.id));
						break;
					}
				}
			}
		}
		List<Object> prices = new ArrayList<Object>();
		for (JsonObject r : c.store.d.priceRanges) {
			prices.add(m("name", r.get("name").getAsString(), "beginPrice", r.get("begin").getAsString(), "endPrice", r.get("end").getAsString()));
		}
		List<Object> props = new ArrayList<Object>();
		for (Named prop : c.store.d.properties) {
			List<Object> values = new ArrayList<Object>();
			for (Named v : prop.values) {
				for (Product p : list) {
					if (p.props.contains(v.id)) {
						values.add(m("name", v.name, "propValueID", v.id));
						break;
					}
				}
			}
			if (!values.isEmpty()) {
				props.add(m("name", prop.name, "propId", prop.id, "propValueList", values));
			}
		}
		return m("brandFilterList", brands, "categoryFilterList", categories, "priceFilterList", prices, "propertyFilterList", props);
	}

	// ---- product ----

	/** Stock and purchase-limit check of a quantity; obj is the most the user may buy. */
	static Object isSkuCanBuy(Call c) {
		Product p = c.store.requireProduct(c.req("skuNo", "商品不存在或已下架"));
		int num = c.i("num", 0);
		if (num < 1) {
			throw new ApiError("3002", "购买数量不正确");
		}
		int allowed = Store.allowed(p);
		String message = "";
		if (p.stock == 0) {
			message = "商品已售罄";
		} else if (num > allowed) {
			message = p.limit > 0 && p.limit <= p.stock ? "该商品限购" + p.limit + "件" : "库存不足，仅剩" + p.stock + "件";
		}
		return m("success", message.isEmpty(), "message", message, "obj", allowed);
	}

	static Object productDetail(Call c) {
		Product p = c.store.requireProduct(c.req("productId", "商品不存在或已下架"));
		List<Object> images = new ArrayList<Object>();
		for (int i = 1; i <= 3; i++) {
			images.add(m("thumbnail", Store.image(p, i, "thumbnail"), "medium", Store.image(p, i, "medium"),
					"large", Store.image(p, i, "large"), "isMain", i == 1 ? 1 : 0));
		}
		List<Object> reductions = new ArrayList<Object>();
		for (String id : p.promotions) {
			Promotion pr = c.store.promotion(id);
			reductions.add(m("actionType", pr.type, "isShow", true, "reductionId", pr.id, "reductionName", pr.name));
		}
		List<Object> props = new ArrayList<Object>();
		for (Named prop : c.store.d.properties) {
			for (Named v : prop.values) {
				if (p.props.contains(v.id)) {
					props.add(m("name", prop.name, "value", v.name));
				}
			}
		}
		Named cat = category(c, p.category);
		return m("id", p.id, "skuNo", p.id, "platform", "O2O", "name", p.name, "titleDesc", p.desc,
				"price", p.price, "marketPrice", p.marketPrice, "memberPrice", p.memberPrice,
				"availableStock", p.stock, "restrictionNum", p.limit, "activityNo", Store.activityNo(p), "activityOrder", "2",
				"communityShopId", c.s("communityShopId"), "communitySaleId", c.store.d.saleId,
				"serverSystemTime", Store.time(System.currentTimeMillis()), "communityStartTime", saleStart(), "communityEndTime", saleEnd(),
				"productImageList", images, "reductionList", reductions, "properties", props, "specifications", p.specs,
				"brand", c.store.brandName(p.brand), "categoryId", p.category, "categoryName", cat == null ? "" : cat.name,
				"supplierId", p.supplier, "supplier", c.store.supplier(p.supplier).name);
	}

	static Object repertoryNum(Call c) {
		Product p = c.store.requireProduct(c.req("productId", "商品不存在或已下架"));
		return m("success", p.stock > 0, "message", p.stock > 0 ? "" : "商品已售罄", "obj", p.stock);
	}

	/** The product's description page content (HTML text, not a URL, as the app injects it). */
	static Object productInformation(Call c) {
		Product p = c.store.requireProduct(c.req("productId", "商品不存在或已下架"));
		StringBuilder html = new StringBuilder("<div class=\"detail\"><h3>").append(p.name).append("</h3><p>").append(p.desc).append("</p><ul>");
		for (JsonObject s : p.specs) {
			html.append("<li>").append(s.get("name").getAsString()).append("：").append(s.get("value").getAsString()).append("</li>");
		}
		html.append("</ul><img src=\"").append(Store.image(p, 1, "large")).append("\"/></div>");
		return m("productInformationUrl", html.toString());
	}
}
