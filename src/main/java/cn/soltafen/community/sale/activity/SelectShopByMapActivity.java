/*
 * Map-based shop picker built on the AMap SDK. The activity is the map's LocationSource: activate
 * starts location updates, and each good fix loads shops near that point. Text typed in the search
 * field requests input tips for city, and searchAddress geocodes an address whose first match also
 * feeds loadShopsNear. NearbyShopsCallback, InputTipsListener, SuggestionClickListener and
 * MarkerClickListener each receive this activity. The shop shown in the detail panel, or one
 * returned by the list screen, leaves as the "shop" extra with RESULT_OK through confirmShop.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.CoordinateConverter;
import cn.soltafen.community.sale.util.Logger;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.AlphaButton;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;

import java.util.ArrayList;
import java.util.List;

public class SelectShopByMapActivity extends BaseActivity implements
            TextWatcher, View.OnClickListener, AMapLocationListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener {
        TextView switchToListButton;
        String searchKeyword;
        /**
         * showNearbyShops and refreshMarkers read this list, so it must hold the latest nearby
         * result before either of them runs.
         */
        List<CommunityShop> shops;
        /**
         * This is replaced with a new Inputtips object on every text change.
         */
        Inputtips inputTips;
        ArrayAdapter suggestionAdapter;
    private AMap aMap;
    private MapView mapView;
    private LocationSource.OnLocationChangedListener locationListener;
    private LocationManagerProxy locationManager;

    private EditText searchInput;
    ListView suggestionList;
    private GeocodeSearch geocodeSearch;
        RelativeLayout shopDetailPanel;
        TextView shopNameView;
        TextView shopAddressView;
        TextView shopIdView;
        TextView resultHint;
        /**
         * Set by showShopDetail or by the list screen's result; confirmShop does nothing while it
         * is null.
         */
        CommunityShop selectedShop;
        RelativeLayout suggestionPanel;
        RelativeLayout emptyResultPanel;
        EditText searchBox;
        AlphaButton backButton;
        AlphaButton searchButton;
        AlphaButton clearTextButton;
        AlphaButton confirmButton;

    /**
     * Index-aligned with shops after refreshMarkers, which tags marker i with shop i.
     */
    List<Marker> markers = new ArrayList<Marker>();
    /**
     * Both the input-tip and geocode queries are limited to this value, and nothing in this class
     * changes it.
     */
    String city = "";
    /**
     * Backs suggestionAdapter, so changing this list and then calling notifyDataSetChanged updates
     * the ListView.
     */
    List<String> suggestions = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_shop_by_map);
        bindViews(savedInstanceState);
        initMap();
    }

    void bindViews(Bundle savedInstanceState) {
        suggestionPanel = (RelativeLayout) findViewById(R.id.panelSuggestions);
        emptyResultPanel = (RelativeLayout) findViewById(R.id.shopDetailTip);
        searchBox = (EditText) findViewById(R.id.editSearch);
        searchBox.setOnClickListener(this);
        backButton = (AlphaButton) findViewById(R.id.buttonBack);
        backButton.setOnClickListener(this);
        searchButton = (AlphaButton) findViewById(R.id.buttonSearch);
        searchButton.setOnClickListener(this);
        clearTextButton = (AlphaButton) findViewById(R.id.buttonClearText);
        clearTextButton.setOnClickListener(this);
        switchToListButton = (TextView) findViewById(R.id.buttonSwitchList);
        switchToListButton.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.mapView);
        // The MapView receives the saved state here, before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        searchInput = (EditText) findViewById(R.id.editGlobalSearch);
        searchInput.addTextChangedListener(this);
        suggestionList = (ListView) findViewById(R.id.listSuggestions);
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.item_suggestion,
                R.id.labelSuggestion, suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener(new SuggestionClickListener(this));
        shopDetailPanel = (RelativeLayout) findViewById(R.id.panelShopInfo);
        shopNameView = (TextView) findViewById(R.id.textShopName);
        shopIdView = (TextView) findViewById(R.id.textShopId);
        shopAddressView = (TextView) findViewById(R.id.textShopAddress);
        confirmButton = (AlphaButton) findViewById(R.id.buttonSelectShop);
        confirmButton.setOnClickListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        resultHint = (TextView) findViewById(R.id.textHint);
    }

    /**
     * The null check means setupMap runs only once per activity instance.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    private void setupMap() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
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
        // Location updates stop on pause, and the location manager is released.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // A fix is forwarded only between activate and deactivate and only when its error code is
        // 0. Each such fix starts a new nearby-shops request and reveals the search box.
        if (locationListener != null && aLocation != null) {
            if (aLocation != null
                    && aLocation.getAMapException().getErrorCode() == 0) {
                Logger.debug("onLocationChanged");
                locationListener.onLocationChanged(aLocation);
                searchBox.setVisibility(View.VISIBLE);
                loadShopsNear(String.valueOf(aLocation.getLongitude()),
                        String.valueOf(aLocation.getLatitude()));
            }
        }
    }

    /**
     * The coordinate strings go to the callback as well, so showNearbyShops can centre on the same
     * point.
     */
    void loadShopsNear(String longitude, String latitude) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.nearbyShops(longitude, latitude)),
                new NearbyShopsCallback(this, this, false, longitude, latitude));
    }

    /**
     * With results, markers are rebuilt and the camera moves to the query point at zoom 13; LatLng
     * takes latitude first. With none, the suggestion and empty-result panels are shown.
     */
    void showNearbyShops(String longitude, String latitude) {
        if (shops.size() > 0) {
            refreshMarkers();
            suggestionList.setVisibility(View.GONE);
            suggestionPanel.setVisibility(View.GONE);
            // Setting empty text fires onTextChanged, which also clears the suggestion list.
            searchInput.setText("");
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    Double.valueOf(latitude),
                    Double.valueOf(longitude)), 13));
        } else {
            suggestionPanel.setVisibility(View.VISIBLE);
            emptyResultPanel.setVisibility(View.VISIBLE);
        }
    }

    void refreshMarkers() {
        markers.clear();
        // All overlays are removed before the new markers are added, so old pins never pile up.
        aMap.clear();
        ArrayList<MarkerOptions> options = new ArrayList<>();
        for (int i = 0; i < shops.size(); i++) {
            MarkerOptions option = new MarkerOptions().anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin));

            // Shop coordinates pass through CoordinateConverter before placement; Double.valueOf
            // throws NumberFormatException if a stored value is not numeric.
            option.position(CoordinateConverter.toLatLng(
                    new LatLonPoint(Double.valueOf(shops.get(i).getCommunityShopLat()),
                            Double.valueOf(shops.get(i).getCommunityShopLng()))));
            // A shop whose name equals the typed keyword exactly gets the pointer icon and is
            // shown in the detail panel. If several match, the last one is left in selectedShop.
            if (searchKeyword != null && shops.get(i).getCommunityShopName().equals(searchKeyword)) {
                option.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointer));
                showShopDetail(shops.get(i));
            }
            options.add(option);
        }
        markers = aMap.addMarkers(options, true);
        // Tagging assumes the returned markers come in the same order as the options, so marker i
        // carries shop i.
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setObject(shops.get(i));
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a location manager is created only when none
        // exists, that is, after a deactivate or on first use.
        locationListener = listener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData(
                    "lbs", -1, 10000, this);
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged drop any fix that arrives late.
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonSwitchList:
                openShopList();
                break;
            case R.id.buttonSelectShop:
                confirmShop();
                break;
            case R.id.editSearch:
                showSearchPanel();
                break;
            case R.id.buttonBack:
                onBackPressed();
                break;
            case R.id.buttonClearText:
                searchInput.setText("");
                break;
            case R.id.buttonSearch:
                // Suggestions are requested here only when searchKeyword has text.
                // requestSuggestions itself skips an empty keyword.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    requestSuggestions();
                }
                break;
        }
    }

    void openShopList() {
        // The list screen's result comes back under REQUEST_LIST and is passed straight on to this
        // activity's own caller.
        startActivityForResult(new Intent(this, SelectShopByListActivity.class), SelectShopActivity.REQUEST_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SelectShopActivity.REQUEST_LIST:
                if (resultCode == RESULT_OK) {
                    selectedShop = (CommunityShop) data.getSerializableExtra("shop");
                    confirmShop();
                }
                break;
        }
    }

    void showSearchPanel() {
        suggestionPanel.setVisibility(View.VISIBLE);
        shopDetailPanel.setVisibility(View.GONE);
        emptyResultPanel.setVisibility(View.GONE);
        showSoftInput(searchInput);
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open suggestion panel and clears the input; only a press
        // with the panel closed leaves the activity.
        if (suggestionPanel.getVisibility() == View.VISIBLE) {
            suggestionPanel.setVisibility(View.GONE);
            searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    void confirmShop() {
        if (selectedShop != null) {
            Intent intent = new Intent();
            intent.putExtra("shop", selectedShop);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    void showShopDetail(CommunityShop shop) {
        shopDetailPanel.setVisibility(View.VISIBLE);
        shopNameView.setText(shop.getCommunityShopName());
        shopIdView.setText(shop.getCommunityShopId());
        shopAddressView.setText(shop.getCommunityShopAddress());
        selectedShop = shop;
    }

    /**
     * The geocode runs asynchronously, and its result arrives in onGeocodeSearched.
     */
    void searchAddress(String address) {
        geocodeAddress(address);
        hideSoftInput();
    }

    public void geocodeAddress(String address) {
        GeocodeQuery query = new GeocodeQuery(address, city);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        // The keyword is trimmed, so typing only spaces gives an empty string; that clears the
        // suggestions, and requestSuggestions sends nothing.
        searchKeyword = sequence.toString().trim();
        if (searchKeyword == null || searchKeyword.length() == 0) {
            suggestions.clear();
            suggestionAdapter.notifyDataSetChanged();
        }
        // A fresh Inputtips is built for every change before a request is made.
        inputTips = new Inputtips(this, new InputTipsListener(this));
        requestSuggestions();
    }

    private void requestSuggestions() {
        try {
            if (searchKeyword != null && searchKeyword.length() > 0) {
                inputTips.requestInputtips(searchKeyword, city);
            }
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    /**
     * Only the AMapLocation overload does any work; these plain location callbacks are left empty.
     */
    @Override
    public void onLocationChanged(Location location) {}

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {}

    @Override
    public void onProviderEnabled(String s) {}

    @Override
    public void onProviderDisabled(String s) {}

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // rCode 0 counts as success and only the first geocode match is used; a failure and an
        // empty result show the same toast.
        if (rCode == 0) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                loadShopsNear(String.valueOf(address.getLatLonPoint().getLongitude()),
                        String.valueOf(address.getLatLonPoint().getLatitude()));
            } else {
                ToastUtil.show(getApplicationContext(),"编码失败");
            }
        } else {
            ToastUtil.show(getApplicationContext(),"编码失败");
        }
    }

    /**
     * Reverse-geocode results are not used.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
    }
}
