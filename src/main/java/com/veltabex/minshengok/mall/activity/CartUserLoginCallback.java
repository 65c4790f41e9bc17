/*
 * Login callback for adding the single-product screen's current product to the cart: it sends an
 * add-cart request with the activity, shop, sale and product ids and the chosen buy quantity, and
 * AddCartResultCallback, given the same user id, handles the reply.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.TextUtils;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class CartUserLoginCallback implements UserCallback {
    final RepertoryCheckCallback parent;

    CartUserLoginCallback(RepertoryCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(User user) {
        // The user id also serves as the token when no cart key has been stored.
        String userId = user.getId();
        // The cart key stored from earlier cart replies, as getCart and cleanCart use it.
        String token = TextUtils.isEmpty(MallNavigator.getCartKey(parent.activity)) ? user.getId() : MallNavigator.getCartKey(parent.activity);
        // buyNum is read when login completes, so a quantity changed after the stock check is what
        // gets sent.
        RequestManager.forTag(this).newGsonRequest(TradeRequests.addCart(userId, token, parent.activity.activityNo, parent.activity.communityShopId,
                parent.activity.communitySaleId, parent.activity.productId, parent.activity.buyNum + ""), new AddCartResultCallback(this, parent.activity, userId));
    }

    @Override
    public void onCancel() {
    }
}
