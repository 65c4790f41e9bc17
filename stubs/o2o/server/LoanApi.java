package o2o.server;

import o2o.server.O2oServer.Call;
import o2o.server.Store.Loan;
import o2o.server.Store.Transfer;
import o2o.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static o2o.server.O2oServer.m;

/** Part of the finance server stand-in: the loans open for investing, one loan, and the transfer market. */
class LoanApi {

    static void register() {
        O2oServer.on("/loan/investList", LoanApi::investList);
        O2oServer.on("/loan/query", LoanApi::query);
        O2oServer.on("/loan/detail", LoanApi::detail);
        O2oServer.on("/transfer/list", LoanApi::transferList);
    }

    static int progress(Loan l) {
        return (int) (l.invested * 100 / l.amount);
    }

    static Object investList(Call c) {
        List<Object> rows = new ArrayList<Object>();
        for (Loan l : c.store.d.loans) {
            rows.add(m("loanId", l.loanId, "loanName", l.loanName, "rate", l.rate, "period", l.period, "amount", l.amount, "progress", progress(l)));
        }
        return Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 20));
    }

    static Object query(Call c) {
        Loan l = c.store.loan(c.s("loanId"));
        return m("loanId", l.loanId, "loanInfo", m("name", l.loanName, "type", l.loanType));
    }

    /** A loan with what investing in it takes; the balance is the signed-in user's. */
    static Object detail(Call c) {
        Loan l = c.store.loan(c.s("loanId"));
        User u = c.store.sessionUser(c.token);
        Map<String, Object> info = m("loanId", l.loanId, "loanName", l.loanName, "loanType", l.loanType, "status", l.status,
                "activityStatus", l.activityStatus, "minInvest", l.minInvest, "unitAmount", l.unitAmount, "rate", l.rate,
                "period", l.period, "amount", l.amount, "progress", progress(l), "balance", u == null ? "0.00" : UserApi.money(u.balance));
        return m("loanInfo", info);
    }

    static Object transferList(Call c) {
        List<Object> rows = new ArrayList<Object>();
        for (Transfer t : c.store.d.transfers) {
            if (TransferBuyApi.sold(c.store, t)) {
                continue;
            }
            rows.add(TransferBuyApi.row(t));
        }
        return Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 20));
    }
}
