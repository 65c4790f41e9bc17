/*
 * Receives the outcome of a LocationHelper location request.
 */
package com.veltabex.framework.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onTimeout();

    void onSuccess(AMapLocation location);

    void onFailure();
}
