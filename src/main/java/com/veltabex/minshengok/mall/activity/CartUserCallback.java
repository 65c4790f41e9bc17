/*
 * Login callback for a quantity change on the cart screen: it sends a modify-cart request with the
 * new quantity held by its RepertoryNumCallback parent, and AddCartCallback2 handles the reply.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.TextUtils;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class CartUserCallback implements UserCallback {
    final RepertoryNumCallback parent;

    CartUserCallback(RepertoryNumCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(User user) {
        // The user id is both the user argument and, when no cart key has been stored yet, the
        // token.
        String userId = user.getId();
        // The cart key stored from earlier cart replies, as getCart and cleanCart use it.
        String token = TextUtils.isEmpty(MallNavigator.getCartKey(parent.activity)) ? user.getId() : MallNavigator.getCartKey(parent.activity);
     
        // The request is tagged with this callback and the quantity goes as text, e.g. 4 becomes
        // "4".
        RequestManager.forTag(this).newGsonRequest(TradeRequests.modifyCart(userId, token, parent.productNo, parent.activityNo, parent.communityShopId, parent.communitySaleId, parent.num + ""),
                new AddCartCallback2(this, parent.activity));
    }

    @Override
    public void onCancel() {
    }
}
