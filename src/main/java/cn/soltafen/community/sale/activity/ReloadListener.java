package cn.soltafen.community.sale.activity;

import android.view.View;

/**
 * The network error view's button: checks the network again and, when it is back, loads the
 * fragment's content.
 */
class ReloadListener implements View.OnClickListener {
    private final BasicFragment fragment;

    ReloadListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setupRefresh();
    }
}
