/*
 * Keeps the time of the last refresh and shows it on the pull label.
 */
package cn.soltafen.community.sale.activity;

import android.text.format.DateFormat;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * When a pull starts, its label tells when the list was last loaded.
 */
class BillListPullListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    final AccountTradeItemActivity activity;
    /**
     * Starts at creation time, so the first pull shows when the listener was made.
     */
    long loadedAt = System.currentTimeMillis();

    BillListPullListener(AccountTradeItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                            PullToRefreshBase.Mode direction) {
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
            // Shows the kept time as hour and minute, e.g. 14:05, not the current time.
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新：" + DateFormat.format("HH:mm", loadedAt));
        } else if (state == PullToRefreshBase.State.REFRESHING) {
            // The time is stamped when refreshing starts, not when the load ends.
            loadedAt = System.currentTimeMillis();
        }
    }
}
