/*
 * Debounced click handler that passes the clicked view to ProductListActivtiy.selectTab, so the
 * activity can tell which tab was tapped. The binder is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListTabClickListener extends DebouncingOnClickListener
{
    final ProductListActivtiy$$ViewBinder viewBinder;
    final ProductListActivtiy activity;

    ProductListTabClickListener(ProductListActivtiy$$ViewBinder viewBinder, ProductListActivtiy activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.selectTab(view);
    }
}
