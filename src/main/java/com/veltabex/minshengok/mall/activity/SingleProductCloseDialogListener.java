/*
 * Debounced click handler that calls the product view holder's closeDialog, so quick repeat taps
 * do not each reach it. The binder is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SingleProductCloseDialogListener extends DebouncingOnClickListener
{
    final SingleProductActivity$ViewHolder$$ViewBinder viewBinder;
    final SingleProductActivity.ViewHolder holder;

    SingleProductCloseDialogListener(SingleProductActivity$ViewHolder$$ViewBinder viewBinder,
                                     SingleProductActivity.ViewHolder viewHolder)
    {
        this.viewBinder = viewBinder;
        this.holder = viewHolder;
    }

    @Override
    public void doClick(View v)
    {
        holder.closeDialog();
    }
}
