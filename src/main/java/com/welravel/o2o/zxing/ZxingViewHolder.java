/*
 * Inflates the scanner layout, titles the navigation bar and adds the album text on its right. The
 * back view and the album view both send clicks to the activity, which tells them apart through
 * getBackView and getAlbumView. The viewfinder and progress views are looked up again on each call
 * rather than kept in fields.
 */
package com.welravel.o2o.zxing;

import android.view.View;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.veltabex.minshengok.codescan.view.ViewfinderView;

/** The scanner: the camera's preview under the viewfinder, the album (right), and the progress of a loan's check. */
class ZxingViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final View albumView;

    ZxingViewHolder(ZxingActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_zxing);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.maintab_scan);
        navigationBar.getBackView().setOnClickListener(activity);
        // setRightText returns the view it shows, and that view is kept as the album button.
        albumView = navigationBar.setRightText(activity.getString(R.string.zxing_album));
        albumView.setOnClickListener(activity);
    }

    ViewfinderView getViewfinderView() {
        return view(R.id.viewfinder);
    }

    View getProgressView() {
        return view(R.id.progressBar);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getAlbumView() {
        return albumView;
    }

    @Override
    protected void release() {
    }
}
