package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Investment;
import o2o.server.Store.Transfer;
import o2o.server.Store.User;

import java.math.BigDecimal;
import java.util.Map;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: one transfer of the market, and buying it whole from the
 * account's balance (the seller is paid; the buyer holds it as a repaying investment). A transfer
 * is sold once an investment holds it.
 */
class TransferBuyApi {

    static void register() {
        O2oServer.on("/transfer/detail", TransferBuyApi::detail);
        O2oServer.on("/transfer/buyTransLoan", TransferBuyApi::buy);
    }

    static Transfer transfer(Call c, String key) {
        for (Transfer t : c.store.d.transfers) {
            if (t.transferId.equals(c.s(key))) {
                return t;
            }
        }
        throw new ApiError("3101", "转让不存在");
    }

    static boolean sold(Store store, Transfer t) {
        for (Investment i : store.d.investments) {
            if (t.transferId.equals(i.transferId)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> row(Transfer t) {
        return m("productId", t.transferId, "transferId", t.transferId, "loanId", t.loanId, "title", t.title,
                "rate", t.rate, "price", t.price, "copies", t.copies);
    }

    static Object detail(Call c) {
        return m("transfer", row(transfer(c, "transferId")));
    }

    static Object buy(Call c) {
        User u = c.user();
        Transfer t = transfer(c, "productId");
        if (sold(c.store, t) || t.sellerId.equals(u.userId)) {
            throw new ApiError("3102", "该转让不可购买");
        }
        double amount = t.price * t.copies;
        if (amount > u.balance) {
            return m("code", "3005", "message", "账户余额不足", "needsRecharge", true);
        }
        AccountApi.move(c, u, "TOUZI", BigDecimal.valueOf(-amount), "购买" + t.title);
        for (User seller : c.store.d.users) {
            if (seller.userId.equals(t.sellerId)) {
                seller.balance += amount;
            }
        }
        InvestApi.hold(c.store, u, t.loanId, t.transferId, "ret", amount, t.copies);
        return null;
    }
}
