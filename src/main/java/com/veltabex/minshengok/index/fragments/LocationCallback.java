/*
 * Receives the result of one locating attempt and stores it in the fragment's location, which is
 * null after failure or timeout. In all three outcomes it then runs onDone, when one was given, so
 * floor loading goes on even without a position.
 */
package com.veltabex.minshengok.index.fragments;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.util.ToastUtil;

class LocationCallback implements com.veltabex.framework.location.LocationCallback {

    final MainTabFragment fragment;

    Runnable onDone;

    public LocationCallback(MainTabFragment fragment, Runnable onDone) {
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public void onFailure() {
        // Only failure shows a toast asking the user to turn on location; a timeout is silent.
        ToastUtil.showToast(fragment.getActivity(), "无法获取您的位置,请开启定位设置！");
        fragment.location = null;

        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public void onSuccess(AMapLocation aMapLocation) {
        fragment.location = aMapLocation;

        if (onDone != null) {
            onDone.run();
        }
    }

    @Override
    public void onTimeout() {
        fragment.location = null;

        if (onDone != null) {
            onDone.run();
        }
    }
}
