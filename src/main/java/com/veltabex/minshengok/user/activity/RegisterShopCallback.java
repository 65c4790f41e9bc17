/*
 * Finishes a registration that had no shop: the chosen shop's id is set on the held User, which is
 * then passed to onRegisterSuccess on the registration activity.
 */
package com.veltabex.minshengok.user.activity;

import com.veltabex.minshengok.personal.ShopCallback;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.user.bean.User;

class RegisterShopCallback implements ShopCallback {
    final RegisterCallback callbackOwner;
    final User user;

    RegisterShopCallback(RegisterCallback callbackOwner, User user) {
        this.callbackOwner = callbackOwner;
        this.user = user;
    }

    @Override
    public void onShopSelected(CommunityShop communityShop) {
        user.setShopId(communityShop.getCommunityShopId());
        callbackOwner.activity.onRegisterSuccess(user);
    }

}//end RegisterShopCallback
