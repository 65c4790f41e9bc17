/*
 * Reloads BasicFragment's content through setupRefresh when its scroll view is pulled.
 */
package cn.soltafen.community.sale.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the fragment's scroll view down loads its content again.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    private final BasicFragment fragment;

    PullRefreshListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.setupRefresh();
        // The refresh indicator is dismissed as soon as setupRefresh returns, not when any load it
        // starts finishes.
        refreshView.onRefreshComplete();
    }
}
