/*
 * Receives the result of the location request started by SplashActivity; every callback is empty,
 * so the outcome is not used here.
 */
package com.veltabex.minshengok.index;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;

class SplashLocationListener implements LocationCallback {
  final SplashActivity splashActivity;

  SplashLocationListener(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public void onSuccess(AMapLocation location) {
  }

  @Override
  public void onFailure() {}

  @Override
  public void onTimeout() {}

}
