/*
 * Scroll listener that loads the product description on the single-product screen each time a
 * scroll reports it has finished.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.minshengok.index.views.OnScrollFinishedListener;

class ShowDetailListener implements OnScrollFinishedListener {
    final SingleProductActivity activity;

    ShowDetailListener(SingleProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollFinished() {
        activity.loadDescription();
    }
}
