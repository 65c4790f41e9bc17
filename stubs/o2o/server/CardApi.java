package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Data.Bank;
import o2o.server.Store.Data.Card;
import o2o.server.Store.User;

import java.math.BigDecimal;
import java.util.Random;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: binding a bank card. By withholding, the form (with the SMS
 * code) makes a card that waits: the stand-in sends it a micro-amount (kept for a test to read),
 * and the amount entered binds it. By quick pay, paying from the card is billing (unpaid until a
 * test sets paid); paid, the account gets the amount and the bank sends the SMS code that binds it.
 */
class CardApi {
    private static final Random RANDOM = new Random();

    static void register() {
        O2oServer.on("/regist/info", c -> m("banks", c.store.d.banks));
        O2oServer.on("/regist/bankInfo", CardApi::bankInfo);
        O2oServer.on("/regist/sendCode", c -> AccountApi.sms(c, c.user().mobile));
        O2oServer.on("/regist/bindCard", c -> bindCard(c, false));
        O2oServer.on("/regist/modifyBindCard", c -> bindCard(c, true));
        O2oServer.on("/regist/vBankInfo", c -> m("bankName", waiting(c).bankName, "cardNo", waiting(c).cardNo));
        O2oServer.on("/regist/verifyAmount", CardApi::verifyAmount);
        O2oServer.on("/regist/verifyModifyAmount", CardApi::verifyAmount);
        O2oServer.on("/regist/resetBind", CardApi::resetBind);
        O2oServer.on("/regist/quickPay", CardApi::quickPay);
        O2oServer.on("/regist/bindBankCardByQuickPay", CardApi::quickPayBind);
    }

    /** The user's card details: the bound card's, else those entered before (dropped), or null. */
    static Card known(Call c, User u) {
        Card bound = AccountApi.card(c, u, "bound");
        return bound != null ? bound : AccountApi.card(c, u, "dropped");
    }

    /** The card details to change. */
    static Object bankInfo(Call c) {
        Card k = known(c, c.user());
        if (k == null) {
            throw new ApiError("2001", "请先绑定银行卡");
        }
        return m("realName", k.realName, "idNo", k.idNo, "phone", k.phone, "bankId", k.bankId, "bankName", k.bankName,
                "bankType", String.valueOf(k.bankType), "cardNo", k.cardNo, "provinceCode", k.provinceCode, "provinceName", k.provinceName,
                "cityCode", k.cityCode, "cityName", k.cityName, "subBranchCode", k.subBranchCode, "subBranchName", k.subBranchName);
    }

    /** A card of the form's fields: bank, card number and place; name and ID number as given, else as the user's card has them. */
    static Card form(Call c, User u) {
        Card k = new Card();
        for (Bank b : c.store.d.banks) {
            if (b.bankId.equals(c.s("bankId"))) {
                k.bankId = b.bankId;
                k.bankName = b.bankName;
                k.bankCode = b.bankCode;
                k.bankType = b.type;
            }
        }
        if (k.bankId == null || !c.s("cardNo").matches("\\d{15,19}")) {
            throw new ApiError("2201", "请选择开户行并输入正确的银行卡号");
        }
        Card known = known(c, u);
        k.userId = u.userId;
        k.realName = c.s("realName").isEmpty() && known != null ? known.realName : c.s("realName");
        k.idNo = c.s("idNo").isEmpty() && known != null ? known.idNo : c.s("idNo");
        k.phone = c.s("phone").isEmpty() ? u.mobile : c.s("phone");
        k.cardNo = c.s("cardNo");
        k.provinceCode = c.s("provinceCode");
        k.provinceName = c.s("provinceName");
        k.cityCode = c.s("cityCode");
        k.cityName = c.s("cityName");
        k.subBranchCode = c.s("subBranchCode");
        k.subBranchName = c.s("subBranchCode");
        return k;
    }

    /** By withholding: the card waits for the micro-amount that the stand-in sends it. */
    static Object bindCard(Call c, boolean modify) {
        User u = c.user();
        if (modify ? known(c, u) == null : AccountApi.card(c, u, "bound") != null) {
            throw new ApiError("2202", modify ? "请先绑定银行卡" : "已绑定银行卡，请更换绑定");
        }
        Card k = form(c, u);
        AccountApi.checkSms(c, u.mobile, c.s("smsCode"), true);
        c.store.d.cards.remove(AccountApi.card(c, u, "waiting"));
        k.state = "waiting";
        k.amount = String.format("%.2f", (1 + RANDOM.nextInt(99)) / 100.0);
        c.store.d.cards.add(k);
        c.store.d.sent.put(k.cardNo, k.amount);
        return null;
    }

    static Card waiting(Call c) {
        Card k = AccountApi.card(c, c.user(), "waiting");
        if (k == null) {
            throw new ApiError("2203", "没有待验证的银行卡");
        }
        return k;
    }

    /** The card is bound in place of the user's others; the name and ID number are the account's real name. */
    static void bind(Call c, User u, Card k) {
        c.store.d.cards.remove(AccountApi.card(c, u, "bound"));
        c.store.d.cards.remove(AccountApi.card(c, u, "dropped"));
        k.state = "bound";
        k.amount = null;
        u.realName = k.realName;
        u.idCard = k.idNo;
        u.bankName = k.bankName;
        u.cardNo = k.cardNo;
        u.authLevel = 3;
    }

    static Object verifyAmount(Call c) {
        Card k = waiting(c);
        try {
            if (new BigDecimal(c.s("amount")).compareTo(new BigDecimal(k.amount)) != 0) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new ApiError("2204", "验证金额不正确");
        }
        bind(c, c.user(), k);
        return null;
    }

    /** The waiting card is dropped; its details stay for binding again. */
    static Object resetBind(Call c) {
        Card k = waiting(c);
        c.store.d.cards.remove(AccountApi.card(c, c.user(), "dropped"));
        if (AccountApi.card(c, c.user(), "bound") == null) {
            k.state = "dropped";
        } else {
            c.store.d.cards.remove(k);
        }
        return null;
    }

    /** Pays the binding's amount from the card into the account (billing), upon which the bank sends the SMS code to the card's phone. */
    static Object quickPay(Call c) {
        User u = c.user();
        Card k = form(c, u);
        if (!O2oServer.paid) {
            throw new ApiError("4001", "快捷支付未完成：银行扣款未成功");
        }
        AccountApi.move(c, u, "CHONGZHI", new BigDecimal(String.valueOf(c.store.d.quickPayAmount)), "快捷支付绑卡 " + k.bankName);
        return AccountApi.sms(c, k.phone);
    }

    /** With the bank's SMS code: the card is bound at once (a first card needs the name and ID number). */
    static Object quickPayBind(Call c) {
        User u = c.user();
        Card k = form(c, u);
        boolean modify = Boolean.parseBoolean(c.s("modify"));
        if (modify != (AccountApi.card(c, u, "bound") != null) || k.realName.isEmpty() || k.idNo.isEmpty()) {
            throw new ApiError("2202", modify ? "请先绑定银行卡" : "请填写真实姓名和身份证号");
        }
        AccountApi.checkSms(c, k.phone, c.s("smsCode"), true);
        bind(c, u, k);
        c.store.d.cards.add(k);
        return null;
    }
}
