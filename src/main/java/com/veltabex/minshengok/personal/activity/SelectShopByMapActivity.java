/*
 * Lets the user pick a community shop on an AMap map and returns it to the caller. Acting as the
 * map's LocationSource, it starts network location in activate; each successful fix updates the
 * location dot and queries shops near that point, and NearbyShopQueryCallback stores the reply in
 * shops and calls showShopsOnMap to draw one marker per shop. Tapping a marker fills the bottom
 * panel and sets selectedShop; the select button, or a shop returned by SelectShopByListActivity,
 * ends the activity with RESULT_OK and the shop under the "communityShop" extra.
 */
package com.veltabex.minshengok.personal.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.veltabex.framework.util.GeoUtil;
import com.veltabex.framework.util.Logger;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.request.ApiRequests;

import java.util.ArrayList;
import java.util.List;

public class SelectShopByMapActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener, LocationSource {

	private MapView mapView;
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; fixes reach the map's location dot only while it
     * is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily in activate, then destroyed and nulled in deactivate, so an activate after a
     * deactivate starts a fresh location request.
     */
    private LocationManagerProxy mAMapLocationManager;

    RelativeLayout searchLayout;
    RelativeLayout noResultLayout;
    TextView otherShopView;

    RelativeLayout bottomLayout;
    TextView shopNameView;
    TextView shopIdView;
    TextView shopAddressView;
    AlphaButton selectButton;

    /**
     * Filled by NearbyShopQueryCallback; showShopsOnMap and addShopMarkers read it without a null
     * check, so it must be set first.
     */
    List<CommunityShop> shops;
    /**
     * Parallel to shops: after addShopMarkers, the marker at index i carries shops.get(i) as its
     * object, which MarkerClickListener reads back.
     */
    List<Marker> markers = new ArrayList<Marker>();
    /**
     * When non-null, the shop whose name equals it gets the highlighted icon and is shown in the
     * detail panel while markers are drawn.
     */
    String selectedShopName;
    String pendingKeyword = "";
    List<String> shopNames = new ArrayList<String>();
    /**
     * The shop confirmSelection returns; set by showShopDetail or from the list screen's result,
     * and nothing is returned while it is null.
     */
    CommunityShop selectedShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multy_location);
        // Views, mapView among them, must be bound before setupMap reads mapView; the MapView also
        // gets the saved state in its own onCreate.
        bindViews(savedInstanceState);

        setupMap();
    }

    void bindViews(Bundle savedInstanceState) {
        searchLayout = (RelativeLayout) findViewById(R.id.map_search_rl);
        noResultLayout = (RelativeLayout) findViewById(R.id.map_rl_noresult);
        otherShopView = (TextView) findViewById(R.id.map_tv_othershop);
        otherShopView.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);

        bottomLayout = (RelativeLayout) findViewById(R.id.s_map_rl_bottom);
        shopNameView = (TextView) findViewById(R.id.tv_item_shop_name);
        shopIdView = (TextView) findViewById(R.id.tv_item_shop_id);
        shopAddressView = (TextView) findViewById(R.id.tv_item_shop_address);
        selectButton = (AlphaButton) findViewById(R.id.btn_item_shop_select);
        selectButton.setOnClickListener(this);
    }

    private void setupMap() {
        // Guarding on aMap keeps configureMap to a single run per activity instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    private void configureMap() {
        // With this activity as LocationSource, the map calls activate to start fixes and
        // deactivate to stop them.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

        // add marker clicked listener
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mapView.onPause();
        // Location updates stop whenever the activity pauses; deactivate destroys the manager and
        // a later activate builds a new one.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The MapView is given each lifecycle call of the activity; this saved state is what
        // bindViews later passes to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only while the map has an active listener, so a fix arriving after
        // deactivate is ignored.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful fix; a failed fix neither moves the dot nor
            // starts a query.
            if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
                // if location success result.
                Logger.logError("onLocationChanged");

                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                // Every successful fix starts a new shop query, and each reply redraws all
                // markers.
                queryShopsNearby(String.valueOf(amapLocation.getLongitude()), String.valueOf(amapLocation.getLatitude()));
            }
        }

    }

    /**
     * The coordinates go to both the request and the callback, so the camera later centers on the
     * point that was queried.
     */
    void queryShopsNearby(String longitude, String latitude) {
        RequestManager.forTag(this).add(ApiRequests.searchShopByCoordinate(longitude, latitude),
                new NearbyShopQueryCallback(this, this, longitude, latitude));
    }

    void showShopsOnMap(String longitude, String latitude) {
        // An empty list shows the search and no-result layouts instead of markers.
        if (shops.size() > 0) {
            addShopMarkers();
            searchLayout.setVisibility(View.GONE);

            // LatLng takes latitude first, so the order is swapped from the method's parameters:
            // longitude "116.4" and latitude "39.9" give LatLng(39.9, 116.4) at zoom level 13.
            aMap.moveCamera(new CameraUpdateFactory().newLatLngZoom(new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue()), 13));
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 配置门店标记
     */
    void addShopMarkers() {

        // Both the marker list and the map's overlays are cleared so a redraw after another fix
        // leaves no duplicate markers.
        markers.clear();
        aMap.clear();

        ArrayList<MarkerOptions> options = new ArrayList<MarkerOptions>();
        for (int i = 0; i < shops.size(); i++) {
            MarkerOptions option = new MarkerOptions();

            // Anchor (0.5, 0.5) centers the icon on the shop's point; each marker starts with the
            // normal icon.
            option.anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_maker_bg));
            // Shop coordinates are strings parsed with Double.valueOf, latitude then longitude; a
            // value that is not a number throws NumberFormatException.
            option.position(GeoUtil.toLatLng(new LatLonPoint(Double.valueOf(shops.get(i).getCommunityShopLat()).doubleValue(), Double.valueOf(shops.get(i).getCommunityShopLng()).doubleValue())));

            // 更换选中门店的标记 judge if shop is selected
            if (selectedShopName != null) {
                // Only an exact name match is highlighted; on a match the detail panel is filled
                // and selectedShop set before the marker exists.
                if (shops.get(i).getCommunityShopName().equals(selectedShopName)) {
                    option.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_maker_clickbg));
                    showShopDetail(shops.get(i));
                }
            }
            options.add(option);
        }

        // Markers are tied to shops by position, which relies on addMarkers returning them in the
        // order of the options list.
        markers = aMap.addMarkers(options, true);
        for (int j = 0; j < markers.size(); j++) {
            markers.get(j).setObject(shops.get(j));
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The null check keeps a repeated activate from registering a second location request.
        if (mAMapLocationManager == null) {
            mAMapLocationManager = LocationManagerProxy.getInstance(this);
            mAMapLocationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 10000, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mAMapLocationManager != null) {
            // Updates are removed before the manager is destroyed, and the field is nulled so
            // activate creates a fresh manager.
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
        mAMapLocationManager = null;
    }

    /**
     * Only AMapLocation fixes drive this screen; these plain Android location callbacks have empty
     * bodies.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_tv_othershop:
                openShopList();
                break;
            case R.id.btn_item_shop_select:
                confirmSelection();
                break;
        }
    }

    void openShopList() {
        // Request code 1 is the one onActivityResult matches for the list screen's result.
        startActivityForResult(new Intent(this, SelectShopByListActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // A result other than RESULT_OK leaves the selection untouched; on RESULT_OK the
                // returned shop is passed straight back to this activity's own caller.
                if (resultCode == RESULT_OK) {
                    selectedShop = (CommunityShop) data.getSerializableExtra("communityShop");
                    confirmSelection();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 如果选择页面正 可见，则dismiss
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    void confirmSelection() {
        // With no shop chosen the button does nothing; otherwise the shop goes back under the same
        // "communityShop" key read from the list screen.
        if (selectedShop != null) {
            Intent data = new Intent();
            data.putExtra("communityShop", selectedShop);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    void showShopDetail(CommunityShop shop) {
        bottomLayout.setVisibility(View.VISIBLE);
        shopNameView.setText(shop.getCommunityShopName());
        shopIdView.setText(shop.getCommunityShopId());
        shopAddressView.setText(shop.getCommunityShopAddress());
        // Recording the shown shop makes the select button return whichever shop was last shown in
        // the panel.
        selectedShop = shop;
    }
}
