package o2o.server;

import o2o.server.O2oServer.ApiError;
import o2o.server.O2oServer.Call;
import o2o.server.Store.Data.Prize;
import o2o.server.Store.Lottery;
import o2o.server.Store.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static o2o.server.O2oServer.m;

/**
 * Part of the finance server stand-in: the user's lotteries (one per loan), a shake (a chance used,
 * the pool's next prize won) and the prizes won in a lottery, with their count and amount.
 */
class LotteryApi {

    static void register() {
        O2oServer.on("/lottery/list", LotteryApi::list);
        O2oServer.on("/lottery/shake", LotteryApi::shake);
        O2oServer.on("/lottery/prizeList", LotteryApi::prizeList);
    }

    static Object list(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<Object>();
        for (Lottery l : c.store.d.lotteries) {
            if (l.userId.equals(u.userId)) {
                rows.add(l);
            }
        }
        return Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 20));
    }

    static Object shake(Call c) {
        User u = c.user();
        Lottery lottery = null;
        for (Lottery l : c.store.d.lotteries) {
            if (l.userId.equals(u.userId) && l.id.equals(c.s("lotteryId"))) {
                lottery = l;
            }
        }
        if (lottery == null || lottery.status == 2) {
            throw new ApiError("3301", "该摇奖不可参加");
        }
        if (lottery.leftTimes <= 0) {
            throw new ApiError("3302", "摇奖机会已用完");
        }
        lottery.leftTimes--;
        List<Prize> won = c.store.d.prizes;
        Prize drawn = c.store.d.prizePool.get(won.size() % c.store.d.prizePool.size());
        Prize p = new Prize();
        p.id = "P" + (won.size() + 1);
        p.userId = u.userId;
        p.loanId = lottery.id;
        p.name = drawn.name;
        p.amount = drawn.amount;
        p.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        won.add(p);
        return m("prizeName", p.name, "prizeAmount", p.amount, "leftTimes", lottery.leftTimes);
    }

    static Object prizeList(Call c) {
        User u = c.user();
        List<Object> rows = new ArrayList<Object>();
        double total = 0;
        for (Prize p : c.store.d.prizes) {
            if (p.userId.equals(u.userId) && p.loanId.equals(c.s("loanId"))) {
                rows.add(p);
                total += Double.parseDouble(p.amount);
            }
        }
        Map<String, Object> page = Store.page(rows, c.i("pageIndex", 1), c.i("pageSize", 20));
        page.put("totalCount", rows.size());
        page.put("totalAmount", UserApi.money(total));
        return page;
    }
}
