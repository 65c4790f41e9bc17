package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Data.Card;
import o2o.server.Store.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: the account. A charge by withholding from the bound card (the
 * bank's side is billing: unpaid until a test sets paid), a withdrawal to it with the pay password,
 * the account's status and verification step, the SMS codes it "sends" (kept for a test to read),
 * and the login and pay passwords.
 */
class AccountApi {
    static final int PAY_PWD_TRIES = 5;
    private static final Random RANDOM = new Random();

    static void register() {
        O2oServer.on("/charge/sendCode", c -> sms(c, UserApi.withCard(c).mobile));
        O2oServer.on("/charge/withholdCharge", AccountApi::charge);
        O2oServer.on("/charge/doCash", AccountApi::cash);
        O2oServer.on("/account/info", AccountApi::info);
        O2oServer.on("/account/bankCardCheck", AccountApi::bankCardCheck);
        O2oServer.on("/account/verifyCode", AccountApi::verifyCode);
        O2oServer.on("/user/modifyPwd", AccountApi::modifyPwd);
        O2oServer.on("/account/payPwdInit", c -> m("needVcode", true, "mobile", c.user().mobile));
        O2oServer.on("/common/sendSms", c -> sms(c, c.user().mobile));
        O2oServer.on("/account/setPayPwd", AccountApi::setPayPwd);
    }

    /** Sends a new six-digit SMS code to the phone (the stand-in keeps it as sent). */
    static Object sms(Call c, String phone) {
        c.store.d.sent.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        return null;
    }

    /** The code must be the one last sent to the phone; used, it is gone. */
    static void checkSms(Call c, String phone, String code, boolean use) {
        if (code.isEmpty() || !code.equals(c.store.d.sent.get(phone))) {
            throw new ApiError("1201", "短信验证码错误");
        }
        if (use) {
            c.store.d.sent.remove(phone);
        }
    }

    /** An amount above 0 and at most the most. */
    static BigDecimal amount(Call c, String key, double most, String tooMuch) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.s(key));
        } catch (NumberFormatException e) {
            throw new ApiError("2101", "请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw new ApiError("2101", "请输入正确的金额");
        } else if (amount.doubleValue() > most) {
            throw new ApiError("2102", tooMuch);
        }
        return amount;
    }

    /** The pay password's wrong tries in a row; null when it is right (the tries start again). */
    static Integer wrongPayPwd(Call c, User u, String payPwd) {
        Integer fails = c.store.d.payPwdFails.get(u.userId);
        if (u.payPwd == null) {
            throw new ApiError("1301", "请先设置支付密码");
        } else if (fails != null && fails >= PAY_PWD_TRIES) {
            throw new ApiError("1303", "支付密码错误次数过多，已锁定");
        } else if (u.payPwd.equals(payPwd)) {
            c.store.d.payPwdFails.remove(u.userId);
            return null;
        }
        fails = fails == null ? 1 : fails + 1;
        c.store.d.payPwdFails.put(u.userId, fails);
        return fails;
    }

    /** Money in or out of the account: the balance follows and the flow gets the record. */
    static void move(Call c, User u, String type, BigDecimal amount, String remark) {
        u.balance = new BigDecimal(String.valueOf(u.balance)).add(amount).doubleValue();
        Store.Flow f = new Store.Flow();
        f.id = c.store.d.flows.size() + 1;
        f.userId = u.userId;
        f.type = type;
        f.amount = amount.doubleValue();
        f.balance = u.balance;
        f.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        f.remark = remark;
        c.store.d.flows.add(f);
    }

    static Object charge(Call c) {
        User u = UserApi.withCard(c);
        BigDecimal amount = amount(c, "amount", c.store.d.chargeLimit, "单笔充值不能超过" + UserApi.money(c.store.d.chargeLimit) + "元");
        checkSms(c, u.mobile, c.s("verifyCode"), false);
        if (!O2oServer.paid) {
            throw new ApiError("4001", "充值未完成：银行代扣未成功，未扣款");
        }
        c.store.d.sent.remove(u.mobile);
        move(c, u, "CHONGZHI", amount, "代扣充值");
        return m("balance", UserApi.money(u.balance));
    }

    static Object cash(Call c) {
        User u = UserApi.withCard(c);
        BigDecimal amount = amount(c, "amount", Math.min(u.balance, 1000000), "提现金额不能大于可提现金额，单笔不超过100万元");
        Integer fails = wrongPayPwd(c, u, c.s("payPwd"));
        if (fails != null) {
            throw new ApiError("1302", "支付密码错误，还可尝试" + (PAY_PWD_TRIES - fails) + "次");
        }
        move(c, u, "TIXIAN", amount.negate(), "提现至" + u.bankName);
        return m("balance", UserApi.money(u.balance));
    }

    /** The user's card in the state, or null. */
    static Card card(Call c, User u, String state) {
        for (Card card : c.store.d.cards) {
            if (card.userId.equals(u.userId) && card.state.equals(state)) {
                return card;
            }
        }
        return null;
    }

    /** Real name and bank card count as done once a card is bound. */
    static Object info(Call c) {
        User u = c.user();
        boolean bound = card(c, u, "bound") != null;
        return m("accountInfo", m("isRealName", String.valueOf(bound), "realName", u.realName, "isPayPwd", String.valueOf(u.payPwd != null),
                "isBankCard", String.valueOf(bound), "bankName", u.bankName, "cardNo", u.cardNo));
    }

    /**
     * The step the account is at: a card waiting for its micro-amount (type 1, step 2); no bound card
     * but details entered before (type 1, step 1: bind again by withholding); else the bank card (type
     * 2: bind by quick pay, or change the bound card).
     */
    static Object bankCardCheck(Call c) {
        User u = c.user();
        Card waiting = card(c, u, "waiting");
        Card dropped = card(c, u, "dropped");
        Card bound = card(c, u, "bound");
        if (waiting != null) {
            return m("verifyInfo", m("type", 1, "step", 2, "bankName", waiting.bankName, "cardNo", waiting.cardNo));
        } else if (bound == null && dropped != null) {
            return m("verifyInfo", m("type", 1, "step", 1, "name", dropped.realName, "idNo", dropped.idNo, "phone", dropped.phone));
        } else if (bound == null) {
            return m("verifyInfo", m("type", 2, "phone", u.mobile));
        }
        return m("verifyInfo", m("type", 2, "bankId", bound.bankId, "bankName", bound.bankName, "bankCode", bound.bankCode,
                "bankType", bound.bankType, "cardNo", bound.cardNo, "phone", bound.phone));
    }

    /** Without a code: sends one to the mobile (result empty). With it: checks it, and for the pay password the ID number too. */
    static Object verifyCode(Call c) {
        User u = c.user();
        if (c.s("verifyCode").isEmpty()) {
            return sms(c, u.mobile);
        }
        checkSms(c, u.mobile, c.s("verifyCode"), false);
        if ("updatePayPwd".equals(c.s("type")) && !c.s("idCardNo").equalsIgnoreCase(String.valueOf(u.idCard))) {
            throw new ApiError("1202", "身份证号不正确");
        }
        return m("result", "verified");
    }

    static String password(Call c, String key) {
        String pwd = c.s(key);
        if (pwd.length() < 8 || pwd.length() > 20) {
            throw new ApiError("1204", "密码长度应为8-20位");
        }
        return pwd;
    }

    /** Action 1 the login password (a new login), 2 the pay password, 3 a forgotten login password (by phone). */
    static Object modifyPwd(Call c) {
        int action = c.i("action", 0);
        User u = action == 3 ? c.store.userByMobile(c.s("phone")) : c.user();
        if (u == null) {
            throw new ApiError("1101", "该手机号未注册");
        }
        String pwd = password(c, action == 2 ? "payPwd" : "loginPwd");
        checkSms(c, u.mobile, c.s("verifyCode"), true);
        if (action == 2) {
            u.payPwd = pwd;
            c.store.d.payPwdFails.remove(u.userId);
            return null;
        }
        u.password = pwd;
        return action == 1 ? m("loginInfo", UserApi.userInfo(u, c.store.signIn(u))) : null;
    }

    static Object setPayPwd(Call c) {
        User u = c.user();
        String pwd = password(c, "payPwd");
        checkSms(c, u.mobile, c.s("vcode"), true);
        u.payPwd = pwd;
        return null;
    }
}
