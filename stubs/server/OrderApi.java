package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Group;
import server.Store.Item;
import server.Store.Order;
import server.Store.User;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers (orders): the order lists, cancel, details and
 * logistics of the orders that trade.createOrder made. Status "1" unpaid, "2" paid, "8" cancelled.
 */
class OrderApi {
	static final String ORDERS = "orders.example";
	static final long MINUTE = 60 * 1000L;

	static void register() {
		ApiServer.on(ORDERS, "order.o2olist", OrderApi::list);
		ApiServer.on(ORDERS, "order.o2ocancel", OrderApi::cancel);
		ApiServer.on(ORDERS, "order.o2odetail", OrderApi::detail);
		ApiServer.on(ORDERS, "order.logis", OrderApi::logistics);
	}

	static User user(Call c) {
		User u = c.store.users.get(c.s("userId"));
		if (u == null) {
			throw new ApiError("5001", "用户不存在");
		}
		return u;
	}

	static String statusName(String status) {
		return "1".equals(status) ? "未支付" : "2".equals(status) ? "已支付-待发货" : "订单取消";
	}

	static String paymentType(Order o) {
		return "1".equals(o.isDiscount) ? "0" : "1";
	}

	static int count(List<Item> items) {
		int n = 0;
		for (Item it : items) {
			n += it.num;
		}
		return n;
	}

	static List<Item> items(Order o) {
		List<Item> items = new ArrayList<Item>();
		for (Group g : o.groups) {
			items.addAll(g.items);
		}
		return items;
	}

	static List<Object> commodities(Order o, List<Item> items) {
		List<Object> list = new ArrayList<Object>();
		for (Item it : items) {
			double unit = "1".equals(o.isDiscount) ? it.p.memberPrice : it.p.price;
			StringBuilder spec = new StringBuilder();
			for (JsonObject s : it.p.specs) {
				spec.append(spec.length() == 0 ? "" : " ").append(s.get("value").getAsString());
			}
			list.add(m("commodityId", it.p.id, "commodityImage", Store.image(it.p, 1, "thumbnail"), "commodityName", it.p.name,
					"commodityNum", it.num, "commoditySpecificationStr", spec.toString(), "commodityUnitPrice", unit,
					"saleUnitPrice", unit));
		}
		return list;
	}

	static Object mainRow(Order o) {
		return m("productCount", String.valueOf(count(items(o))), "orderNo", o.orderNo, "orderAmount", Store.money(o.amount),
				"status", o.status, "paymentType", Integer.parseInt(paymentType(o)), "cancelEnable", "1".equals(o.status),
				"orderCommodityAppList", commodities(o, items(o)));
	}

	static Object subRow(Order o, Group g) {
		return m("payTotalAmount", Store.money(g.amount), "orderMainId", o.orderNo, "orderMainNo", o.orderNo,
				"shouldPostage", Store.money(g.freight), "orderStatusName", statusName(o.status), "suppliername", g.supplier.name,
				"productSendQuantity", "0", "productTotalQuantity", String.valueOf(count(g.items)), "orderSubNo", g.subNo,
				"orderStatus", o.status, "orderCommodityAppList", commodities(o, g.items));
	}

	static Object allRow(Order o, Group g) {
		boolean sub = g != null;
		return m("orderFrame", sub ? "2" : "1", "createTime", o.createTime, "orderNo", sub ? g.subNo : o.orderNo,
				"orderAmount", Store.money(sub ? g.amount : o.amount), "orderStatus", o.status, "paymentType", paymentType(o),
				"fromLocal", "1", "orderStatusName", statusName(o.status),
				"orderCommodityAppList", commodities(o, sub ? g.items : items(o)));
	}

	/**
	 * orderType "1" unpaid orders, "2" the sub-orders of paid ones, "3" cancelled orders, "0" all
	 * (unpaid and cancelled orders with orderFrame "1", paid sub-orders with "2"); newest first, within
	 * createTimeBegin..End when given, paged; orderCount is the number before paging.
	 */
	static Object list(Call c) {
		User u = user(c);
		String type = c.s("orderType");
		if (!"0".equals(type) && !"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
			throw new ApiError("5004", "订单类型不正确");
		}
		long from = Store.parseTime(c.s("createTimeBegin"));
		long to = Store.parseTime(c.s("createTimeEnd"));
		List<Object> rows = new ArrayList<Object>();
		for (int i = c.store.orders.size() - 1; i >= 0; i--) {
			Order o = c.store.orders.get(i);
			// Times are compared to the second, as the app sends them.
			long created = o.createTime / 1000 * 1000;
			if (!o.userId.equals(u.id) || (from >= 0 && created < from) || (to >= 0 && created > to)) {
				continue;
			}
			if ("1".equals(type) && "1".equals(o.status) || "3".equals(type) && "8".equals(o.status)) {
				rows.add(mainRow(o));
			} else if ("2".equals(type) && "2".equals(o.status)) {
				for (Group g : o.groups) {
					rows.add(subRow(o, g));
				}
			} else if ("0".equals(type)) {
				if ("2".equals(o.status)) {
					for (Group g : o.groups) {
						rows.add(allRow(o, g));
					}
				} else {
					rows.add(allRow(o, null));
				}
			}
		}
		int size = Math.max(1, c.i("pageSize", 5));
		int page = Math.max(1, c.i("pageNumber", 1));
		List<Object> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
		String key = "2".equals(type) ? "orderSubDetailDtoAppList" : "0".equals(type) ? "userOrderAppList" : "orderMainDtoAppList";
		return m("orderCount", String.valueOf(rows.size()), key, new ArrayList<Object>(pageRows));
	}

	/** The order of a main number, or of a sub-order number (main number + "_" + n). */
	static Order order(Call c, User u, String no) {
		String main = no.contains("_") ? no.substring(0, no.lastIndexOf('_')) : no;
		Order o = TradeApi.order(c.store, main);
		if (o == null || !o.userId.equals(u.id)) {
			throw new ApiError("5002", "订单不存在");
		}
		return o;
	}

	static Group group(Order o, String no) {
		for (Group g : o.groups) {
			if (g.subNo.equals(no)) {
				return g;
			}
		}
		return o.groups.get(0);
	}

	static Object cancel(Call c) {
		User u = user(c);
		Order o = order(c, u, c.req("orderNo", "订单号不能为空"));
		if (!"1".equals(o.status)) {
			throw new ApiError("5003", "订单当前状态不可取消");
		}
		o.status = "8";
		for (Item it : items(o)) {
			it.p.stock += it.num;
			it.p.sales -= it.num;
		}
		return m("describe", "订单取消成功", "isSuccess", "true");
	}

	static String delivery(Order o) {
		return "1".equals(o.shippingMethod) ? "1" : "2";
	}

	/** Type "1": the whole order; type "2": one sub-order (its number, or the first of a main number). */
	static Object detail(Call c) {
		User u = user(c);
		String no = c.req("orderNumber", "订单号不能为空");
		Order o = order(c, u, no);
		if ("2".equals(c.s("orderDetailType"))) {
			Group g = group(o, no);
			return m("invAmount", Store.money(g.amount), "couponPrefAmount", 0, "createTime", o.createTime, "orderMainNo", o.orderNo,
					"receiveDate", "", "shouldPostage", g.freight, "cashDiscountTotalAmount", g.promotionDiscount,
					"onlinePayTime", o.payTime, "receiveUser", o.receiver, "payTotalAmount", g.amount,
					"onlinePayAmount", Store.money(g.amount), "invType", o.isInvoice, "invContent", o.invoiceContent,
					"logisticsName", "民生OK配送", "shipTime", "", "productTotalAmount", g.goods, "deliveryType", delivery(o),
					"paymentType", paymentType(o), "receivePhone", o.mobile, "message", o.message, "orderStatus", o.status,
					"expressOrderId", trackingNo(g), "manjianPrefAmount", g.promotionDiscount, "receiveAddress", o.address,
					"productSendQuantity", 0, "invTitle", o.invoiceTitle, "orderSubNo", g.subNo, "actualPostage", Store.money(g.freight),
					"deliveryStatus", 0, "mscardPrefAmount", Store.money(g.memberDiscount), "invPayee", o.invoiceTitle,
					"orderCommodityAppList", commodities(o, g.items));
		}
		return m("couponPrefAmount", 0, "createTime", String.valueOf(o.createTime), "orderMainNo", o.orderNo,
				"menmberAmount", o.memberDiscount, "goodsAmount", Store.money(o.goods), "status", o.status,
				"deliveryType", delivery(o), "paymentType", paymentType(o), "cancelEnable", "1".equals(o.status),
				"receivePhone", o.mobile, "realAmount", Store.money(o.amount), "receiveUser", o.receiver, "shippingFee", o.freight,
				"invType", o.isInvoice, "orderAmount", Store.money(o.amount), "invContent", o.invoiceContent,
				"receiveAddress", o.address, "invPayee", o.invoiceTitle, "cashDiscountTotalAmoount", o.promotionDiscount,
				"message", o.message, "mscardPrefAmount", Store.money(o.memberDiscount), "orderCommodityAppList", commodities(o, items(o)));
	}

	static String trackingNo(Group g) {
		return "YT" + g.subNo.replaceAll("\\D", "");
	}

	/** The shipments of a paid sub-order (or of every sub-order of a main number), their log by time since payment. */
	static Object logistics(Call c) {
		String no = c.req("orderNo", "订单号不能为空");
		String main = no.contains("_") ? no.substring(0, no.lastIndexOf('_')) : no;
		Order o = TradeApi.order(c.store, main);
		if (o == null) {
			throw new ApiError("5002", "订单不存在");
		}
		List<Object> list = new ArrayList<Object>();
		long now = System.currentTimeMillis();
		String[] texts = {"您的订单已支付，等待门店接单", "门店已接单，正在备货", "商品已出库，配送员正在配送", "已签收，感谢您的购买"};
		long[] after = {0, MINUTE, 30 * MINUTE, 120 * MINUTE};
		if ("2".equals(o.status)) {
			for (Group g : o.groups) {
				if (no.equals(main) || g.subNo.equals(no)) {
					List<Object> log = new ArrayList<Object>();
					int reached = 0;
					for (int i = 0; i < texts.length; i++) {
						if (now >= o.payTime + after[i]) {
							log.add(0, m("infoLog", texts[i], "updateTime", o.payTime + after[i]));
							reached = i;
						}
					}
					list.add(m("id", list.size() + 1, "orderNo", g.subNo, "isChecked", reached == 3 ? "1" : "0",
							"company", "民生OK配送", "state", reached == 3 ? 1 : 0, "logistics", trackingNo(g),
							"updateDate", o.payTime + after[reached], "logisticslogApp", log));
				}
			}
		}
		return m("logisticsInfoAppList", list);
	}
}
