/*
 * Forwards a debounced click on the bound view to AddressChooseActivity.back(), so taps arriving
 * too close together do not each trigger it; the binder passed in is only stored.
 */
package com.veltabex.minshengok.mall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressChooseBackListener extends DebouncingOnClickListener
{
    final AddressChooseActivity$$ViewBinder viewBinder;
    final AddressChooseActivity activity;

    AddressChooseBackListener(AddressChooseActivity$$ViewBinder viewBinder, AddressChooseActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.back();
    }
}
