/*
 * Login callback that opens the shopping cart from the single-product screen once a user is
 * ensured; a cancelled login leaves the user where they are.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class BuyUserCallback implements UserCallback {
    final SingleProductActivity activity;

    BuyUserCallback(SingleProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        MallNavigator.startShoppingCart(activity);
    }

    @Override
    public void onCancel() {
    }
}
