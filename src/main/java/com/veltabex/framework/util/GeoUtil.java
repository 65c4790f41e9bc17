/*
 * Copies an AMap LatLonPoint's latitude and longitude into a new LatLng for the map API.
 */
package com.veltabex.framework.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class GeoUtil {
	public static LatLng toLatLng(LatLonPoint latLonPoint) {
		return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
	}
}
