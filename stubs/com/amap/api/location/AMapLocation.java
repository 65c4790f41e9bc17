/*
 * Stand-in for the AMap location SDK (a device service that can't be had here): a fix of the
 * device's LocationManager. The administrative names and codes that the SDK adds come from the
 * fix's extras ("province", "city", "district", "adcode", "citycode", "desc").
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final AMapLocException exception = new AMapLocException(0, null);

    public AMapLocation(Location location) {
        super(location);
        if (getExtras() == null) {
            setExtras(new Bundle());
        }
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return getExtras().getString("province");
    }

    public String getCity() {
        return getExtras().getString("city");
    }

    public String getDistrict() {
        return getExtras().getString("district");
    }

    public String getAdCode() {
        return getExtras().getString("adcode");
    }

    public String getCityCode() {
        return getExtras().getString("citycode");
    }
}
