/*
 * Lazily created singleton that runs one AMap location request at a time and hands its outcome to
 * every callback queued meanwhile. requestLocation fails through the handler when there is no
 * network, joins a running request, or answers from a fix younger than three minutes unless
 * refresh is forced. Otherwise it queues the callback and starts a request with a posted timeout.
 * stopLocating undoes the start and drops the queue. lastLocation, lastLocationTime and listeners
 * are package-private so the delivery and timeout runnables can read them.
 */
package com.veltabex.framework.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.core.AMapLocException;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.util.Logger;
import com.veltabex.framework.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    /**
     * Built on first getInstance with whatever BaseApplication.getInstance returns then, which is
     * null before the application's onCreate.
     */
    private static LocationHelper instance;
    private Context context;
    /**
     * Created in the constructor, so it uses the looper of the thread that first calls
     * getInstance, and every posted result and timeout runs there.
     */
    Handler handler;
    /**
     * 有效缓存，默认3分钟
     */
    private static long cacheMaxAgeMs = 3 * 60 * 1000;
    /**
     * 定位超时时间
     */
    private static long locationTimeoutMs = 15 * 1000;
    /**
     * 最后的定位信息
     */
    AMapLocation lastLocation;
    /**
     * Compared with SystemClock.elapsedRealtime in getCachedLocation, so it must be on that clock;
     * -1 after startLocating.
     */
    long lastLocationTime;
    /**
     * Callbacks waiting on the current request; dropped whenever locating stops, so a runnable that
     * took the list before stopping can go through it while new requests fill a new one.
     */
    List<LocationCallback> listeners;
    private LocationManagerProxy locationManager = null;
    /**
     * True from startLocating until stopLocating; while true, new requests only join listeners.
     */
    private boolean locating = false;
    private AMapLocationListener locationListener = new LocationListener(
            LocationHelper.this);
    private Runnable timeoutRunnable;

    private LocationHelper(Context context) {
        this.context = context;
        handler = new Handler();
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper(BaseApplication.getInstance());
        }
        return instance;
    }

    /**
     * Uses the 15-second default timeout and accepts a cached fix.
     */
    public void requestLocation(LocationCallback listener) {
        requestLocation(listener, locationTimeoutMs, false);
    }

    public void requestLocation(LocationCallback listener, long timeout,
                                boolean forceRefresh) {

        // The network is checked first, so with no network even a fresh cached fix is not
        // returned; the failure is posted, so it arrives after this method returns.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (listener != null) {
                handler.post(new LocationFailRunnable(this, listener));
            }
            return;
        }
        // A running request absorbs this call, so this call's timeout and forceRefresh are
        // ignored.
        if (locating) {
            if (listener != null) {
                addListener(listener);
            }
            return;
        }

        AMapLocation location = getCachedLocation();
        // Example: a fix taken two minutes ago is within the three-minute limit, so it goes to
        // this callback alone and no provider starts.
        if (!forceRefresh && location != null) {
            if (listener != null) {
                handler.post(new LocationSuccessRunnable(this, listener, location));
            }
            return;
        }

        // A null callback still starts a request, with nobody queued for its result.
        if (listener != null) {
            addListener(listener);
        }
        startLocating(timeout);
    }

    /**
     * Public alias of requestLocation with the defaults; the private overload taking a timeout
     * does the starting.
     */
    public void startLocating(LocationCallback listener) {
        requestLocation(listener);
    }

    private synchronized void startLocating(long timeout) {
        // With the old fix cleared, getCachedLocation stays null until a new fix is recorded, so a
        // timeout with no fix reports onTimeout.
        lastLocation = null;
        lastLocationTime = -1;
        locating = true;
        // A new proxy is obtained for each request and destroyed in stopLocating.
        locationManager = LocationManagerProxy.getInstance(context);
        locationManager.requestLocationData("lbs",
                getMinTime(), getMinDistance(), locationListener);
        // One timeout is posted per request; when it fires it stops locating whether or not a fix
        // came. Stopping removes it, so it cannot end a later request.
        timeoutRunnable = new LocationTimeoutRunnable(this);
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * 最小时间间隔
     */
    private int getMinTime() {
        return -1;
    }

    /**
     * 最小距离
     *
     * @return 100就是100米
     */
    private int getMinDistance() {
        return 100;
    }

    /**
     * Package-private so the delivery and timeout runnables can end a request; does nothing when
     * idle. Dropping the callbacks means each one is notified at most once per request.
     */
    final synchronized void stopLocating() {
        // Guarded by locating, so a second call, such as a timeout after delivery, does nothing.
        if (locating) {
            if (locationManager != null) {
                locationManager.removeUpdates(locationListener);
                locationManager.destroy();
            }
            locationManager = null;
            handler.removeCallbacks(timeoutRunnable);
            listeners = null;
            locating = false;
        }
    }

    /**
     * Returns lastLocation only while it is younger than cacheMaxAgeMs. A fix at 100000 ms read at
     * 250000 is 150000 old, under 180000, so it is returned; read at 300000 it is 200000 old and
     * is not.
     */
    public AMapLocation getCachedLocation() {
        if (lastLocation == null) {
            return null;
        }

        long duration = SystemClock.elapsedRealtime() - lastLocationTime;
        if (duration < cacheMaxAgeMs) {
            return lastLocation;
        }

        return null;
    }

    /**
     * Ignores age, unlike getCachedLocation; null from startLocating until something sets it
     * again.
     */
    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * contains uses equals, so the same callback requested twice during one request is notified
     * once. The list is created lazily because stopLocating sets it to null.
     */
    private void addListener(LocationCallback l) {
        if (listeners == null) {
            listeners = new ArrayList<LocationCallback>();
        }
        if (l != null && !listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /**
     * Logs the SDK error, if any, then coordinates, accuracy, provider, time, the citycode and
     * desc extras and the place names as one info message. Without extras the code and description
     * print empty. A null location throws NullPointerException.
     */
    public static void logLocation(AMapLocation location) {
        AMapLocException error = location.getAMapException();
        Logger.logInfo("aMapException != null " + (error != null));
        if (error != null) {
            error.printStackTrace();
        }

        Double geoLat = location.getLatitude();
        Double geoLng = location.getLongitude();
        String cityCode = "";
        String desc = "";
        String province;
        Bundle bundle = location.getExtras();
        if (bundle != null) {
            // 定位结果
            cityCode = bundle.getString("citycode");
            desc = bundle.getString("desc");
        }
        province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();
        String cityAdCode = location.getAdCode();

        StringBuilder sb = new StringBuilder();
        sb.append("定位成功:(").append(geoLng).append(",").append(geoLat)
                .append(")").append("\n");
        sb.append("精    度    :").append(location.getAccuracy()).append("米")
                .append("\n");
        sb.append("定位方式:").append(location.getProvider()).append("\n");
        sb.append("定位时间:").append(location.getTime()).append("\n");
        sb.append("城市编码:").append(cityCode).append("\n");
        sb.append("位置描述:").append(desc).append("\n");

        sb.append("省:").append(province).append("\n");
        sb.append("市:").append(city).append("\n");
        sb.append("区(县):").append(district).append("\n");
        sb.append("区域编码:").append(cityAdCode);
        Logger.logInfo(sb.toString());
    }
}
