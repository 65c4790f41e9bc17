/*
 * Wraps a screen's or a page's views: setContent makes the root view that view, clickable and the
 * loading methods search, so it must run before them. Whether fragment is set decides where things
 * go: the layout goes on the activity or is inflated for the fragment, clicks go to the fragment
 * or else the activity as an OnClickListener, and dialog answers go to the fragment when it is a
 * DialogCallback, otherwise to the activity. Toasts and dialogs are always built on the activity.
 */
package com.welravel.o2o.framework.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.view.pulllistview.PullListView;

import java.util.List;

/**
 * Holds the views of a screen (built on an activity) or of a page (built on a fragment with its
 * inflater). Its loading view is the layout's R.id.progressBar; a list holder's pull list is
 * {@link #pullList}, which the list methods below act on.
 */
public abstract class ViewHolder {
    protected final Activity activity;
    protected Fragment fragment = null;
    protected final LayoutInflater inflater;
    protected View rootView = null;
    protected PullListView pullList = null;

    public ViewHolder(Activity activity) {
        this.activity = activity;
        // An activity-built holder never has a fragment, so setContent takes the setContentView
        // branch for it.
        this.inflater = activity.getLayoutInflater();
    }

    public ViewHolder(Fragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        // The fragment must already be attached, or getActivity gives null and the toasts and
        // dialogs built on the activity fail.
        this.activity = fragment.getActivity();
        this.inflater = inflater;
    }

    protected abstract void release();

    /** Sets the screen's layout (on an activity) or inflates the page's. */
    protected View setContent(int layoutRes) {
        if (fragment == null) {
            activity.setContentView(layoutRes);
            // The root is the window's content frame, not the layout's own top view, so lookups
            // search everything under that frame.
            rootView = activity.findViewById(android.R.id.content);
        } else {
            // Inflated without a parent, so the caller must attach the view, and the XML top
            // view's layout params are not applied.
            rootView = inflater.inflate(layoutRes, null);
        }
        return rootView;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V view(int id) {
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment, a missing id gives null, and a call before setContent throws
        // NullPointerException.
        return (V) rootView.findViewById(id);
    }

    /** The view with the id, which the screen (or page) hears clicks of. */
    protected <V extends View> V clickable(int id) {
        V v = view(id);
        // The fragment, when set, or else the activity must implement View.OnClickListener or this
        // cast throws; a missing id throws NullPointerException here.
        v.setOnClickListener((View.OnClickListener) (fragment != null ? fragment : activity));
        return v;
    }

    public View getRootView() {
        return rootView;
    }

    public View getView() {
        return rootView;
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /** A message dialog whose OK answers onConfirm(dialogId) of the page (or screen). */
    public void showDialog(final int dialogId, boolean cancelable, String title, String msg) {
        // Unlike clickable, this falls back to the activity when the fragment is not a
        // DialogCallback; if neither is one, OK just closes the dialog.
        final Object owner = fragment instanceof DialogCallback ? fragment : activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setCancelable(cancelable).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (owner instanceof DialogCallback) {
                            ((DialogCallback) owner).onConfirm(dialogId);
                        }
                    }
                });
        // Only a cancelable dialog gets a Cancel button, which has no callback; a non-cancelable
        // one closes only through OK.
        if (cancelable) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /** An alert with an action button (its text btnText) that answers onOKClicked(dialogId), and cancel. */
    public void showConfirmDialog(String msg, String btnText, final int dialogId) {
        final Object owner = fragment instanceof DialogCallback ? fragment : activity;
        new AlertDialog.Builder(activity).setMessage(msg).setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(btnText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (owner instanceof DialogCallback) {
                            ((DialogCallback) owner).onOKClicked(dialogId);
                        }
                    }
                }).show();
    }

    public void showLoading() {
        setLoading(true);
    }

    public void hideLoading() {
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        // Looks the bar up on every call; before setContent, or in a layout without
        // R.id.progressBar, showing and hiding do nothing.
        View progress = rootView == null ? null : rootView.findViewById(R.id.progressBar);
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isLoading() {
        View progress = rootView == null ? null : rootView.findViewById(R.id.progressBar);
        // A bar that is INVISIBLE or missing counts as not loading.
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    public void showProgress() {
        setLoading(true);
    }

    public void hideProgress() {
        setLoading(false);
    }

    public boolean isProgressShowing() {
        return isLoading();
    }

    public void showProgressDialog() {
        setLoading(true);
    }

    public void stopRefresh() {
        // pullList is null unless a subclass sets it, so these list methods throw
        // NullPointerException on a holder that has none.
        pullList.stopRefresh();
    }

    public void stopLoadMore() {
        pullList.stopLoadMore();
    }

    public void setRefreshTime(String time) {
        pullList.setRefreshTime(time);
    }

    public void enableLoadMore() {
        pullList.setLoadMoreEnabled(true);
    }

    public void disableLoadMore() {
        pullList.setLoadMoreEnabled(false);
    }

    public boolean isRefreshing() {
        return pullList.isRefreshing();
    }

    public void clearItems() {
        pullList.clearItems();
    }

    public void addItems(List<?> items) {
        pullList.addItems(items);
    }

    public void showError(String msg) {
        showToast(msg);
    }
}
