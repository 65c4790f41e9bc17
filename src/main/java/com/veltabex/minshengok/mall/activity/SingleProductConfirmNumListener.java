/*
 * Debounced click handler that calls the product view holder's getConfirmNumDialog, so quick
 * repeat taps do not each open a dialog. The binder is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleProductConfirmNumListener extends DebouncingOnClickListener
{
    final SingleProductActivity$ViewHolder$$ViewBinder viewBinder;
    final SingleProductActivity.ViewHolder holder;

    SingleProductConfirmNumListener(SingleProductActivity$ViewHolder$$ViewBinder viewBinder,
                                    SingleProductActivity.ViewHolder viewHolder)
    {
        this.viewBinder = viewBinder;
        this.holder = viewHolder;
    }

    @Override
    public void doClick(View view)
    {
        holder.getConfirmNumDialog();
    }
}
