/*
 * Debounced click handler that calls the product view holder's addShopCart, so quick repeat taps
 * do not each add to the cart. The binder is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleProductAddCartListener extends DebouncingOnClickListener
{
    final SingleProductActivity$ViewHolder$$ViewBinder viewBinder;
    final SingleProductActivity.ViewHolder holder;

    SingleProductAddCartListener(SingleProductActivity$ViewHolder$$ViewBinder viewBinder,
                                 SingleProductActivity.ViewHolder viewHolder)
    {
        this.viewBinder = viewBinder;
        this.holder = viewHolder;
    }

    @Override
    public void doClick(View v)
    {
        holder.addShopCart();
    }
}
