package cn.soltafen.community.sale.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down loads the bills again from the first page; pulling up loads the next page.
 */
class BillListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final AccountTradeItemActivity activity;

    BillListRefreshListener(AccountTradeItemActivity activity) {
        this.activity = activity;
    }

    /** Drops the bills shown and loads the first page of the date range. */
    static void reload(AccountTradeItemActivity activity) {
        activity.pageNo = 1;
        activity.bills.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadBills();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reload(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.pageNo++;
        activity.loadBills();
    }
}
