package com.veltabex.framework.view.refresh;

/**
 * Called when the user pulls an MSRefreshView down to refresh.
 */
public interface RefreshCallback {
    void onRefresh();
}
