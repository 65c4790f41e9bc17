package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Data.Coupon;
import o2o.server.Store.Investment;
import o2o.server.Store.Loan;
import o2o.server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: a loan's status and product, investing in a loan (paid from
 * the account's balance, with a coupon and the pay password), and the user's investments by list
 * (ret repaying, sub bidding, set ended).
 */
class InvestApi {

    static void register() {
        O2oServer.on("/loan/status", InvestApi::status);
        O2oServer.on("/loan/product", InvestApi::product);
        O2oServer.on("/loan/invest", InvestApi::invest);
        O2oServer.on("/userInvest/list", InvestApi::list);
    }

    static String statusText(int status) {
        return status == 1 ? "投标中" : status == 2 ? "还款中" : "已结束";
    }

    static Object status(Call c) {
        Loan l = c.store.loan(c.s("loanId"));
        return m("status", statusText(l.status), "progress", LoanApi.progress(l));
    }

    static Object product(Call c) {
        Loan l = c.store.loan(c.s("loanId"));
        return m("product", String.format("%s：年化%.1f%%，%d个月，每份%.0f元，%d份起投", l.loanName, l.rate, l.period, l.unitAmount, l.minInvest));
    }

    /** Null when the pay password is the user's; else the failed reply, with the tries used and allowed (none left: exit). */
    static Map<String, Object> payPasswordError(Call c, User u) {
        Integer failed = AccountApi.wrongPayPwd(c, u, c.s("payPwd"));
        if (failed == null) {
            return null;
        }
        return failed < AccountApi.PAY_PWD_TRIES ? m("code", "2101", "message", "支付密码错误", "payPasswordError", true, "failedCount", failed, "maxCount", AccountApi.PAY_PWD_TRIES)
                : m("code", "2103", "message", "支付密码错误次数过多，请明日再试", "exit", true);
    }

    static Object invest(Call c) {
        User u = c.user();
        Loan l = c.store.loan(c.s("loanId"));
        if (l.status != 1) {
            throw new ApiError("3002", "该项目已不可投资");
        }
        Map<String, Object> pwdError = payPasswordError(c, u);
        if (pwdError != null) {
            return pwdError;
        }
        int units = c.i("investNumber", 0);
        double amount = units * l.unitAmount;
        if (units < l.minInvest || amount > l.amount - l.invested) {
            return m("code", "3003", "message", String.format("请投资%d至%.0f份", l.minInvest, (l.amount - l.invested) / l.unitAmount), "resetInput", true);
        }
        Coupon coupon = null;
        for (Coupon k : c.store.d.coupons) {
            if (k.couponId.equals(c.s("couponId")) && k.userId.equals(u.userId) && !k.used) {
                coupon = k;
            }
        }
        if (coupon == null && !c.s("couponId").isEmpty()) {
            throw new ApiError("3004", "优惠券不可用");
        }
        double pay = coupon == null ? amount : Math.max(0, amount - coupon.amount);
        if (pay > u.balance) {
            return m("code", "3005", "message", "账户余额不足", "balanceNotEnough", true);
        }
        if (coupon != null) {
            coupon.used = true;
        }
        l.invested += amount;
        AccountApi.move(c, u, "TOUZI", BigDecimal.valueOf(-pay), "投资" + l.loanName);
        hold(c.store, u, l.loanId, null, "sub", amount, units);
        return m("investNumber", units);
    }

    /** The user's new investment in the list. */
    static void hold(Store store, User u, String loanId, String transferId, String list, double amount, int copies) {
        Investment i = new Investment();
        i.investId = String.valueOf(2001 + store.d.investments.size());
        i.userId = u.userId;
        i.loanId = loanId;
        i.transferId = transferId;
        i.list = list;
        i.amount = amount;
        i.copies = copies;
        store.d.investments.add(i);
    }

    static Object list(Call c) {
        User u = c.user();
        String type = c.s("type");
        List<Object> rows = new ArrayList<Object>();
        for (Investment i : c.store.d.investments) {
            if (i.userId.equals(u.userId) && i.list.equals(type)) {
                Loan l = c.store.loan(i.loanId);
                rows.add(m("investId", i.investId, "loanId", i.loanId, "transferId", i.transferId, "loanName", l.loanName,
                        "amount", i.amount, "rate", l.rate, "status", "ret".equals(type) ? "回款中" : "sub".equals(type) ? "投标中" : "已结束"));
            }
        }
        Map<String, Object> page = Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 20));
        page.put("loanList", page.remove("list"));
        return page;
    }
}
