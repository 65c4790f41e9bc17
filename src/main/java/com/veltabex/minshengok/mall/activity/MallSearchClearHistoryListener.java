/*
 * Debounced click handler that calls MallSearchActivity.clearSearchHistory. Quick repeat taps do
 * not each reach it. The binder given to the constructor is stored but not read on click.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallSearchClearHistoryListener extends DebouncingOnClickListener
{
    final MallSearchActivity$$ViewBinder viewBinder;
    final MallSearchActivity activity;

    MallSearchClearHistoryListener(MallSearchActivity$$ViewBinder viewBinder, MallSearchActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.clearSearchHistory();
    }
}
