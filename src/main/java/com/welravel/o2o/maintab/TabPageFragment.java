/*
 * Base for tab pages that receive their data as an Intent. deliverIntent passes the intent to
 * loadData at once if the view exists, or holds it until onViewCreated. A page rebuilt from saved
 * state calls restoreState instead. Subclasses supply createView, loadData, restoreState and
 * releaseResources, and releaseResources runs from onDestroy. Page start and end are reported to
 * Analytics on resume and pause, and dialogs and toasts go through the presenter.
 */
package com.welravel.o2o.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.DialogCallback;
import com.welravel.o2o.framework.base.FragmentCallback;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.stat.analytics.Analytics;

public abstract class TabPageFragment<T extends ViewHolder> extends Fragment implements
        DialogCallback, FragmentCallback {

    /**
     * Set by subclasses in createView; showDialog and showToast call it, so they need it set
     * first.
     */
    public T presenter = null;

    /**
     * Set in onViewCreated; it decides whether deliverIntent loads now or defers.
     */
    private boolean viewCreated = false;

    /**
     * Only the latest intent is kept; a second deliverIntent before the view exists replaces the
     * first.
     */
    private Intent pendingIntent = null;

    /**
     * Read and set by subclasses so that data is loaded once unless forced.
     */
    protected boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState);

    /**
     * No-op by default, for pages that need no activity results.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Saved state wins: restoreState runs and any pending intent is not loaded in this call.
        if (null != savedInstanceState) {
            restoreState();
        } else if (null != pendingIntent) {
            loadData(pendingIntent);
            // Cleared after loading so the same intent is not loaded twice.
            pendingIntent = null;
        }
    }

    protected abstract void loadData(Intent i);
    protected abstract void restoreState();
    protected abstract void releaseResources();

    public void deliverIntent(Intent i) {
        if (!viewCreated) {
            pendingIntent = i;
        } else {
            loadData(i);
        }
    }

    @Override
    public void onConfirm(int dialogId) {
    }

    @Override
    public void onOKClicked(int dialogId) {

    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keyed by the runtime class name, so each subclass is tracked as its own page.
        Analytics.onPageStart(getActivity(), getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.onPageEnd(getActivity(), getClass().getName());
    }

    public BaseActivity getBaseActivity() {
        // The cast assumes the host activity is a BaseActivity; any other host throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    public void showDialog(int titleResId, int dialogId, int msgResId) {
        // Both resource ids are resolved to strings here before the presenter shows the dialog.
        presenter.showDialog(dialogId, true, getString(titleResId),
                getString(msgResId));
    }

    public void showToast(String msg) {
        presenter.showToast(msg);
    }
}
