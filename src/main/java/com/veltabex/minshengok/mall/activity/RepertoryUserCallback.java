/*
 * Login callback for a failed stock check on the cart screen: it sends a modify-cart request that
 * sets the row to the stock number from that check, and RepertoryAddCartCallback writes the number
 * into the row on success.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.TextUtils;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.mall.bean.RepertoryNum;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class RepertoryUserCallback implements UserCallback {
    final RepertoryNumCallback parent;
    final RepertoryNum repertoryNum;

    RepertoryUserCallback(RepertoryNumCallback parent, RepertoryNum repertoryNum) {
        this.parent = parent;
        this.repertoryNum = repertoryNum;
    }

    @Override
    public void onSuccess(User user) {
        // The user id also serves as the token when no cart key has been stored.
        String userId = user.getId();
        // The cart key stored from earlier cart replies, as getCart and cleanCart use it.
        String token = TextUtils.isEmpty(MallNavigator.getCartKey(parent.activity)) ? user.getId() : MallNavigator.getCartKey(parent.activity);
        // The obj of the stock reply, e.g. 6, is sent as "6" and handed on so the row matches what
        // was sent.
        int num = repertoryNum.getObj();
        RequestManager.forTag(this).newGsonRequest(TradeRequests.modifyCart(userId, token, parent.productNo, parent.activityNo, parent.communityShopId, parent.communitySaleId, num + ""),
                new RepertoryAddCartCallback(this, parent.activity, num));
    }

    /**
     * A cancelled login leaves the cart row as it was.
     */
    @Override
    public void onCancel() {
    }
}
