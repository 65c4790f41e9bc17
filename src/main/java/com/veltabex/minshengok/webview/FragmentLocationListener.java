/*
 * Loads the fragment's url once a location attempt ends, appending an adcode query parameter. On
 * success the parameter carries the location's ad code; on failure or timeout it is empty.
 */
package com.veltabex.minshengok.webview;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;
import com.veltabex.framework.util.Logger;

class FragmentLocationListener implements LocationCallback {

    final DefaultWebViewFragment fragment;

    FragmentLocationListener(DefaultWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure() {
        // For a base url U, failure loads U?adcode= with nothing after the equals sign.
        String target = fragment.url + "?adcode=";
        Logger.logError(target);
        // requestMethod "0" loads by GET through loadUrl. Any other value POSTs postData, encoded
        // with the platform default charset.
        if (fragment.requestMethod.equals("0")) {
            fragment.mRefreshWebview.getWebView().loadUrl(target);
        } else {
            fragment.mRefreshWebview.getWebView().postUrl(target, fragment.postData.getBytes());
        }
    }

    @Override
    public void onSuccess(AMapLocation aMapLocation) {
        String code = aMapLocation.getAdCode();
        // Success loads U?adcode= followed by the ad code; a null ad code is concatenated as the
        // text null.
        String target = fragment.url + "?adcode=" + code;
        Logger.logError(target);
        if (fragment.requestMethod.equals("0")) {
            fragment.mRefreshWebview.getWebView().loadUrl(target);
        } else {
            fragment.mRefreshWebview.getWebView().postUrl(target, fragment.postData.getBytes());
        }
    }

    @Override
    public void onTimeout() {
        String target = fragment.url + "?adcode=";
        Logger.logError(target);
        if (fragment.requestMethod.equals("0")) {
            fragment.mRefreshWebview.getWebView().loadUrl(target);
        } else {
            fragment.mRefreshWebview.getWebView().postUrl(target, fragment.postData.getBytes());
        }
    }


}
