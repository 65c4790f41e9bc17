/*
 * Handles the reply to a single-item cart removal. It first stores any non-empty cart key the
 * server returns. It then drops the item at the saved group and child position from the activity's
 * adapter, and drops the group too once it is empty. Finally it refreshes the list, recomputes
 * totals from the checked items and switches to the empty-cart view when no groups remain.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.AddCart;

class AddCartCallback extends BaseTask<AddCart>  {

    /**
     * Indices into the adapter's groups and into that group's item list, fixed when the request is
     * sent.
     */
    final int groupPosition,childPosition;

    final ShopCartActivity shopCartActivity;
    AddCartCallback(ShopCartActivity shopCartActivity,Activity activity,int groupPosition,int childPosition) {
        super(activity);
        this.shopCartActivity=shopCartActivity;
        this.groupPosition=groupPosition;
        this.childPosition=childPosition;
    }

    @Override
    public void onSuccess(AddCart addCart) {
        if (!TextUtils.isEmpty(addCart.getKey())) {
            MallNavigator.setCartKey(shopCartActivity, addCart.getKey());
        }
        shopCartActivity.adapter.getGroup(groupPosition).remove(childPosition);
        if(shopCartActivity.adapter.getGroup(groupPosition).size()==0){
            shopCartActivity.adapter.getGroups().remove(groupPosition);
        }
        shopCartActivity.adapter.notifyDataSetChanged();

        shopCartActivity.collectChecked();
        if (shopCartActivity.adapter.getGroups().size() == 0) {
            ShopCartActivity.accessSetEmptyState(shopCartActivity, true);
        }
    }
}
