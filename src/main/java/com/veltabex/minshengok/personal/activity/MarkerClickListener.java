/*
 * Handles taps on shop markers of the map screen by highlighting only the tapped marker and
 * showing its shop in the detail panel.
 */
package com.veltabex.minshengok.personal.activity;

import cn.soltafen.community.sale.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.veltabex.minshengok.personal.bean.CommunityShop;

class MarkerClickListener implements AMap.OnMarkerClickListener {
    final SelectShopByMapActivity activity;

    MarkerClickListener(SelectShopByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every stored marker is reset to the normal icon first, so at most one marker of the list
        // looks selected after the tap.
        if (activity.markers != null) {
            for (int i = 0; i < activity.markers.size(); i++) {
                activity.markers.get(i).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_maker_bg));
            }
        }

        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_maker_clickbg));
        // The shop comes from the marker's object, which addShopMarkers sets; returning true tells
        // AMap the click is consumed.
        activity.showShopDetail((CommunityShop) marker.getObject());
        return true;
    }
}
