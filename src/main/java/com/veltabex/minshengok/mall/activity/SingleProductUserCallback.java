/*
 * Once a session user is available, opens the shopping cart from the product page. The user object
 * is not read, and cancelling leaves the page as it is.
 */
package com.veltabex.minshengok.mall.activity;

import com.veltabex.minshengok.mall.MallNavigator;
import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class SingleProductUserCallback implements UserCallback
{
    final SingleProductActivity.ViewHolder holder;

    SingleProductUserCallback(SingleProductActivity.ViewHolder viewHolder)
    {
        holder = viewHolder;
    }

    @Override
    public void onSuccess(User data)
    {
        MallNavigator.startShoppingCart(holder.activity);
    }

    @Override
    public void onCancel()
    {

    }
}
