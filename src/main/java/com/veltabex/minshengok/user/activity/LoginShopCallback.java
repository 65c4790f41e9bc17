/*
 * Completes a login that had no shop: once the user picks a shop, its id is written into the held
 * User, which is then handed to the login activity's saveLogin.
 */
package com.veltabex.minshengok.user.activity;

import com.veltabex.minshengok.personal.ShopCallback;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.user.bean.User;

class LoginShopCallback implements ShopCallback {
    final LoginCallback callbackOwner;
    final User user;

    LoginShopCallback(LoginCallback callbackOwner, User user) {
        this.callbackOwner = callbackOwner;
        this.user = user;
    }

    @Override
    public void onShopSelected(CommunityShop communityShop) {
        user.setShopId(communityShop.getCommunityShopId());
        callbackOwner.activity.saveLogin(user);
    }

}//end LoginShopCallback
