package com.veltabex.minshengok.mall.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.AddCart;

/**
 * Handles the add-to-cart reply: it stores the key, refreshes the cart count and uses up the added
 * quantity of the purchase limit.
 */
class AddCartResultCallback extends BaseTask<AddCart> {
    final CartUserLoginCallback parent;
    final String userId;

    AddCartResultCallback(CartUserLoginCallback parent, Activity context, String userId) {
        super(context);
        this.parent = parent;
        this.userId = userId;
    }

    @Override
    public void onSuccess(AddCart obj) {
        if (!TextUtils.isEmpty(obj.getKey())) {
            MallNavigator.setCartKey(parent.parent.activity, obj.getKey());
            ToastUtil.showToast(parent.parent.activity, "添加购物车成功");
        }
        // The cart count refreshes even when no key came back. The limit drops by the quantity just added.
        parent.parent.activity.loadCartCount(userId);
        if (TextUtils.isEmpty(obj.getKey())) {
            return;
        }
        parent.parent.activity.restrictionNum -= parent.parent.activity.buyNum;
        // With restrictionNum at 1, it drops to 0 and the buy button is disabled.
        if (parent.parent.activity.restrictionNum <= 0) {
            parent.parent.activity.btnBuy.setBackgroundColor(0xffE4E4E4);
            parent.parent.activity.btnBuy.setEnabled(false);
            parent.parent.activity.btnBuy.setTextColor(0xff999999);
        }
    }
}
