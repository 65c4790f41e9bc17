package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Data.Agreement;
import o2o.server.Store.Loan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static o2o.server.O2oServer.m;

/** Part of the finance server stand-in: the agreements of a loan (those of its loan type) and one agreement. */
class AgreementApi {

    static void register() {
        O2oServer.on("/loan/agreements", AgreementApi::list);
        O2oServer.on("/loan/agreement", AgreementApi::detail);
    }

    /** An agreement as the app opens it by its id (type 1101). */
    static Map<String, Object> item(Agreement a, boolean content) {
        return m("type", 1101, "id", a.id, "title", a.title, "content", content ? a.content : null);
    }

    static Object list(Call c) {
        Loan l = c.store.loan(c.s("loanId"));
        List<Object> rows = new ArrayList<Object>();
        for (Agreement a : c.store.d.agreements) {
            if (a.loanType == l.loanType) {
                rows.add(item(a, false));
            }
        }
        return m("agreements", rows);
    }

    static Object detail(Call c) {
        for (Agreement a : c.store.d.agreements) {
            if (String.valueOf(a.id).equals(c.s("agreementId"))) {
                return m("agreement", item(a, true));
            }
        }
        throw new ApiError("3201", "协议不存在");
    }
}
