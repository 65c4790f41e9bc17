package cn.soltafen.community.sale.activity;

import android.view.View;

/**
 * The first tab of a product page (buy now): scrolls back to the top.
 */
class FirstTabClickListener implements View.OnClickListener {
    private final BasicFragment fragment;

    FirstTabClickListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pullToRefresh.getRefreshableView().fullScroll(View.FOCUS_UP);
    }
}
