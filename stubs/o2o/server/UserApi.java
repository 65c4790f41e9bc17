package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.User;

import java.util.Map;

import static o2o.server.O2oServer.m;

/** Part of the finance server stand-in: sign-in, the user's info and account figures, and the account's charge and withdraw info. */
class UserApi {

    static void register() {
        O2oServer.on("/user/login", UserApi::login);
        O2oServer.on("/user/info", UserApi::info);
        O2oServer.on("/charge/info", UserApi::chargeInfo);
        O2oServer.on("/charge/cashInfo", UserApi::cashInfo);
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** The user as the app holds it: its login (token, ids) and its account's figures. */
    static Map<String, Object> userInfo(User u, String token) {
        return m("token", token, "userId", u.userId, "accountId", u.accountId, "mobile", u.mobile, "userName", u.userName,
                "realName", u.realName, "balance", money(u.balance), "email", u.email, "idCard", u.idCard, "vipLevel", u.vipLevel,
                "bankCard", u.cardNo, "jinbi", String.valueOf(u.jinbi), "income", money(u.income), "authLevel", u.authLevel,
                "payPwdSet", u.payPwd != null);
    }

    static Object login(Call c) {
        User u = c.store.userByMobile(c.s("phone"));
        if (u == null || !u.password.equals(c.s("password"))) {
            throw new ApiError("1101", "手机号或密码错误");
        }
        return m("userInfo", userInfo(u, c.store.signIn(u)));
    }

    static Object info(Call c) {
        return m("userInfo", userInfo(c.user(), c.token));
    }

    /** A card must be bound before money moves. */
    static User withCard(Call c) {
        User u = c.user();
        if (u.cardNo == null) {
            throw new ApiError("2001", "请先绑定银行卡");
        }
        return u;
    }

    static Object chargeInfo(Call c) {
        User u = withCard(c);
        return m("flowInfo", m("balance", money(u.balance), "limit", c.store.d.chargeLimit, "bankName", u.bankName, "cardNo", u.cardNo));
    }

    static Object cashInfo(Call c) {
        User u = withCard(c);
        return m("result", m("bankName", u.bankName, "cardNo", u.cardNo, "amount", money(u.balance)));
    }
}
