/*
 * Receives a picked shop for the registration screen, showing its name in the community shop field
 * and storing its id in the activity's shopId field.
 */
package com.veltabex.minshengok.user.activity;

import com.veltabex.minshengok.personal.ShopResultListener;
import com.veltabex.minshengok.personal.bean.CommunityShop;

class SelectShopCallback implements ShopResultListener {
    final RegisterActivity activity;

    SelectShopCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CommunityShop communityShop) {
        activity.communityshopCodeEdt.setText(communityShop.getCommunityShopName());
        activity.shopId = communityShop.getCommunityShopId();
    }

}//end SelectShopCallback
