/*
 * Debounced click handler that runs MallSearchActivity.search, so quick repeat taps do not each
 * start a search. The binder passed in is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MallSearchSearchListener extends DebouncingOnClickListener
{
    final MallSearchActivity$$ViewBinder viewBinder;
    final MallSearchActivity activity;

    MallSearchSearchListener(MallSearchActivity$$ViewBinder viewBinder, MallSearchActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.search();
    }
}
