package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Flow;
import o2o.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static o2o.server.O2oServer.m;

/** Part of the finance server stand-in: the account flow, newest first, by type (ALL: every type), ten a page; one record. */
class FlowApi {

    static void register() {
        O2oServer.on("/account/flowList", FlowApi::list);
        O2oServer.on("/account/flowDetail", FlowApi::detail);
    }

    static Map<String, Object> item(Flow f) {
        return m("id", f.id, "type", f.type, "amount", UserApi.money(f.amount), "balance", UserApi.money(f.balance), "time", f.time, "remark", f.remark);
    }

    static Object list(Call c) {
        User u = c.user();
        String type = c.s("type");
        List<Object> rows = new ArrayList<Object>();
        for (int i = c.store.d.flows.size() - 1; i >= 0; i--) {
            Flow f = c.store.d.flows.get(i);
            if (f.userId.equals(u.userId) && ("ALL".equals(type) || f.type.equals(type))) {
                rows.add(item(f));
            }
        }
        Map<String, Object> page = Store.page(rows, c.i("page", 1), 10);
        return m("flowList", page.get("list"), "totalPages", page.get("totalPages"));
    }

    static Object detail(Call c) {
        User u = c.user();
        for (Flow f : c.store.d.flows) {
            if (f.userId.equals(u.userId) && String.valueOf(f.id).equals(c.s("flowId"))) {
                return m("flowDetail", item(f));
            }
        }
        throw new ApiError("2301", "流水不存在");
    }
}
