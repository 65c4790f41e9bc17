/*
 * Once a session user is available, sends the add-to-cart request for the product on
 * SingleProductActivity. The reply goes to SingleProductAddCartCallback. The quantity is read as
 * text from the dialog's number button at send time, so it reflects the last confirmed number.
 * onCancel does nothing, so no request is sent then.
 */
package com.veltabex.minshengok.mall.activity;

import android.text.TextUtils;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class SingleProductAddCartUserCallback implements UserCallback
{
    final SingleProductActivity.ViewHolder holder;

    SingleProductAddCartUserCallback(SingleProductActivity.ViewHolder viewHolder)
    {
        holder = viewHolder;
    }

    @Override
    public void onSuccess(User sessionUser)
    {
        // The id is passed on so the reply handler can reload the cart count for the same user.
        final String userId = sessionUser.getId();
        // The cart key stored from earlier cart replies, as getCart and cleanCart use it.
        String cartKey = TextUtils.isEmpty(MallNavigator.getCartKey(holder.activity)) ? userId : MallNavigator.getCartKey(holder.activity);
        // Activity number, shop, sale and product ids are read from the activity at this moment,
        // not when the callback was built.
        RequestManager.forTag(this).execute(TradeRequests.addCart(sessionUser.getId(), cartKey,
                holder.activity.activityNo, holder.activity.communityShopId, holder.activity.communitySaleId, holder.activity.productId,
                holder.activity.dialogHolder.singleBtnNum.getText().toString()),
                new SingleProductAddCartCallback(this, holder.activity, userId));
    }

    @Override
    public void onCancel()
    {
    }
}
