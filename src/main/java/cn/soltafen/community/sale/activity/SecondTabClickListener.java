package cn.soltafen.community.sale.activity;

import android.view.View;

/**
 * The second tab of a product page (image details): scrolls down to them.
 */
class SecondTabClickListener implements View.OnClickListener {
    private final BasicFragment fragment;

    SecondTabClickListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pullToRefresh.getRefreshableView().fullScroll(View.FOCUS_DOWN);
    }
}
