/*
 * Checks and changes carts, prices and orders held in Store, and answers the bank calls from the
 * user's stored cards and Store's SMS codes, without contacting any bank.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Auth;
import server.Store.Card;
import server.Store.CartLine;
import server.Store.Group;
import server.Store.Item;
import server.Store.Order;
import server.Store.Product;
import server.Store.User;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers (trade.api, ins.api): carts, prices, order split
 * and creation, and the bank calls. trade.pay is billing: it answers unpaid until a test sets
 * paid (ApiServer.setPaid).
 */
class TradeApi {
	static final String TRADE = "trade.api.example";

	static void register() {
		ApiServer.on(TRADE, "trade.addCart", c -> changeCart(c, true));
		ApiServer.on(TRADE, "trade.modifyCart", c -> changeCart(c, false));
		ApiServer.on(TRADE, "trade.getCart", TradeApi::getCart);
		ApiServer.on(TRADE, "trade.queryCartProductNum", TradeApi::cartNum);
		ApiServer.on(TRADE, "trade.calculateRealtimePrice", TradeApi::realtimePrice);
		ApiServer.on(TRADE, "trade.cleanCart", TradeApi::cleanCart);
		ApiServer.on(TRADE, "trade.cleanByCartKey", TradeApi::cleanByCartKey);
		ApiServer.on(TRADE, "trade.splitOrder", TradeApi::splitOrder);
		ApiServer.on(TRADE, "trade.createOrder", TradeApi::createOrder);
		ApiServer.on(TRADE, "trade.byht.binnding", TradeApi::boundCards);
		ApiServer.on(TRADE, "trade.byht.sendAuth", TradeApi::sendAuth);
		ApiServer.on(TRADE, "trade.pay", TradeApi::pay);
		ApiServer.on("ins.api.example", "service.queryBankNumberInfo", TradeApi::bankNumberInfo);
	}

	/**
	 * No bank is ever asked. The call fails with 4001 unless the test-controlled ApiServer.paid
	 * flag is set. trade.pay calls it before it reads or changes anything, so a refused payment
	 * leaves the order, the auths and the cards as they were.
	 */
	static void billing() {
		if (!ApiServer.paid) {
			throw new ApiError("4001", "支付未完成：银行支付通道未开通，未扣款");
		}
	}

	// ---- cart ----

	/** The cart of the call: its cartKey, else the member's. */
	static String cartKey(Call c) {
		String key = c.s("cartKey").isEmpty() ? c.s("member") : c.s("cartKey");
		if (key.isEmpty()) {
			throw new ApiError("3010", "购物车不存在");
		}
		return key;
	}

	static List<CartLine> cart(Call c) {
		String key = cartKey(c);
		List<CartLine> cart = c.store.carts.get(key);
		if (cart == null) {
			cart = new ArrayList<CartLine>();
			c.store.carts.put(key, cart);
		}
		return cart;
	}

	static void checkQuantity(Product p, int num) {
		if (p.stock == 0) {
			throw new ApiError("3003", "商品已售罄");
		}
		if (num > Store.allowed(p)) {
			throw new ApiError("3004", p.limit > 0 && p.limit <= p.stock ? "该商品限购" + p.limit + "件" : "库存不足，仅剩" + p.stock + "件");
		}
	}

	/** Adds num (add) or sets the line to num (modify; 0 removes it), within stock and limit. */
	static Object changeCart(Call c, boolean add) {
		Product p = c.store.requireProduct(c.req("productNo", "商品不存在或已下架"));
		int num = c.i("num", -1);
		if (num < (add ? 1 : 0)) {
			throw new ApiError("3002", "购买数量不正确");
		}
		List<CartLine> cart = cart(c);
		CartLine line = null;
		for (CartLine l : cart) {
			if (l.productNo.equals(p.id)) {
				line = l;
			}
		}
		int total = add && line != null ? line.num + num : num;
		if (total == 0) {
			cart.remove(line);
		} else {
			checkQuantity(p, total);
			if (line == null) {
				line = new CartLine();
				line.productNo = p.id;
				cart.add(line);
			}
			line.num = total;
			line.activityNo = c.s("activityNo").isEmpty() ? Store.activityNo(p) : c.s("activityNo");
			line.communityShopId = c.s("communityShopId");
			line.communitySaleId = c.s("communitySaleId").isEmpty() ? c.store.d.saleId : c.s("communitySaleId");
		}
		return m("key", cartKey(c), "flag", true);
	}

	static List<Item> items(Store store, List<CartLine> cart) {
		List<Item> items = new ArrayList<Item>();
		for (CartLine l : cart) {
			Item it = new Item();
			it.p = store.product(l.productNo);
			it.num = l.num;
			it.activityNo = l.activityNo;
			it.shopId = l.communityShopId;
			it.saleId = l.communitySaleId;
			items.add(it);
		}
		return items;
	}

	static String promotionType(Store store, Product p) {
		return p.promotions.isEmpty() ? "" : store.promotion(p.promotions.get(0)).type;
	}

	static String promotionDesc(Store store, Product p) {
		StringBuilder sb = new StringBuilder();
		for (String id : p.promotions) {
			sb.append(sb.length() == 0 ? "" : "，").append(store.promotion(id).name);
		}
		return sb.toString();
	}

	static Object getCart(Call c) {
		List<Item> items = items(c.store, cart(c));
		List<Object> products = new ArrayList<Object>();
		int count = 0;
		double total = 0;
		for (Item it : items) {
			Product p = it.p;
			count += it.num;
			total += p.price * it.num;
			products.add(m("productNo", p.id, "marketPrice", p.marketPrice, "price", p.price, "num", it.num,
					"supplierId", p.supplier, "supplier", c.store.supplier(p.supplier).name, "scope", "O2O",
					"promotionType", promotionType(c.store, p), "promotionTypeDesc", promotionDesc(c.store, p),
					"communitySaleId", it.saleId, "communityShopId", it.shopId, "activityNo", it.activityNo,
					"restrictionNum", String.valueOf(p.limit), "marketable", p.stock > 0, "imgUrl", Store.image(p, 1, "thumbnail"),
					"title", p.name, "titleDesc", p.desc, "brand", c.store.brandName(p.brand), "isMember", false));
		}
		// totalMinusPrice is the total after the promotions' discounts, as the cart shows it.
		return m("totalCount", count, "totolPrice", Store.round(total), "totalMinusPrice", Store.round(total - c.store.promotionDiscount(items)),
				"products", products);
	}

	static Object cartNum(Call c) {
		int n = 0;
		for (CartLine l : cart(c)) {
			n += l.num;
		}
		return m("number", n);
	}

	static Object cleanCart(Call c) {
		List<String> nos = list(c.s("productNos"));
		Iterator<CartLine> it = cart(c).iterator();
		while (it.hasNext()) {
			if (nos.contains(it.next().productNo)) {
				it.remove();
			}
		}
		return m("key", cartKey(c), "flag", true);
	}

	static Object cleanByCartKey(Call c) {
		c.user();
		cart(c).clear();
		return m();
	}

	// ---- prices, split, order ----

	static List<String> list(String commaList) {
		List<String> list = new ArrayList<String>();
		for (String s : commaList.split(",")) {
			list.add(s.trim());
		}
		return list;
	}

	/** The lines of a checkout from its comma lists; every product must be there in the quantity. */
	static List<Item> checkoutItems(Call c, String numsKey) {
		List<String> nos = list(c.req("productNos", "请选择商品"));
		List<String> nums = list(c.s(numsKey));
		List<String> acts = list(c.s("activityNos"));
		List<String> shops = list(c.s("communityShopIds"));
		List<String> sales = list(c.s("communitySaleIds"));
		if (nums.size() != nos.size()) {
			throw new ApiError("3011", "商品数量参数错误");
		}
		List<Item> items = new ArrayList<Item>();
		for (int i = 0; i < nos.size(); i++) {
			Item it = new Item();
			it.p = c.store.requireProduct(nos.get(i));
			try {
				it.num = Integer.parseInt(nums.get(i));
			} catch (NumberFormatException e) {
				it.num = 0;
			}
			if (it.num < 1) {
				throw new ApiError("3002", "购买数量不正确");
			}
			it.activityNo = i < acts.size() && !acts.get(i).isEmpty() ? acts.get(i) : Store.activityNo(it.p);
			it.shopId = i < shops.size() ? shops.get(i) : "";
			it.saleId = i < sales.size() && !sales.get(i).isEmpty() ? sales.get(i) : c.store.d.saleId;
			items.add(it);
		}
		return items;
	}

	static Object realtimePrice(Call c) {
		List<Item> items = checkoutItems(c, c.p.has("ProductNums") ? "ProductNums" : "productNums");
		double before = 0;
		for (Item it : items) {
			before += it.p.price * it.num;
		}
		before = Store.round(before);
		return m("promotionBeforePrice", before, "promotionAfterPrice", Store.round(before - c.store.promotionDiscount(items)));
	}

	static Object itemJson(Store store, Item it, boolean member) {
		Product p = it.p;
		return m("productNo", p.id, "productPicUrl", Store.image(p, 1, "thumbnail"),
				"memberDiscount", member ? Store.round((p.price - p.memberPrice) * it.num) : 0,
				"categoryId", p.category, "couponDiscount", 0, "promotionDiscount", 0, "categoryName", "",
				"productShowPrice", Store.money(p.price), "productQuantity", it.num, "despositDiscount", 0,
				"memberPrice", p.memberPrice, "productPrice", p.price, "productName", p.name,
				"productVo", m("productNo", Long.parseLong(p.id), "marketPrice", p.marketPrice, "scope", "O2O",
						"promotionType", promotionType(store, p), "supplierId", p.supplier, "areaCode", "", "channelId", "1",
						"communitySaleId", it.saleId, "activityOrder", "2", "marketable", p.stock > 0,
						"imgUrl", Store.image(p, 1, "thumbnail"), "activityNo", it.activityNo, "title", p.name, "num", it.num,
						"price", p.price, "titleDesc", p.desc, "communityShopId", it.shopId, "brand", store.brandName(p.brand),
						"promotionTypeDesc", promotionDesc(store, p), "memberPrice", p.memberPrice,
						"supplier", store.supplier(p.supplier).name));
	}

	static Object splitOrder(Call c) {
		c.user();
		boolean member = "1".equals(c.s("isDiscount"));
		List<Item> items = checkoutItems(c, "productNums");
		for (Item it : items) {
			checkQuantity(it.p, it.num);
		}
		List<Object> orders = new ArrayList<Object>();
		double total = 0;
		for (Group g : c.store.price(items, member)) {
			List<Object> lines = new ArrayList<Object>();
			for (Item it : g.items) {
				lines.add(itemJson(c.store, it, member));
			}
			total += g.amount;
			orders.add(m("amount", g.amount, "platform", "O2O", "supplierName", g.supplier.name,
					"totalDiscount", Store.round(g.memberDiscount + g.promotionDiscount), "supplierId", g.supplier.id,
					"memberDiscount", g.memberDiscount, "itemList", lines, "freight", g.freight, "freightDiscount", 0,
					"despositDiscount", 0, "couponDiscount", 0, "totalPrice", g.goods, "promotionDiscount", g.promotionDiscount));
		}
		return m("couponList", "", "depositList", "", "splitedOrders", orders, "ordersTotalAmount", Store.round(total));
	}

	static Object createOrder(Call c) {
		User u = c.user();
		boolean member = "1".equals(c.s("isDiscount"));
		List<Item> items = checkoutItems(c, "productNums");
		String receiver = c.req("receiveUserName", "请填写收货人");
		String mobile = c.s("mobilePhone");
		if (!mobile.matches("1\\d{10}")) {
			throw new ApiError("3020", "收货人手机号不正确");
		}
		String detail = c.req("detailAddress", "请填写收货地址");
		for (Item it : items) {
			checkQuantity(it.p, it.num);
		}
		Order o = new Order();
		o.orderNo = "MS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + c.store.nextId();
		o.userId = u.id;
		o.userName = u.userName;
		o.status = "1";
		o.isDiscount = member ? "1" : "0";
		o.receiver = receiver;
		o.mobile = mobile;
		o.address = c.s("provinceName") + c.s("cityName") + c.s("areaName") + detail;
		o.zipCode = c.s("zipCode");
		o.message = c.s("message");
		o.isInvoice = "1".equals(c.s("isInvoice")) ? "1" : "0";
		if (!c.s("invoiceTitleType").equals("1".equals(o.isInvoice) ? "需要" : "不需要")) {
			throw new ApiError("3021", "发票信息不一致");
		}
		o.invoiceTitle = "1".equals(o.isInvoice) ? c.s("invoiceTitle") : "";
		o.invoiceContent = "1".equals(o.isInvoice) ? c.s("invoiceContent") : "";
		o.shippingMethod = c.s("shippingMethod").isEmpty() ? "2" : c.s("shippingMethod");
		o.createTime = System.currentTimeMillis();
		o.groups = c.store.price(items, member);
		for (int i = 0; i < o.groups.size(); i++) {
			Group g = o.groups.get(i);
			g.subNo = o.orderNo + "_" + (i + 1);
			o.goods += g.goods;
			o.memberDiscount += g.memberDiscount;
			o.promotionDiscount += g.promotionDiscount;
			o.freight += g.freight;
			o.amount += g.amount;
		}
		o.goods = Store.round(o.goods);
		o.memberDiscount = Store.round(o.memberDiscount);
		o.amount = Store.round(o.amount);
		List<String> ordered = new ArrayList<String>();
		for (Item it : items) {
			it.p.stock -= it.num;
			it.p.sales += it.num;
			ordered.add(it.p.id);
		}
		List<CartLine> cart = c.store.carts.get(u.id);
		if (cart != null) {
			cart.removeIf(l -> ordered.contains(l.productNo));
		}
		c.store.orders.add(o);
		return m("orderSn", o.orderNo);
	}

	// ---- bank (only pay is billing) ----

	static String masked(String cardNo) {
		return cardNo.length() < 10 ? cardNo : cardNo.substring(0, 6) + "****" + cardNo.substring(cardNo.length() - 4);
	}

	static Object boundCards(Call c) {
		User u = c.user();
		List<Object> cards = new ArrayList<Object>();
		for (Card card : u.cards) {
			cards.add(m("phoneNo", card.phoneNo, "bankNo", card.bankNo, "bankNm", card.bankNm,
					"storableCardNo", masked(card.cardNo), "cardType", card.cardType));
		}
		// The result code "0000" and the empty message are fixed; no bank is queried, and the list
		// is just the user's cards held in Store.
		return m("resultMap", m("ec", "0000", "em", "", "data", m("custId", u.id, "cardNum", String.valueOf(cards.size()), "cardInfos", cards)));
	}

	static Order order(Store store, String orderNo) {
		for (Order o : store.orders) {
			if (o.orderNo.equals(orderNo)) {
				return o;
			}
		}
		return null;
	}

	static void checkUnpaid(Order o) {
		if ("8".equals(o.status)) {
			throw new ApiError("4007", "订单已取消");
		} else if (!"1".equals(o.status)) {
			throw new ApiError("4008", "订单已支付");
		}
	}

	/** Sends the bank's SMS code for a stored card (exists "true") or a new one; pay redeems it. */
	static Object sendAuth(Call c) {
		User u = c.user();
		String phone = c.s("phoneNo");
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError("4010", "请输入正确的银行预留手机号");
		}
		Auth a = new Auth();
		if ("true".equals(c.s("exists"))) {
			Card card = null;
			for (Card x : u.cards) {
				if (masked(x.cardNo).equals(c.s("storableCardNo")) || x.cardNo.equals(c.s("storableCardNo"))) {
					card = x;
				}
			}
			if (card == null) {
				throw new ApiError("4002", "银行卡不存在");
			}
			a.cardNo = card.cardNo;
			a.bankNo = card.bankNo;
			a.cardType = card.cardType;
		} else {
			if (!c.s("cardNo").matches("\\d{12,19}")) {
				throw new ApiError("4003", "银行卡号不正确");
			}
			c.req("custName", "请输入持卡人姓名");
			c.req("custIdNo", "请输入证件号码");
			if (!c.s("expiredDate").isEmpty() || !c.s("cvv2").isEmpty()) {
				if (!c.s("expiredDate").matches("\\d{4}") || !c.s("cvv2").matches("\\d{3}")) {
					throw new ApiError("4011", "信用卡有效期或CVV2不正确");
				}
			}
			a.cardNo = c.s("cardNo");
			a.bankNo = c.s("bankNo");
			a.cardType = c.s("cvv2").isEmpty() ? "1" : "2";
		}
		Order o = order(c.store, c.s("merOrderId"));
		if (o != null) {
			checkUnpaid(o);
		}
		a.token = UUID.randomUUID().toString().replace("-", "");
		a.phone = phone;
		a.merOrderId = c.s("merOrderId");
		a.custId = c.s("custId").isEmpty() ? u.id : c.s("custId");
		// The bank's verification code is a Store SMS code, which is only printed to standard
		// output. The bank itself never issues or checks it.
		a.code = c.store.sendSms(phone, "pay");
		c.store.auths.put(a.token, a);
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		return m("retMap", m("ec", "0000", "em", "", "data", m("custId", a.custId, "time", time, "phoneToken", a.token, "merOrderId", a.merOrderId)));
	}

	/**
	 * Pays an order (ORDER: with the SMS code of its sendAuth; the amount in cents must be the order's)
	 * or an outside trade (TUANGOU, BAOXIAN by cash account). A new card used for an order gets bound.
	 */
	static Object pay(Call c) {
		billing();
		String tradeNo = c.req("outTradeNo", "订单号不能为空");
		String channel = c.s("orderChannel");
		JsonElement pe = c.p.get("parameters");
		JsonObject params = pe != null && pe.isJsonObject() ? pe.getAsJsonObject()
				: pe != null && c.s("parameters").startsWith("{") ? new JsonParser().parse(c.s("parameters")).getAsJsonObject() : new JsonObject();
		Call pc = new Call(c.function, c.sessionId, params, c.store);
		long cents;
		try {
			cents = Long.parseLong(c.s("amount"));
		} catch (NumberFormatException e) {
			throw new ApiError("4012", "支付金额不正确");
		}
		Auth a = null;
		if ("byht".equals(c.s("payChannel"))) {
			a = c.store.auths.get(pc.s("phoneToken"));
			if (a == null) {
				throw new ApiError("4013", "请先获取短信验证码");
			}
			if (!a.code.equals(pc.s("phoneVerCode"))) {
				throw new ApiError("4005", "短信验证码错误");
			}
		} else if ("byht_cash".equals(c.s("payChannel"))) {
			pc.req("accountNo", "请输入银行卡号");
		} else {
			throw new ApiError("4014", "不支持的支付方式");
		}
		if ("ORDER".equals(channel)) {
			Order o = order(c.store, tradeNo);
			if (o == null) {
				throw new ApiError("4006", "订单不存在");
			}
			checkUnpaid(o);
			if (Math.round(o.amount * 100) != cents) {
				throw new ApiError("4009", "支付金额与订单金额不符");
			}
			o.status = "2";
			o.payTime = System.currentTimeMillis();
			o.payChannel = c.s("payChannel");
			User u = c.store.users.get(o.userId);
			if (a != null && "false".equals(pc.s("isExists"))) {
				boolean bound = false;
				for (Card card : u.cards) {
					bound |= card.cardNo.equals(a.cardNo);
				}
				if (!bound) {
					Card card = new Card();
					card.cardNo = a.cardNo;
					card.bankNo = a.bankNo;
					card.bankNm = a.bankNo;
					card.cardType = a.cardType;
					card.phoneNo = a.phone;
					u.cards.add(card);
				}
			}
		}
		if (a != null) {
			c.store.auths.remove(a.token);
		}
		String now = Store.time(System.currentTimeMillis());
		// Once the checks pass, the success codes, "支付成功" and tranState "1" are fixed values
		// rather than a bank's reply. bussflowno is the next Store id with a "BF" prefix. For
		// channels other than ORDER, no trade is looked up or changed at all.
		return m("data", m("payChannel", c.s("payChannel"), "serverUrl", "", "ec", "0000", "em", "支付成功",
				"signs", m("ec", "0000", "em", "支付成功", "bussflowno", "BF" + c.store.nextId(), "tranState", "1",
						"tradeInfo", m("tradeNum", tradeNo, "tradeAmount", String.valueOf(cents), "tradeTime", now,
								"tradeName", "民生OK订单", "tradeDescription", channel, "currency", "CNY", "version", "1.0"))));
	}

	/** The user's cards as the insurance path lists them (ins.api), each with its whole number, which that path pays with. */
	static Object bankNumberInfo(Call c) {
		User u = c.user();
		List<Object> list = new ArrayList<Object>();
		for (Card card : u.cards) {
			list.add(m("bankAccount", masked(card.cardNo), "cardNo", card.cardNo, "bankCode", card.bankNo,
					"benefitCardNo", masked(card.cardNo), "benefitCardType", card.cardType, "holderName", "",
					"isSuccess", "1", "payAmount", 0, "message", ""));
		}
		return m("result", list);
	}
}
