package cn.soltafen.community.sale.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Reaching the end of the guest list loads the next page, while the pages so far came full (30).
 */
class NoLoginLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final NoLoginHomeActivity home;

    NoLoginLastItemListener(NoLoginHomeActivity home) {
        this.home = home;
    }

    @Override
    public void onLastItemVisible() {
        if (home.productImages.size() == home.page * 30) {
            home.page++;
            home.loadProducts();
        }
    }
}
