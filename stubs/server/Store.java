/*
 * Loads the catalogue and seed users from the data file once, then keeps every changing piece of
 * server state (users, sessions, SMS codes, carts, orders, uploaded files, bank auths) in this
 * object's memory.
 */
package server;

import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the stand-in for the shop's API servers: the catalogue read from stubs/server/data.json
 * (path relative to the working directory, the project root) and the state the calls change.
 */
class Store {
	static final String DATA_FILE = "stubs/server/data.json";

	static class Area {
		int code;
		String name;
		String cityCode;
		int hot;
		List<Area> cities;
		List<Area> districts;
		transient Area parent;
	}

	static class Shop {
		String id, name, address, deliveryAbility;
		int district;
		double lng, lat;
	}

	static class Supplier {
		String id, name;
		int freight;
		double freeFreight;
	}

	static class Named {
		String id, name, icon;
		List<Named> values, subs;
	}

	static class Promotion {
		String id, type, name;
		double threshold;
		int minus;
	}

	static class Product {
		String id, name, desc, category, brand, supplier, created;
		double price, marketPrice, memberPrice;
		int stock, limit, sales;
		List<String> props, promotions;
		List<JsonObject> specs;
		boolean popular;
	}

	static class SeedUser {
		String phone, password, nick, shop, icon;
		List<JsonObject> addresses;
	}

	static class Data {
		List<Area> provinces;
		List<Shop> shops;
		double nearbyRadiusKm;
		List<Supplier> suppliers;
		List<Named> brands, properties, categories;
		List<JsonObject> priceRanges;
		List<Promotion> promotions;
		String saleId;
		List<Product> products;
		List<String> hotWords;
		List<JsonObject> floors, buttons, activities, carousels, topics, broadcasts, noviceFloor, loans,
				tuanModules, deals, coupons, boundCards, personalCenterConfig;
		JsonObject poster, appVersion;
		List<SeedUser> users;
	}

	static class User {
		String id, phone, password, userName, nick = "", shopId = "", iconUrl = "", invitCode, inviterId;
		long created;
		List<JsonObject> coupons = new ArrayList<JsonObject>();
		List<Card> cards = new ArrayList<Card>();
	}

	static class Card {
		String bankNo, bankNm, cardType, cardNo, phoneNo;
	}

	static class Address {
		String id, userId, name, mobile, address, zipCode, defaultFlag;
		int areaCode;
	}

	static class CartLine {
		String productNo, activityNo, communityShopId, communitySaleId;
		int num;
	}

	/** A product line of a checkout or order. */
	static class Item {
		Product p;
		int num;
		String activityNo, shopId, saleId;
	}

	/** The lines of one supplier with their computed amounts; a sub-order once ordered. */
	static class Group {
		Supplier supplier;
		List<Item> items = new ArrayList<Item>();
		double goods, memberDiscount, amount;
		int promotionDiscount, freight;
		String subNo;
	}

	static class Order {
		String orderNo, userId, userName, status, isDiscount, receiver, mobile, address, zipCode, message,
				isInvoice, invoiceTitle, invoiceContent, shippingMethod, payChannel;
		long createTime, payTime;
		List<Group> groups;
		double goods, memberDiscount, amount;
		int promotionDiscount, freight;
	}

	/** A bank SMS sent by trade.byht.sendAuth, redeemed by trade.pay. */
	static class Auth {
		String token, phone, code, merOrderId, custId, cardNo, bankNo, cardType;
	}

	final Data d;
	final Map<Integer, Area> areas = new HashMap<Integer, Area>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, String> sessions = new HashMap<String, String>();
	final Map<String, String> sms = new HashMap<String, String>();
	final Map<String, String> smsType = new HashMap<String, String>();
	final List<Address> addresses = new ArrayList<Address>();
	final Map<String, List<CartLine>> carts = new HashMap<String, List<CartLine>>();
	final List<Order> orders = new ArrayList<Order>();
	final List<Map<String, Object>> feedback = new ArrayList<Map<String, Object>>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	final Map<String, Auth> auths = new HashMap<String, Auth>();
	final Random random = new Random();
	int seq = 1;

	private Store(Data d) {
		this.d = d;
		for (Area p : d.provinces) {
			areas.put(p.code, p);
			for (Area c : p.cities) {
				c.parent = p;
				areas.put(c.code, c);
				for (Area x : c.districts) {
					x.parent = c;
					areas.put(x.code, x);
				}
			}
		}
		for (SeedUser s : d.users) {
			User u = createUser(s.phone, s.password, s.shop);
			u.nick = s.nick;
			u.iconUrl = s.icon == null ? "" : s.icon;
			for (JsonObject a : s.addresses) {
				Address ad = ApiServer.GSON.fromJson(a, Address.class);
				ad.id = nextId();
				ad.userId = u.id;
				addresses.add(ad);
			}
		}
	}

	static Store load() {
		try (Reader r = new InputStreamReader(new FileInputStream(DATA_FILE), "UTF-8")) {
			return new Store(ApiServer.GSON.fromJson(r, Data.class));
		} catch (Exception e) {
			throw new IllegalStateException("stand-in data file " + DATA_FILE + " (run from the project root)", e);
		}
	}

	String nextId() {
		return String.valueOf(10000 + seq++);
	}

	// ---- users, sessions, SMS ----

	User createUser(String phone, String password, String shopId) {
		User u = new User();
		u.id = nextId();
		u.phone = phone;
		u.userName = phone;
		u.password = password;
		u.shopId = shopId == null ? "" : shopId;
		u.invitCode = "MS" + u.id;
		u.created = System.currentTimeMillis();
		for (JsonObject c : d.coupons) {
			u.coupons.add(c.deepCopy());
		}
		for (JsonObject c : d.boundCards) {
			Card card = ApiServer.GSON.fromJson(c, Card.class);
			card.phoneNo = phone;
			u.cards.add(card);
		}
		users.put(u.id, u);
		return u;
	}

	User userByPhone(String phone) {
		for (User u : users.values()) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	User sessionUser(String sessionId) {
		String id = sessionId == null ? null : sessions.get(sessionId);
		return id == null ? null : users.get(id);
	}

	String newSession(User u) {
		String s = UUID.randomUUID().toString().replace("-", "");
		sessions.put(s, u.id);
		return s;
	}

	void expireSessions(String phone) {
		User u = userByPhone(phone);
		if (u != null) {
			sessions.values().removeIf(id -> id.equals(u.id));
		}
	}

	/**
	 * Nothing is sent to the phone: the code is only printed to standard output and kept by phone
	 * number, unlike an SMS gateway, which delivers the message.
	 */
	String sendSms(String phone, String type) {
		String code = String.format("%06d", random.nextInt(1000000));
		sms.put(phone, code);
		smsType.put(phone, type);
		System.out.println("[stand-in] SMS to " + phone + ": " + code);
		return code;
	}

	/** Checks and uses up the code last sent to the phone for this purpose. */
	void checkSms(String phone, String type, String code) {
		if (code.isEmpty() || !code.equals(sms.get(phone)) || !type.equals(smsType.get(phone))) {
			throw new ApiServer.ApiError("2004", "短信验证码错误");
		}
		sms.remove(phone);
	}

	// ---- catalogue lookups ----

	Area area(String code) {
		try {
			return areas.get(Integer.parseInt(code.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	Shop shop(String id) {
		for (Shop s : d.shops) {
			if (s.id.equals(id)) {
				return s;
			}
		}
		return null;
	}

	Product product(String id) {
		for (Product p : d.products) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	Product requireProduct(String id) {
		Product p = product(id);
		if (p == null) {
			throw new ApiServer.ApiError("3001", "商品不存在或已下架");
		}
		return p;
	}

	Supplier supplier(String id) {
		for (Supplier s : d.suppliers) {
			if (s.id.equals(id)) {
				return s;
			}
		}
		return null;
	}

	Promotion promotion(String id) {
		for (Promotion p : d.promotions) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	String brandName(String id) {
		for (Named b : d.brands) {
			if (b.id.equals(id)) {
				return b.name;
			}
		}
		return "";
	}

	static String image(Product p, int n, String size) {
		return "http://img.example/product/" + p.id + "_" + n + "_" + size + ".png";
	}

	static String activityNo(Product p) {
		return "A" + p.id;
	}

	/** Purchase cap of one product: its stock, and its limit when it has one. */
	static int allowed(Product p) {
		return p.limit > 0 ? Math.min(p.stock, p.limit) : p.stock;
	}

	// ---- prices ----

	/**
	 * Groups lines by supplier and prices them: goods at list price, the member price when paid by a
	 * 民生 card (member), 满减 promotions per supplier on the lines that carry them, freight below the
	 * supplier's free-freight amount.
	 */
	List<Group> price(List<Item> items, boolean member) {
		Map<String, Group> groups = new LinkedHashMap<String, Group>();
		for (Item it : items) {
			Group g = groups.get(it.p.supplier);
			if (g == null) {
				g = new Group();
				g.supplier = supplier(it.p.supplier);
				groups.put(it.p.supplier, g);
			}
			g.items.add(it);
		}
		for (Group g : groups.values()) {
			for (Item it : g.items) {
				g.goods += it.p.price * it.num;
				if (member) {
					g.memberDiscount += (it.p.price - it.p.memberPrice) * it.num;
				}
			}
			g.promotionDiscount = promotionDiscount(g.items);
			g.goods = round(g.goods);
			g.memberDiscount = round(g.memberDiscount);
			double payable = g.goods - g.memberDiscount - g.promotionDiscount;
			g.freight = payable >= g.supplier.freeFreight ? 0 : g.supplier.freight;
			g.amount = round(payable + g.freight);
		}
		return new ArrayList<Group>(groups.values());
	}

	int promotionDiscount(List<Item> items) {
		int total = 0;
		for (Promotion pr : d.promotions) {
			if (pr.minus > 0) {
				double eligible = 0;
				for (Item it : items) {
					if (it.p.promotions.contains(pr.id)) {
						eligible += it.p.price * it.num;
					}
				}
				if (eligible >= pr.threshold) {
					total += pr.minus;
				}
			}
		}
		return total;
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	static long parseTime(String text) {
		for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
			try {
				return new SimpleDateFormat(f).parse(text).getTime();
			} catch (Exception ignored) {
			}
		}
		return -1;
	}

	// ---- plain GET pages ----

	String pageType(String host, String path) {
		if ("mall.example".equals(host) && "/page/o2o/personalcenterconfig.js".equals(path)) {
			return "application/json; charset=utf-8";
		} else if (files.containsKey(host + path)) {
			return "image/jpeg";
		} else if (d.appVersion.get("url").getAsString().equals("http://" + host + path)) {
			return "application/vnd.android.package-archive";
		}
		return null;
	}

	byte[] page(String host, String path) throws Exception {
		if ("mall.example".equals(host) && "/page/o2o/personalcenterconfig.js".equals(path)) {
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("data", d.personalCenterConfig);
			Map<String, Object> out = new LinkedHashMap<String, Object>();
			out.put("code", "0");
			out.put("message", "成功");
			out.put("result", result);
			return ApiServer.GSON.toJson(out).getBytes("UTF-8");
		} else if (files.containsKey(host + path)) {
			return files.get(host + path);
		}
		// The update package: its size from the data file, its bytes from its version.
		byte[] apk = new byte[d.appVersion.get("size").getAsInt()];
		// The package bytes come from a Random seeded with versionCode, so each download gives the
		// same bytes. Only the first two bytes are set, to the zip signature, so this is not an
		// installable Android package.
		new Random(d.appVersion.get("versionCode").getAsInt()).nextBytes(apk);
		apk[0] = 'P';
		apk[1] = 'K';
		return apk;
	}
}
