package cn.soltafen.community.sale.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the guest list down loads its first page again; pulling it up loads the next page.
 */
class NoLoginRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final NoLoginHomeActivity home;

    NoLoginRefreshListener(NoLoginHomeActivity home) {
        this.home = home;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        home.page = 1;
        home.loadProducts();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        home.page++;
        home.loadProducts();
    }
}
