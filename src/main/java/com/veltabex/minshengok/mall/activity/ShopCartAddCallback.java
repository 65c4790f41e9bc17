/*
 * Handles a cart add started from the cart screen: it stores any returned cart key, then switches
 * edit mode on and reloads the cart list.
 */
package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.AddCart;

class ShopCartAddCallback extends BaseTask<AddCart> {
    final ShopCartActivity activity;

    ShopCartAddCallback(ShopCartActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AddCart obj) {
        if (!TextUtils.isEmpty(obj.getKey())) {
            MallNavigator.setCartKey(activity, obj.getKey());
        }
        // Runs whether or not a key came back, so the list reloads even when the add returns no
        // key.
        activity.isEditMode = true;
        activity.loadCartList();
    }
}
