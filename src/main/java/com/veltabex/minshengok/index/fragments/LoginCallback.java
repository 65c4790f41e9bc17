/*
 * Continues a cart tap after the login check: once a user is available, it opens the shopping cart
 * from the listener's fragment.
 */
package com.veltabex.minshengok.index.fragments;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class LoginCallback implements UserCallback {

    final ShopCartClickListener listener;

    LoginCallback(ShopCartClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(User user) {
        MallNavigator.startShoppingCart(listener.fragment.getActivity());
    }

    /**
     * Cancelling does nothing, so the cart is not opened.
     */
    @Override
    public void onCancel() {
    }

}
