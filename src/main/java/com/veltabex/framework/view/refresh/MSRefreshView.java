/*
 * Swipe-to-refresh layout whose spinner also serves as a LoadingView. Requests can show and hide
 * that spinner, and a pull is passed on to the RefreshCallback the screen sets.
 */
package com.veltabex.framework.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.veltabex.framework.network.ui.LoadingView;

/**
 * Pull-to-refresh layout whose spinner also serves as the loading view of the requests it starts.
 */
public class MSRefreshView extends SwipeRefreshLayout implements LoadingView, SwipeRefreshLayout.OnRefreshListener {
    private RefreshCallback refreshCallback;

    public MSRefreshView(Context context) {
        super(context);
    }

    public MSRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout registers itself as its own refresh listener here, so a pull does nothing until
     * this method is called.
     */
    public void setIRefreshListener(RefreshCallback callback) {
        refreshCallback = callback;
        setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // A pull before any callback is set is ignored, but the spinner still starts.
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        setRefreshing(false);
    }
}
