package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Investment;
import o2o.server.Store.Loan;
import o2o.server.Store.Transfer;
import o2o.server.Store.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: the user's transfers. Type 0 those on the market, 1 the
 * repaying investments with copies not yet released, 2 every release; an investment's transfer
 * values; releasing copies of it at a price, with the pay password.
 */
class MyTransferApi {

    static void register() {
        O2oServer.on("/userTransfer/list", MyTransferApi::list);
        O2oServer.on("/userInvest/detail", MyTransferApi::detail);
        O2oServer.on("/userInvest/releaseTransferLoan", MyTransferApi::release);
    }

    /** Copies of the investment not yet released. */
    static int transferable(Call c, Investment inv) {
        int copies = inv.copies;
        for (Transfer t : c.store.d.transfers) {
            if (t.sellerId.equals(inv.userId) && t.loanId.equals(inv.loanId)) {
                copies -= t.copies;
            }
        }
        return copies;
    }

    static Object list(Call c) {
        User u = c.user();
        int type = c.i("type", 0);
        List<Object> rows = new ArrayList<Object>();
        if (type == 1) {
            for (Investment inv : c.store.d.investments) {
                if (inv.userId.equals(u.userId) && "ret".equals(inv.list) && transferable(c, inv) > 0) {
                    rows.add(m("investId", inv.investId, "loanId", inv.loanId, "title", c.store.loan(inv.loanId).loanName,
                            "amount", UserApi.money(inv.amount), "status", "可转让" + transferable(c, inv) + "份"));
                }
            }
        } else {
            for (Transfer t : c.store.d.transfers) {
                boolean sold = TransferBuyApi.sold(c.store, t);
                if (t.sellerId.equals(u.userId) && (type == 2 || !sold)) {
                    rows.add(m("transId", t.transferId, "loanId", t.loanId, "title", t.title,
                            "amount", UserApi.money(t.price * t.copies), "status", sold ? "已转让" : "转让中"));
                }
            }
        }
        return Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 10));
    }

    /** The user's repaying investment with copies to release. */
    static Investment investment(Call c, User u) {
        for (Investment inv : c.store.d.investments) {
            if (inv.investId.equals(c.s("investId")) && inv.userId.equals(u.userId) && "ret".equals(inv.list) && transferable(c, inv) > 0) {
                return inv;
            }
        }
        throw new ApiError("3101", "该投资不可转让");
    }

    /** Each copy's amount, the copies to release, the loan's term in days and the seller's fee on them. */
    static Object detail(Call c) {
        Investment inv = investment(c, c.user());
        Loan l = c.store.loan(inv.loanId);
        double each = inv.amount / inv.copies;
        return m("transferInfo", m("buyEachAmount", each, "copies", transferable(c, inv), "prescription", l.period * 30,
                "sellerFees", Math.round(each * transferable(c, inv) * c.store.d.transferFeeRate * 100) / 100.0,
                "loanId", Long.parseLong(l.loanId), "investId", Long.parseLong(inv.investId), "title", l.loanName));
    }

    /** Copies from 1 to those not yet released, at a price above 0, go on the market; a wrong pay password counts its tries. */
    static Object release(Call c) {
        User u = c.user();
        Investment inv = investment(c, u);
        Integer fails = AccountApi.wrongPayPwd(c, u, c.s("payPwd"));
        if (fails != null) {
            return m("code", "1302", "message", "支付密码错误", "payPasswordError", true,
                    "totalRetryTimes", AccountApi.PAY_PWD_TRIES, "usedRetryTimes", fails);
        }
        int copies = c.i("copies", 0);
        BigDecimal price;
        try {
            price = new BigDecimal(c.s("price"));
        } catch (NumberFormatException e) {
            price = BigDecimal.ZERO;
        }
        if (copies < 1 || copies > transferable(c, inv) || price.signum() <= 0) {
            throw new ApiError("3102", "请输入正确的转让份数和价格");
        }
        Loan l = c.store.loan(inv.loanId);
        Transfer t = new Transfer();
        t.transferId = "T" + (501 + c.store.d.transfers.size());
        t.loanId = inv.loanId;
        t.title = l.loanName + "转让";
        t.sellerId = u.userId;
        t.rate = l.rate;
        t.price = price.doubleValue();
        t.copies = copies;
        c.store.d.transfers.add(t);
        return null;
    }
}
