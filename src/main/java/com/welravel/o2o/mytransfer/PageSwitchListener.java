package com.welravel.o2o.mytransfer;

import com.welravel.o2o.framework.view.indicator.IndicatorView;

/** Loads a tab of My transfer again when it is switched to. */
class PageSwitchListener implements IndicatorView.OnPageSwitchedListener {
    private final MyTransferPageViewHolder holder;
    private int shown = 0;

    PageSwitchListener(MyTransferPageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSwitched(int index) {
        if (index != shown) {
            shown = index;
            holder.selectPage(index);
        }
    }
}
