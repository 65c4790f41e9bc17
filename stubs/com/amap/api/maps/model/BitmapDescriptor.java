/*
 * Stand-in for the AMap map's marker icon: the drawable resource it shows.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
