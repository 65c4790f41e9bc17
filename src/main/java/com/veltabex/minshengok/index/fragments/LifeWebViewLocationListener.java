/*
 * Builds the fragment's start URL from a location lookup and loads it into the web view. Each
 * callback appends citycode, latitude and longitude query parameters to pageUrl, left empty on
 * failure or timeout, and then sends a GET or a POST depending on getOrPost. Only a successful
 * lookup updates the city name label.
 */
package com.veltabex.minshengok.index.fragments;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;
import com.veltabex.framework.util.Logger;

class LifeWebViewLocationListener implements LocationCallback {
    final LifeWebViewFragment fragment;

    LifeWebViewLocationListener(LifeWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override  // com.veltabex.framework.location.LocationCallback
    public void onFailure() {
        // Empty values keep the same query shape as a successful lookup, so the page receives the
        // same parameter names either way.
        String url = this.fragment.pageUrl + "?citycode=&latitude=&longitude=";
        Logger.logError(url);
        // A null or "0" getOrPost means GET. Any other value posts postData, encoded with the
        // platform default charset, so postData must be set in that case.
        if(this.fragment.getOrPost == null || this.fragment.getOrPost.equals("0")) {
            this.fragment.mRefreshWebview.getWebView().loadUrl(url);
        }
        else {
            this.fragment.mRefreshWebview.getWebView().postUrl(url, this.fragment.postData.getBytes());
        }
    }

    @Override  // com.veltabex.framework.location.LocationCallback
    public void onSuccess(AMapLocation location) {
        String cityCode = location.getCityCode();
        // String concatenation of a double gives its Double.toString form, for example 31.2
        // becomes "31.2".
        String latitude = "" + location.getLatitude();
        String longitude = "" + location.getLongitude();
        // Example: city code C, latitude 31.2 and longitude 121.5 give pageUrl +
        // "?citycode=C&latitude=31.2&longitude=121.5".
        String url = this.fragment.pageUrl + "?citycode=" + cityCode + "&latitude=" + latitude + "&longitude=" + longitude;
        Logger.logError(url);
        if(this.fragment.getOrPost == null || this.fragment.getOrPost.equals("0")) {
            this.fragment.mRefreshWebview.getWebView().loadUrl(url);
        }
        else {
            this.fragment.mRefreshWebview.getWebView().postUrl(url, this.fragment.postData.getBytes());
        }

        // The label is set after the load has been started, using the city name rather than the
        // code put in the URL.
        this.fragment.tvCityName.setText(location.getCity());
    }

    @Override  // com.veltabex.framework.location.LocationCallback
    public void onTimeout() {
        // Handled exactly like onFailure, loading the page with empty location parameters.
        String url = this.fragment.pageUrl + "?citycode=&latitude=&longitude=";
        Logger.logError(url);
        if(this.fragment.getOrPost == null || this.fragment.getOrPost.equals("0")) {
            this.fragment.mRefreshWebview.getWebView().loadUrl(url);
        }
        else {
            this.fragment.mRefreshWebview.getWebView().postUrl(url, this.fragment.postData.getBytes());
        }
    }
}
