/*
 * Applies one page of guest product results to NoLoginHomeActivity. It updates the activity's page
 * counter, backing list, adapter and pull-to-refresh view directly.
 */
package cn.soltafen.community.sale.activity;

import android.app.Activity;

import cn.soltafen.community.sale.bean.ProductImageList;
import cn.soltafen.community.sale.network.LoadingDialogHandler;

/**
 * A page of the guest products: page 1 replaces the list, a later page is added at its end.
 */
class ProductListCallback extends LoadingDialogHandler<ProductImageList> {
    private final NoLoginHomeActivity home;

    ProductListCallback(NoLoginHomeActivity home, Activity activity, boolean cancelable) {
        super(activity, cancelable);
        this.home = home;
    }

    @Override
    public void onResponse(ProductImageList response) {
        // Page 1 is a fresh load, so the old items are cleared before the new ones are appended.
        if (home.page == 1) {
            home.productImages.clear();
        }
        home.productImages.addAll(response.getBody());
        home.adapter.notifyDataSetChanged();
        home.listView.onRefreshComplete();
    }

    @Override
    public void onFail(ProductImageList response) {
        super.onFail(response);
        // A failed later page sets the counter back one, e.g. a failure at page 3 leaves 2. Page 1
        // is never lowered to 0.
        if (home.page > 1) {
            home.page--;
        }
        home.listView.onRefreshComplete();
    }
}
