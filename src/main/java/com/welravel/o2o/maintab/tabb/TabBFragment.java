/*
 * Tab page for the TabB area; its TabBPresenter builds the view and switches between the inner
 * tabs. An intent delivered through the base class picks the tab to show, once per fragment unless
 * forced. Dialog confirms and destruction are passed on to the presenter.
 */
package com.welravel.o2o.maintab.tabb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welravel.o2o.event.action.Event;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.maintab.TabPageFragment;

public class TabBFragment extends TabPageFragment<TabBPresenter> {

    /**
     * Static, so one pair of listeners is shared by every instance; registerRefreshListeners adds
     * them to the bus.
     */
    private static final EventListener<Event> refreshListener = new RefreshListener();
    private static final EventListener<Event> reloadListener = new ReloadListener();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is built once and reused when the view is recreated.
        if (null == presenter) {
            presenter = new TabBPresenter(this, inflater);
        }

        return presenter.getRootView();
    }

    @Override
    protected void loadData(Intent intent) {
        if (null != intent) {
            boolean forceLoad = intent.getBooleanExtra("KEY_FORECE_LOAD_DATA", false);
            int defaultTab = intent.getIntExtra("KEY_INDEX_OF_DEFAULT_TAB", 0);
            // Example: a first intent with tab index 1 shows tab 1. A later intent without
            // KEY_FORECE_LOAD_DATA is ignored, while one with the flag set to true shows the given
            // tab.
            if (!dataLoaded || forceLoad) {
                dataLoaded = true;
                presenter.showTab(defaultTab);
            }
        }
    }

    @Override
    protected void restoreState() {
        // A restored fragment counts as loaded, so only a forced intent switches tabs afterwards.
        dataLoaded = true;
    }

    @Override
    public void onConfirm(int dialogId) {
        super.onConfirm(dialogId);
        presenter.handleConfirm(dialogId);
    }

    @Override
    protected void releaseResources() {
        presenter.release();
    }

    public static final void registerRefreshListeners() {
        EventBus.getInstance().register(reloadListener);
        EventBus.getInstance().register(refreshListener);
    }
}
