package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Order;
import server.Store.Product;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers (trade.api): the older app version's prepaid
 * cards (list, total, activation, trades), paying an order from them, the pay gateway's first
 * steps for paying an order by bank card, and the products shown to a guest. The cards start
 * from the data file's "precards" (a card with a phone is that user's, the others wait for
 * activation by number and card password) and last as long as the server's state. Paying an
 * order from prepaid cards is billing: it answers unpaid until a test sets paid
 * (ApiServer.setPaid), as trade.pay does.
 */
class PrecardApi {
    static class Precard {
        String cardId, password, endDt, owner;
        double balance;
        List<Map<String, Object>> trades = new ArrayList<Map<String, Object>>();
    }

    /** Of each state of the server: the cards by number, and each user's order being paid by bank card. */
    static class State {
        final Map<String, Precard> cards = new LinkedHashMap<String, Precard>();
        final Map<String, String> paying = new HashMap<String, String>();
    }

    static final Map<Store, State> states = new WeakHashMap<Store, State>();

    static void register() {
        String trade = TradeApi.TRADE;
        ApiServer.on(trade, "precard.list", PrecardApi::list);
        ApiServer.on(trade, "precard.balance", c -> m("totalAmount", Store.money(total(c))));
        ApiServer.on(trade, "precard.activate", PrecardApi::activate);
        ApiServer.on(trade, "precard.dealList", PrecardApi::dealList);
        ApiServer.on(trade, "precard.payCost", c -> costs(c, order(c, c.req("orderId", "订单号不能为空"))));
        ApiServer.on(trade, "precard.pay", PrecardApi::pay);
        ApiServer.on(trade, "payNet.cardQuery", PrecardApi::cardQuery);
        ApiServer.on(trade, "payNet.bankPay", PrecardApi::bankPay);
        ApiServer.on(trade, "product.guestList", PrecardApi::guestList);
    }

    /** The state of the call's server, with the data file's cards on first use. */
    static synchronized State state(Call c) {
        State s = states.get(c.store);
        if (s == null) {
            s = new State();
            try (Reader r = new InputStreamReader(new FileInputStream(Store.DATA_FILE), "UTF-8")) {
                for (JsonElement e : ApiServer.GSON.fromJson(r, JsonObject.class).getAsJsonArray("precards")) {
                    JsonObject seed = e.getAsJsonObject();
                    Precard card = new Precard();
                    card.cardId = seed.get("cardId").getAsString();
                    card.password = seed.get("password").getAsString();
                    card.endDt = seed.get("endDt").getAsString();
                    card.balance = seed.get("amount").getAsDouble();
                    for (Store.User u : c.store.users.values()) {
                        if (seed.has("phone") && u.phone.equals(seed.get("phone").getAsString())) {
                            card.owner = u.id;
                        }
                    }
                    if (seed.has("trades")) {
                        for (JsonElement t : seed.getAsJsonArray("trades")) {
                            JsonObject trade = t.getAsJsonObject();
                            trade(card, System.currentTimeMillis() - trade.get("daysAgo").getAsLong() * 86400000L,
                                    trade.get("type").getAsString(), trade.get("amount").getAsString());
                        }
                    }
                    s.cards.put(card.cardId, card);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            states.put(c.store, s);
        }
        return s;
    }

    /** Adds a trade of the card, newest first: its date (yyyyMMdd), kind and signed amount. */
    static void trade(Precard card, long time, String type, String amount) {
        card.trades.add(0, m("intTxnDt", new SimpleDateFormat("yyyyMMdd").format(new Date(time)), "txnTpNm", type,
                "cardId", card.cardId, "txnAmt", amount));
    }

    static boolean expired(Precard card) {
        return card.endDt.compareTo(new SimpleDateFormat("yyyyMMdd").format(new Date())) < 0;
    }

    /** The user's cards, in the order they were given out. */
    static List<Precard> cards(Call c) {
        String user = c.user().id;
        List<Precard> mine = new ArrayList<Precard>();
        for (Precard card : state(c).cards.values()) {
            if (user.equals(card.owner)) {
                mine.add(card);
            }
        }
        return mine;
    }

    /** What the user's cards that are still valid hold. */
    static double total(Call c) {
        double total = 0;
        for (Precard card : cards(c)) {
            total += expired(card) ? 0 : card.balance;
        }
        return Store.round(total);
    }

    static Object list(Call c) {
        List<Object> infos = new ArrayList<Object>();
        for (Precard card : cards(c)) {
            infos.add(m("cardId", card.cardId, "isExpired", expired(card) ? "Y" : "N", "endDt", card.endDt,
                    "currAvailAt", Store.money(card.balance), "cardSta", expired(card) ? "1" : "0",
                    "cardStatusName", expired(card) ? "已过期" : "正常"));
        }
        return m("total", String.valueOf(infos.size()), "totalAmount", Store.money(total(c)),
                "custCardInfo", m("custCardInfo", infos));
    }

    static synchronized Object activate(Call c) {
        Precard card = state(c).cards.get(c.req("cardNo", "请您输入卡号"));
        if (card == null) {
            throw new ApiError("6001", "预付卡不存在");
        }
        if (card.owner != null) {
            throw new ApiError("6002", "该预付卡已激活");
        }
        if (!card.password.equals(c.s("password"))) {
            throw new ApiError("6003", "预付卡密码错误");
        }
        card.owner = c.user().id;
        trade(card, System.currentTimeMillis(), "激活", "+" + Store.money(card.balance));
        return m("cardNo", card.cardId, "amount", Store.money(card.balance));
    }

    /** One page (pageNo from 1) of the trades of all the user's cards, newest first. */
    static Object dealList(Call c) {
        List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
        for (Precard card : cards(c)) {
            all.addAll(card.trades);
        }
        all.sort((a, b) -> ((String) b.get("intTxnDt")).compareTo((String) a.get("intTxnDt")));
        int size = Math.max(1, c.i("pageSize", 10));
        int from = Math.min(all.size(), (Math.max(1, c.i("pageNo", 1)) - 1) * size);
        return m("total", String.valueOf(all.size()), "custTxnLogList", all.subList(from, Math.min(all.size(), from + size)));
    }

    /** The order of that number, the call's user's own and unpaid. */
    static Order order(Call c, String orderNo) {
        Order o = TradeApi.order(c.store, orderNo);
        if (o == null || !o.userId.equals(c.user().id)) {
            throw new ApiError("4006", "订单不存在");
        }
        TradeApi.checkUnpaid(o);
        return o;
    }

    /** What each valid card pays of the order, the cards taken in turn until it is paid. */
    static List<Map<String, Object>> costs(Call c, Order o) {
        List<Map<String, Object>> costs = new ArrayList<Map<String, Object>>();
        double left = o.amount;
        for (Precard card : cards(c)) {
            double part = Store.round(Math.min(left, expired(card) ? 0 : card.balance));
            if (part > 0) {
                costs.add(m("cardNo", card.cardId, "amount", Store.money(part)));
                left = Store.round(left - part);
            }
        }
        if (left > 0) {
            throw new ApiError("6004", "预付卡余额不足");
        }
        return costs;
    }

    /** Pays the order from the user's cards (billing): each card gives what costs says. */
    static synchronized Object pay(Call c) {
        Order o = order(c, c.req("orderId", "订单号不能为空"));
        List<Map<String, Object>> costs = costs(c, o);
        TradeApi.billing();
        for (Map<String, Object> cost : costs) {
            Precard card = state(c).cards.get((String) cost.get("cardNo"));
            card.balance = Store.round(card.balance - Double.parseDouble((String) cost.get("amount")));
            trade(card, System.currentTimeMillis(), "消费", "-" + cost.get("amount"));
        }
        o.status = "2";
        o.payTime = System.currentTimeMillis();
        o.payChannel = "precard";
        return m("orderId", o.orderNo, "payAmount", Store.money(o.amount), "cardList", costs);
    }

    /** The user's bound cards for paying the order, which the gateway keeps as the one being paid. */
    static Object cardQuery(Call c) {
        state(c).paying.put(c.user().id, order(c, c.req("orderId", "订单号不能为空")).orderNo);
        return TradeApi.boundCards(c);
    }

    /** Takes the order being paid for a bank card payment: its number and amount, and the return address. */
    static Object bankPay(Call c) {
        String orderNo = state(c).paying.get(c.user().id);
        if (orderNo == null) {
            throw new ApiError("4013", "请先查询银行卡");
        }
        if (!c.s("payType").matches("[01]")) {
            throw new ApiError("4014", "不支持的支付方式");
        }
        Order o = order(c, orderNo);
        return m("merOrderId", o.orderNo, "amount", Store.money(o.amount), "backUrl", "https://" + TradeApi.TRADE + "/payNet/back");
    }

    /** One page (pageNo from 1) of what a guest sees: the catalogue's products, then the group deals. */
    static Object guestList(Call c) {
        List<Object> all = new ArrayList<Object>();
        for (Product p : c.store.d.products) {
            all.add(m("skuNo", p.id, "productName", p.name, "productImageUrl", Store.image(p, 1, "s"),
                    "specialPrice", Store.money(p.price), "marketPrice", Store.money(p.marketPrice),
                    "memberPrice", Store.money(p.memberPrice), "availableStock", String.valueOf(p.stock),
                    "activityNo", Store.activityNo(p)));
        }
        for (JsonObject g : c.store.d.deals) {
            all.add(m("skuNo", g.get("goodsCode").getAsString(), "productName", g.get("goodsName").getAsString(),
                    "productImageUrl", "http://img.example/deal/" + g.get("goodsCode").getAsString() + ".png",
                    "specialPrice", g.get("specialPrice").getAsString(), "marketPrice", g.get("originalPrice").getAsString()));
        }
        int size = Math.max(1, c.i("pageSize", 30));
        int from = Math.min(all.size(), (Math.max(1, c.i("pageNo", 1)) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
