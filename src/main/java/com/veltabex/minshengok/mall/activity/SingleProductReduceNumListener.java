/*
 * Debounced click handler that calls the product view holder's curNumReduce, so quick repeat taps
 * do not each lower the number. The binder is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleProductReduceNumListener extends DebouncingOnClickListener
{
    final SingleProductActivity$ViewHolder$$ViewBinder viewBinder;
    final SingleProductActivity.ViewHolder holder;

    SingleProductReduceNumListener(SingleProductActivity$ViewHolder$$ViewBinder viewBinder,
                                   SingleProductActivity.ViewHolder viewHolder)
    {
        this.viewBinder = viewBinder;
        this.holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.curNumReduce();

    }
}
