/*
 * Sets the guest list's pull header to the current time each time a pull begins.
 */
package cn.soltafen.community.sale.activity;

import android.text.format.DateFormat;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Date;

/**
 * While the guest list is pulled, its header tells the time of this pull.
 */
class NoLoginPullEventListener implements PullToRefreshBase.OnPullEventListener<ListView> {
    private final NoLoginHomeActivity home;

    NoLoginPullEventListener(NoLoginHomeActivity home) {
        this.home = home;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
                            PullToRefreshBase.Mode direction) {
        if (state == PullToRefreshBase.State.PULL_TO_REFRESH) {
            // A fresh Date is read on every pull, so the label shows the moment of that pull, e.g.
            // 09:30, rather than the time of a past load.
            refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateFormat.format("HH:mm", new Date()));
        }
    }
}
