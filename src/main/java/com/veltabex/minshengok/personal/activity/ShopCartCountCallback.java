/*
 * Network callback that shows the shopping cart's total quantity on MyCollectActivity's cart badge
 * text. A null cart or an empty product list hides the badge instead.
 */
package com.veltabex.minshengok.personal.activity;

import android.app.Activity;
import android.view.View;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.bean.ShopCartList;

class ShopCartCountCallback extends BaseTask<ShopCartList> {
    final MyCollectActivity activity;

    ShopCartCountCallback(MyCollectActivity activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShopCartList shopCartList) {
        int totalCount = 0;
        int i;
        if (shopCartList != null) {
            if (shopCartList.getProducts().size() > 0) {
                // This sums quantities, not entries: products with num 2 and 3 show "5".
                for (i = 0; i < shopCartList.getProducts().size(); i++) {
                    totalCount += shopCartList.getProducts().get(i).getNum();
                }
                this.activity.tvCartNum.setText(totalCount+"");
                this.activity.tvCartNum.setVisibility(View.VISIBLE);
            } else {
                this.activity.tvCartNum.setVisibility(View.GONE);
            }
            return;
        }
        this.activity.tvCartNum.setVisibility(View.GONE);
    }
}
