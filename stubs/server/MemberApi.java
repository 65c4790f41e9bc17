package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Address;
import server.Store.Area;
import server.Store.Shop;
import server.Store.User;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers (mall.api): members (login, register, SMS, passwords,
 * profile, invites, feedback, coupons, shop binding), addresses, shops, areas and the app version.
 */
class MemberApi {
	static final String MALL = "mall.api.example";

	static void register() {
		ApiServer.on(MALL, "member.login", MemberApi::login);
		ApiServer.on(MALL, "member.register", MemberApi::register);
		ApiServer.on(MALL, "member.sendSms", MemberApi::sendSms);
		ApiServer.on(MALL, "member.modifyPassword", MemberApi::modifyPassword);
		ApiServer.on(MALL, "member.updatePassword", MemberApi::updatePassword);
		ApiServer.on(MALL, "member.getMemberInfo", MemberApi::memberInfo);
		ApiServer.on(MALL, "member.uploadIcon", MemberApi::uploadIcon);
		ApiServer.on(MALL, "member.updateNickName", MemberApi::updateNickName);
		ApiServer.on(MALL, "member.getRecommendMember", MemberApi::recommendMember);
		ApiServer.on(MALL, "member.addFeedback", MemberApi::addFeedback);
		ApiServer.on(MALL, "member.couponList", MemberApi::couponList);
		ApiServer.on(MALL, "member.updateShopId", MemberApi::updateShopId);
		ApiServer.on(MALL, "member.address.list", MemberApi::addressList);
		ApiServer.on(MALL, "member.address.add", MemberApi::addAddress);
		ApiServer.on(MALL, "member.address.update", MemberApi::updateAddress);
		ApiServer.on(MALL, "member.address.setDefault", MemberApi::setDefaultAddress);
		ApiServer.on(MALL, "member.address.delete", MemberApi::deleteAddress);
		ApiServer.on(MALL, "member.address.default", MemberApi::defaultAddress);
		ApiServer.on(MALL, "store.shop.communityShopInfo", MemberApi::shopInfo);
		ApiServer.on(MALL, "store.shop.searchShopByCoordinate", MemberApi::nearbyShops);
		ApiServer.on(MALL, "store.shop.searchDefaultShop", MemberApi::defaultShop);
		ApiServer.on(MALL, "store.shop.communityShopList", MemberApi::districtShops);
		ApiServer.on(MALL, "store.area.cityList", MemberApi::cityList);
		ApiServer.on(MALL, "store.area.childAreas", MemberApi::childAreas);
		ApiServer.on(MALL, "app.checkVersion", MemberApi::checkVersion);
	}

	// ---- members ----

	static Object userJson(User u, String sessionId) {
		return m("id", u.id, "sessionId", sessionId, "shopId", u.shopId, "userName", u.userName, "phone", u.phone);
	}

	static String phone(Call c) {
		String phone = c.req("mobile", "请输入手机号");
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError("2003", "手机号格式不正确");
		}
		return phone;
	}

	static String password(Call c, String key) {
		String pwd = c.req(key, "请输入密码");
		if (pwd.length() < 6 || pwd.length() > 20) {
			throw new ApiError("2005", "密码长度应为6-20位");
		}
		return pwd;
	}

	static Object login(Call c) {
		String phone = phone(c);
		String pwd = c.req("password", "请输入密码");
		User u = c.store.userByPhone(phone);
		if (u == null) {
			throw new ApiError("2001", "该手机号未注册");
		}
		if (!u.password.equals(pwd)) {
			throw new ApiError("2002", "密码错误");
		}
		return userJson(u, c.store.newSession(u));
	}

	static Object register(Call c) {
		String phone = phone(c);
		if (c.store.userByPhone(phone) != null) {
			throw new ApiError("2006", "该手机号已注册");
		}
		String pwd = password(c, "password");
		c.store.checkSms(phone, "1", c.s("validCode"));
		String shopId = c.s("communityShopId");
		if (!shopId.isEmpty() && c.store.shop(shopId) == null) {
			throw new ApiError("2007", "门店不存在");
		}
		User inviter = null;
		String invite = c.s("invitationCode");
		if (!invite.isEmpty()) {
			for (User u : c.store.users.values()) {
				if (u.invitCode.equalsIgnoreCase(invite)) {
					inviter = u;
				}
			}
			if (inviter == null) {
				throw new ApiError("2008", "邀请码不存在");
			}
		}
		User u = c.store.createUser(phone, pwd, shopId);
		u.inviterId = inviter == null ? null : inviter.id;
		return userJson(u, c.store.newSession(u));
	}

	static Object sendSms(Call c) {
		String phone = phone(c);
		String type = c.s("type");
		boolean exists = c.store.userByPhone(phone) != null;
		if ("1".equals(type) && exists) {
			throw new ApiError("2006", "该手机号已注册");
		} else if ("2".equals(type) && !exists) {
			throw new ApiError("2001", "该手机号未注册");
		} else if (!"1".equals(type) && !"2".equals(type)) {
			throw new ApiError("2009", "短信类型错误");
		}
		c.store.sendSms(phone, type);
		return m();
	}

	static Object modifyPassword(Call c) {
		String phone = phone(c);
		User u = c.store.userByPhone(phone);
		if (u == null) {
			throw new ApiError("2001", "该手机号未注册");
		}
		String pwd = password(c, "password");
		c.store.checkSms(phone, "2", c.s("validCode"));
		u.password = pwd;
		c.store.expireSessions(phone);
		return m();
	}

	static Object updatePassword(Call c) {
		User u = c.user();
		if (!u.password.equals(c.s("oldPassword"))) {
			throw new ApiError("2010", "原密码错误");
		}
		String pwd = password(c, "newPassword");
		if (pwd.equals(u.password)) {
			throw new ApiError("2011", "新密码不能与原密码相同");
		}
		u.password = pwd;
		return m();
	}

	static Object memberInfo(Call c) {
		User u = c.user();
		return m("id", u.id, "userName", u.nick.isEmpty() ? u.userName : u.nick, "mobile", u.phone,
				"iconUrl", u.iconUrl, "shopId", u.shopId);
	}

	static Object uploadIcon(Call c) {
		User u = c.user();
		byte[] image;
		try {
			image = Base64.getMimeDecoder().decode(c.req("iconData", "头像数据无效"));
		} catch (IllegalArgumentException e) {
			image = new byte[0];
		}
		if (image.length == 0) {
			throw new ApiError("2012", "头像数据无效");
		}
		String path = "/upload/icon/" + u.id + "_" + c.store.nextId() + ".jpg";
		c.store.files.put("mall.example" + path, image);
		u.iconUrl = "http://mall.example" + path;
		return m("iconUrl", u.iconUrl);
	}

	static Object updateNickName(Call c) {
		User u = c.user();
		String nick = c.s("nickName");
		if (nick.isEmpty() || nick.length() > 20) {
			return m("sucess", false, "message", "昵称应为1-20个字符");
		}
		u.nick = nick;
		return m("sucess", true, "message", "");
	}

	static String masked(String phone) {
		return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
	}

	static Object recommendMember(Call c) {
		User u = c.user();
		List<Object> invited = new ArrayList<Object>();
		for (User x : c.store.users.values()) {
			if (u.id.equals(x.inviterId)) {
				invited.add(m("username", x.nick.isEmpty() ? masked(x.phone) : x.nick, "create_time", Store.time(x.created)));
			}
		}
		return m("count", invited.size(), "invitCode", u.invitCode, "userData", invited);
	}

	static Object addFeedback(Call c) {
		User u = c.user();
		String text = c.req("questionInfo", "请输入反馈内容");
		if (text.length() > 500) {
			throw new ApiError("2013", "反馈内容不能超过500字");
		}
		String now = Store.time(System.currentTimeMillis());
		Map<String, Object> fb = m("id", c.store.nextId(), "userId", u.id, "questionInfo", text, "answerInfo", "",
				"answerName", "", "createDate", now, "modifyDate", now, "answerDate", "");
		c.store.feedback.add(fb);
		return fb;
	}

	/** Coupon states: "1" usable, "2" used, "3" expired; an empty status lists all. */
	static Object couponList(Call c) {
		User u = c.user();
		String status = c.s("status");
		String today = Store.time(System.currentTimeMillis()).substring(0, 10);
		List<Object> list = new ArrayList<Object>();
		for (JsonObject cp : u.coupons) {
			String st = cp.get("used").getAsBoolean() ? "2" : cp.get("end").getAsString().compareTo(today) < 0 ? "3" : "1";
			if (status.isEmpty() || status.equals(st)) {
				list.add(m("couponCode", cp.get("couponCode").getAsString(), "couponName", cp.get("couponName").getAsString(),
						"couponMoney", cp.get("couponMoney").getAsString(),
						"couponTime", cp.get("start").getAsString() + " 至 " + cp.get("end").getAsString(),
						"restriction", cp.get("restriction").getAsString(), "description", cp.get("description").getAsString(),
						"status", st));
			}
		}
		return m("couponList", list);
	}

	static Object updateShopId(Call c) {
		User u = c.user();
		String shopId = c.req("communityShopId", "请选择门店");
		if (c.store.shop(shopId) == null) {
			throw new ApiError("2007", "门店不存在");
		}
		u.shopId = shopId;
		return m();
	}

	// ---- addresses ----

	static Object addressJson(Store store, Address a) {
		Area district = store.areas.get(a.areaCode);
		Area city = district.parent;
		Area province = city.parent;
		return m("id", a.id, "userId", a.userId, "name", a.name, "mobile", a.mobile, "areaName", district.name,
				"areaId", String.valueOf(district.code), "address", a.address, "zipCode", a.zipCode, "defaultFlag", a.defaultFlag,
				"provinceCode", String.valueOf(province.code), "cityCode", String.valueOf(city.code),
				"areaCode", String.valueOf(district.code), "regionCode", "",
				"provinceName", province.name, "cityName", city.name, "regionName", "");
	}

	static List<Address> addresses(Store store, User u) {
		List<Address> list = new ArrayList<Address>();
		for (Address a : store.addresses) {
			if (a.userId.equals(u.id)) {
				list.add(a);
			}
		}
		return list;
	}

	static Address address(Call c, User u) {
		for (Address a : addresses(c.store, u)) {
			if (a.id.equals(c.s("id"))) {
				return a;
			}
		}
		throw new ApiError("2020", "地址不存在");
	}

	/** The form's checks, then its values into the address. */
	static void fill(Call c, Address a) {
		String name = c.req("name", "请填写收货人姓名");
		String mobile = c.s("mobile");
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError("2022", "请填写正确的手机号");
		}
		String zip = c.s("zipCode");
		if (!zip.matches("\\d{6}")) {
			throw new ApiError("2023", "请填写正确的邮编");
		}
		String detail = c.req("address", "请填写详细地址");
		Area area = c.store.area(c.s("areaCode").isEmpty() ? c.s("areaId") : c.s("areaCode"));
		if (area == null || area.parent == null || area.districts != null) {
			throw new ApiError("2024", "请选择所在地区");
		}
		a.name = name;
		a.mobile = mobile;
		a.zipCode = zip;
		a.address = detail;
		a.areaCode = area.code;
		a.defaultFlag = "1".equals(c.s("defaultFlag")) ? "1" : "0";
	}

	static void makeDefault(Store store, User u, Address chosen) {
		if ("1".equals(chosen.defaultFlag)) {
			for (Address a : addresses(store, u)) {
				if (a != chosen) {
					a.defaultFlag = "0";
				}
			}
		}
	}

	static Object addressList(Call c) {
		User u = c.user();
		List<Object> list = new ArrayList<Object>();
		for (Address a : addresses(c.store, u)) {
			list.add(addressJson(c.store, a));
		}
		return m("addressResponseList", list);
	}

	static Object addAddress(Call c) {
		User u = c.user();
		if (addresses(c.store, u).size() >= 20) {
			throw new ApiError("2025", "收货地址最多保存20个");
		}
		Address a = new Address();
		fill(c, a);
		a.id = c.store.nextId();
		a.userId = u.id;
		c.store.addresses.add(a);
		makeDefault(c.store, u, a);
		return m("id", a.id);
	}

	static Object updateAddress(Call c) {
		User u = c.user();
		Address a = address(c, u);
		fill(c, a);
		makeDefault(c.store, u, a);
		return m("id", a.id);
	}

	static Object setDefaultAddress(Call c) {
		User u = c.user();
		Address a = address(c, u);
		a.defaultFlag = "1".equals(c.s("defaultFlag")) ? "1" : "0";
		makeDefault(c.store, u, a);
		return m("id", a.id);
	}

	static Object deleteAddress(Call c) {
		User u = c.user();
		c.store.addresses.remove(address(c, u));
		return m();
	}

	/** The default address, else the first one; an error when the user has none. */
	static Object defaultAddress(Call c) {
		User u = c.user();
		List<Address> list = addresses(c.store, u);
		for (Address a : list) {
			if ("1".equals(a.defaultFlag)) {
				return addressJson(c.store, a);
			}
		}
		if (list.isEmpty()) {
			throw new ApiError("2021", "暂无收货地址");
		}
		return addressJson(c.store, list.get(0));
	}

	// ---- shops and areas ----

	static Object shopJson(Store store, Shop s, Double meters) {
		Area district = store.areas.get(s.district);
		return m("communityShopId", s.id, "communityShopName", s.name, "communityShopAddress", s.address,
				"communityShopLng", String.valueOf(s.lng), "communityShopLat", String.valueOf(s.lat),
				"cityName", district.parent.name, "cityCode", district.parent.cityCode, "deliveryAbility", s.deliveryAbility,
				"distance", meters == null ? "" : String.valueOf(Math.round(meters)));
	}

	static Shop requireShop(Call c) {
		Shop s = c.store.shop(c.req("communityShopId", "门店不存在"));
		if (s == null) {
			throw new ApiError("2007", "门店不存在");
		}
		return s;
	}

	static Object shopInfo(Call c) {
		Shop s = requireShop(c);
		Area district = c.store.areas.get(s.district);
		Area city = district.parent;
		return m("communityShopId", s.id, "communityShopName", s.name, "communityShopAddress", s.address,
				"provinceId", String.valueOf(city.parent.code), "cityId", String.valueOf(city.code), "cityName", city.name,
				"cityCode", city.cityCode, "regionName", district.name, "areaId", String.valueOf(district.code));
	}

	static double meters(double lng1, double lat1, double lng2, double lat2) {
		double r = Math.PI / 180;
		double a = Math.pow(Math.sin((lat2 - lat1) * r / 2), 2)
				+ Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.pow(Math.sin((lng2 - lng1) * r / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	/** Shops by distance from the point; null when the point is not given. */
	static List<Object[]> byDistance(Call c) {
		double lng, lat;
		try {
			lng = Double.parseDouble(c.s("longitude"));
			lat = Double.parseDouble(c.s("latitude"));
		} catch (NumberFormatException e) {
			return null;
		}
		List<Object[]> list = new ArrayList<Object[]>();
		for (Shop s : c.store.d.shops) {
			list.add(new Object[]{s, meters(lng, lat, s.lng, s.lat)});
		}
		list.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
		return list;
	}

	static Object nearbyShops(Call c) {
		List<Object> shops = new ArrayList<Object>();
		List<Object[]> sorted = byDistance(c);
		if (sorted != null) {
			for (Object[] x : sorted) {
				if ((Double) x[1] <= c.store.d.nearbyRadiusKm * 1000) {
					shops.add(shopJson(c.store, (Shop) x[0], (Double) x[1]));
				}
			}
		}
		return m("communityShopList", shops);
	}

	/** The nearest shop; without a point, the first shop of the data file. */
	static Object defaultShop(Call c) {
		List<Object[]> sorted = byDistance(c);
		List<Object> shops = new ArrayList<Object>();
		shops.add(sorted == null ? shopJson(c.store, c.store.d.shops.get(0), null)
				: shopJson(c.store, (Shop) sorted.get(0)[0], (Double) sorted.get(0)[1]));
		return m("communityShopList", shops);
	}

	static Object districtShops(Call c) {
		Area district = c.store.area(c.s("districtCode"));
		if (district == null) {
			throw new ApiError("2024", "地区不存在");
		}
		List<Object> shops = new ArrayList<Object>();
		for (Shop s : c.store.d.shops) {
			if (s.district == district.code) {
				shops.add(shopJson(c.store, s, null));
			}
		}
		return m("communityShopList", shops);
	}

	static Object cityList(Call c) {
		List<Object> cities = new ArrayList<Object>();
		for (Area p : c.store.d.provinces) {
			for (Area city : p.cities) {
				List<Object> districts = new ArrayList<Object>();
				for (Area d : city.districts) {
					districts.add(m("districtCode", String.valueOf(d.code), "districtName", d.name));
				}
				cities.add(m("cityName", city.name, "cityCode", city.cityCode, "isHot", city.hot, "districtList", districts));
			}
		}
		return m("cityList", cities);
	}

	/** Provinces for an empty parent, else the parent's cities or districts, as the area picker's rows. */
	static Object childAreas(Call c) {
		String parentCode = c.s("parentAreaCode");
		List<Area> children;
		Area parent = null;
		if (parentCode.isEmpty() || "0".equals(parentCode)) {
			children = c.store.d.provinces;
		} else {
			parent = c.store.area(parentCode);
			if (parent == null) {
				throw new ApiError("2024", "地区不存在");
			}
			children = parent.cities != null ? parent.cities : parent.districts != null ? parent.districts : new ArrayList<Area>();
		}
		long created = Store.parseTime("2016-01-01");
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < children.size(); i++) {
			Area a = children.get(i);
			String path = ",";
			String full = "";
			for (Area x = parent; x != null; x = x.parent) {
				path = "," + x.code + path;
				full = x.name + full;
			}
			list.add(m("id", a.code, "areaCode", a.code, "name", a.name, "parent", parent == null ? 0 : parent.code,
					"parentAreaCode", parent == null ? 0 : parent.code, "orders", String.valueOf(i + 1), "fullName", full + a.name,
					"treePath", path, "isAir", "0", "createDate", created, "modifyDate", created));
		}
		return list;
	}

	// ---- app ----

	/** Flags as the app reads them: "0" means an update is there / it is forced. */
	static Object checkVersion(Call c) {
		JsonObject v = c.store.d.appVersion;
		boolean newer = v.get("versionCode").getAsInt() > c.i("versionCode", 0);
		return m("needUpdate", newer ? "0" : "1", "forceUpdate", v.get("force").getAsBoolean() ? "0" : "1",
				"url", v.get("url").getAsString(), "version", v.get("version").getAsString(),
				"description", v.get("description").getAsString());
	}
}
