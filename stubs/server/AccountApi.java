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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import server.ApiServer.ApiError;
import server.ApiServer.Call;
import server.Store.Card;
import server.Store.User;

import static server.ApiServer.m;

/**
 * Part of the stand-in for the shop's API servers (trade.api): the older app version's account
 * calls — balance and bills, top-up by a bound or a new bank card, withdrawal to a bound card,
 * pay password and real-name status. A user's account starts from the data file's "accounts"
 * entry for the phone (else empty) and lasts as long as the server's state (ApiServer.reset drops
 * it). A top-up pays by bank card, so it is billing: it answers unpaid until a test sets paid
 * (ApiServer.setPaid), as trade.pay does.
 */
class AccountApi {
    static class Account {
        double balance;
        String payPassword = "", realName = "", idNo = "", payCodeToken;
        List<Map<String, Object>> bills = new ArrayList<Map<String, Object>>();
        Map<String, TopUp> topUps = new HashMap<String, TopUp>();
    }

    /** A top-up whose bank code has been sent, waiting for the code and the pay password. */
    static class TopUp {
        String merOrderId, code;
        double amount;
        Card card;
    }

    /** The accounts of each state of the server, by user id. */
    static final Map<Store, Map<String, Account>> accounts = new WeakHashMap<Store, Map<String, Account>>();

    static void register() {
        String trade = TradeApi.TRADE;
        ApiServer.on(trade, "account.bankCardList", AccountApi::cardList);
        ApiServer.on(trade, "account.balance", c -> m("balance", Store.money(account(c).balance)));
        ApiServer.on(trade, "account.billList", AccountApi::billList);
        ApiServer.on(trade, "account.rechargeSms", c -> startTopUp(c, card(c.user(), c.s("bankNo")), c.s("bankPhone")));
        ApiServer.on(trade, "account.recharge", c -> payTopUp(c, c.s("bankPhone")));
        ApiServer.on(trade, "account.quickpayRecharge", AccountApi::newCardTopUp);
        ApiServer.on(trade, "account.quickpayRechargeConfirm", c -> payTopUp(c, c.s("phone")));
        ApiServer.on(trade, "account.withdraw", AccountApi::withdraw);
        ApiServer.on(trade, "account.editPayPassword", AccountApi::editPayPassword);
        ApiServer.on(trade, "account.sendPayPasswordCode", AccountApi::sendPayPasswordCode);
        ApiServer.on(trade, "account.resetPayPassword", AccountApi::resetPayPassword);
        ApiServer.on(trade, "account.realNameAuth", AccountApi::realNameAuth);
    }

    /** The account of the call's user, made from the data file on first use. */
    static Account account(Call c) {
        User u = c.user();
        Map<String, Account> all = accounts.computeIfAbsent(c.store, s -> new HashMap<String, Account>());
        Account a = all.get(u.id);
        if (a == null) {
            a = new Account();
            for (JsonElement e : seeds()) {
                JsonObject seed = e.getAsJsonObject();
                if (u.phone.equals(seed.get("phone").getAsString())) {
                    a.balance = seed.get("balance").getAsDouble();
                    a.payPassword = seed.get("payPassword").getAsString();
                    a.realName = seed.get("realName").getAsString();
                    a.idNo = seed.get("idNo").getAsString();
                    for (JsonElement b : seed.getAsJsonArray("bills")) {
                        JsonObject bill = b.getAsJsonObject();
                        bill(a, System.currentTimeMillis() - bill.get("daysAgo").getAsLong() * 86400000L,
                                bill.get("type").getAsString(), bill.get("amount").getAsString());
                    }
                }
            }
            all.put(u.id, a);
        }
        return a;
    }

    private static Iterable<JsonElement> seeds() {
        try (Reader r = new InputStreamReader(new FileInputStream(Store.DATA_FILE), "UTF-8")) {
            return ApiServer.GSON.fromJson(r, JsonObject.class).getAsJsonArray("accounts");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a bill, newest first: its date (yyyyMMdd), kind and signed amount. */
    static void bill(Account a, long time, String type, String amount) {
        a.bills.add(0, m("int_txn_dt", new SimpleDateFormat("yyyyMMdd").format(new Date(time)), "txn_tp_nm", type,
                "txn_amt", amount));
    }

    static double amount(Call c) {
        if (!c.s("amount").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(c.s("amount")) <= 0) {
            throw new ApiError("5001", "金额不正确");
        }
        return Double.parseDouble(c.s("amount"));
    }

    /** The user's bound card with this number, whole or masked. */
    static Card card(User u, String bankNo) {
        for (Card card : u.cards) {
            if (card.cardNo.equals(bankNo) || TradeApi.masked(card.cardNo).equals(bankNo)) {
                return card;
            }
        }
        throw new ApiError("4002", "银行卡不存在");
    }

    static void checkPayPassword(Account a, String given) {
        if (a.payPassword.isEmpty()) {
            throw new ApiError("5004", "请先实名认证并设置支付密码");
        }
        if (!a.payPassword.equals(given)) {
            throw new ApiError("5005", "支付密码错误");
        }
    }

    static Object cardList(Call c) {
        List<Object> cards = new ArrayList<Object>();
        for (Card card : c.user().cards) {
            cards.add(m("bankNo", TradeApi.masked(card.cardNo), "bankPhone", card.phoneNo, "beBankName", card.bankNm,
                    "beBankCode", card.bankNo, "cardType", card.cardType, "ifSupportWithdraw", "Y"));
        }
        return m("bandBankCardNumber", String.valueOf(cards.size()), "bandedBankCardList", cards);
    }

    /** One page (pageNo from 1) of the bills dated from beginDate to endDate. */
    static Object billList(Call c) {
        List<Object> found = new ArrayList<Object>();
        for (Map<String, Object> bill : account(c).bills) {
            String date = (String) bill.get("int_txn_dt");
            if (date.compareTo(c.s("beginDate")) >= 0 && date.compareTo(c.s("endDate")) <= 0) {
                found.add(bill);
            }
        }
        int size = Math.max(1, c.i("pageSize", 10));
        int from = Math.min(found.size(), (Math.max(1, c.i("pageNo", 1)) - 1) * size);
        return m("totalCount", String.valueOf(found.size()),
                "selBillList", found.subList(from, Math.min(found.size(), from + size)));
    }

    /** Sends the bank's code for a top-up from the card to its phone. */
    static Object startTopUp(Call c, Card card, String phone) {
        Account a = account(c);
        TopUp t = new TopUp();
        t.amount = amount(c);
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("4010", "请输入正确的银行预留手机号");
        }
        t.card = card;
        t.merOrderId = "R" + c.store.nextId();
        t.code = c.store.sendSms(phone, "recharge");
        String token = UUID.randomUUID().toString().replace("-", "");
        a.topUps.put(token, t);
        return m("merOrderId", t.merOrderId, "phoneToken", token);
    }

    static Object newCardTopUp(Call c) {
        if (!c.s("cardNo").matches("\\d{12,19}")) {
            throw new ApiError("4003", "银行卡号不正确");
        }
        c.req("bankCode", "请选择银行");
        c.req("name", "请输入持卡人姓名");
        if (!c.s("idNo").matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new ApiError("5006", "证件号码不正确");
        }
        Card card = new Card();
        card.cardNo = c.s("cardNo");
        card.bankNo = c.s("bankCode");
        card.bankNm = c.s("bankCode");
        card.cardType = c.s("cardType");
        card.phoneNo = c.s("phone");
        return startTopUp(c, card, card.phoneNo);
    }

    /** Pays a top-up with the bank's code and the pay password (billing); a new card is bound. */
    static Object payTopUp(Call c, String phone) {
        Account a = account(c);
        TopUp t = a.topUps.get(c.s("phoneToken"));
        if (t == null || !t.merOrderId.equals(c.s("merOrderId"))) {
            throw new ApiError("4013", "请先获取短信验证码");
        }
        if (!t.code.equals(c.s("smsCode"))) {
            throw new ApiError("4005", "短信验证码错误");
        }
        checkPayPassword(a, c.s("payPassword"));
        if (amount(c) != t.amount) {
            throw new ApiError("5002", "充值金额与验证时不符");
        }
        TradeApi.billing();
        a.topUps.remove(c.s("phoneToken"));
        User u = c.user();
        boolean bound = false;
        for (Card card : u.cards) {
            bound |= card.cardNo.equals(t.card.cardNo);
        }
        if (!bound) {
            u.cards.add(t.card);
        }
        a.balance = Store.round(a.balance + t.amount);
        bill(a, System.currentTimeMillis(), "充值", "+" + Store.money(t.amount));
        return m("bankNo", TradeApi.masked(t.card.cardNo), "balance", Store.money(a.balance));
    }

    static Object withdraw(Call c) {
        Account a = account(c);
        card(c.user(), c.s("bankNo"));
        c.req("openProv", "请输入开户行所在省");
        c.req("openCity", "请输入开户行所在地级市");
        checkPayPassword(a, c.s("payPassword"));
        double amount = amount(c);
        if (amount > a.balance) {
            throw new ApiError("5003", "账户余额不足");
        }
        a.balance = Store.round(a.balance - amount);
        bill(a, System.currentTimeMillis(), "提现", "-" + Store.money(amount));
        return m("balance", Store.money(a.balance));
    }

    static Object editPayPassword(Call c) {
        Account a = account(c);
        checkPayPassword(a, c.s("oldPassword"));
        a.payPassword = c.req("newPassword", "请输入新支付密码");
        return null;
    }

    /** Sends the reset code to the user's own phone. */
    static Object sendPayPasswordCode(Call c) {
        Account a = account(c);
        if (!c.user().phone.equals(c.s("phone"))) {
            throw new ApiError("5007", "手机号与登录账户不符");
        }
        c.store.sendSms(c.s("phone"), "payPassword");
        a.payCodeToken = UUID.randomUUID().toString().replace("-", "");
        return m("phoneToken", a.payCodeToken);
    }

    /** A new pay password for the code and the ID number of the real-name check. */
    static Object resetPayPassword(Call c) {
        Account a = account(c);
        if (a.payCodeToken == null || !a.payCodeToken.equals(c.s("phoneToken"))) {
            throw new ApiError("4013", "请先获取短信验证码");
        }
        if (a.idNo.isEmpty() || !a.idNo.equalsIgnoreCase(c.s("idCard"))) {
            throw new ApiError("5006", "证件号码与实名信息不符");
        }
        c.store.checkSms(c.user().phone, "payPassword", c.s("smsCode"));
        a.payPassword = c.req("newPayPassword", "请输入新支付密码");
        a.payCodeToken = null;
        return null;
    }

    /** Keeps the user's real name and ID number, and the pay password given with them. */
    static Object realNameAuth(Call c) {
        Account a = account(c);
        if (!c.user().phone.equals(c.s("phone"))) {
            throw new ApiError("5007", "手机号与登录账户不符");
        }
        if (c.req("name", "请输入真实姓名").length() < 2) {
            throw new ApiError("5008", "请输入真实姓名");
        }
        if (!c.s("idNo").matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new ApiError("5006", "证件号码不正确");
        }
        a.realName = c.s("name");
        a.idNo = c.s("idNo");
        a.payPassword = c.req("payPassword", "请输入支付密码");
        return m("realNameStatus", "1");
    }
}
