/*
 * Drives LocationHelper with network-provider fixes simulated through Robolectric's
 * ShadowLocationManager, and moves time forward with the main looper's clock. The helper's
 * singleton is cleared before each test. Each Recorder appends its callback outcomes to the shared
 * calls list, so an assertion sees which callbacks ran, in what order and how many times. The
 * tests cover a single fix reaching every waiting callback, reuse of a cached fix, a request made
 * from inside a callback, a timeout with no fix and failure with no network.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.veltabex.framework.location.LocationCallback;
import com.veltabex.framework.location.LocationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    /**
     * Shared by all Recorders in a test; its order is the order in which callbacks ran.
     */
    private final List<String> calls = new ArrayList<String>();
    private ShadowLocationManager locationManager;

    /**
     * Inner class so that it writes into the test's calls list; keeps the last location it was
     * given.
     */
    private class Recorder implements LocationCallback {
        AMapLocation location;

        @Override
        public void onTimeout() {
            calls.add("timeout");
        }

        @Override
        public void onSuccess(AMapLocation location) {
            this.location = location;
            calls.add("success " + location.getCity());
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }
    }

    @Before
    public void newHelper() throws Exception {
        // Clears the private static singleton so each test gets a new helper, with no cached fix
        // or waiting callbacks left over from an earlier test.
        Field instance = LocationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        locationManager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        // The fixes below come from the network provider, which must be enabled for them to be
        // delivered.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * Builds a network fix stamped with the current time, with the city and adcode in its extras.
     * The assertions show that the helper reads these extras into the location's city and ad code.
     */
    private static Location fix(String city) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        extras.putString("adcode", "330106");
        location.setExtras(extras);
        return location;
    }

    @Test
    public void aFixReachesEveryWaitingCallbackAndIsReusedWithinItsCacheTime() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        LocationHelper.getInstance().requestLocation(first);
        LocationHelper.getInstance().requestLocation(second);
        // One simulated fix is enough for both waiting callbacks.
        locationManager.simulateLocation(fix("杭州市"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success 杭州市, success 杭州市]", calls.toString());
        assertEquals("330106", first.location.getAdCode());

        Recorder cached = new Recorder();
        // Two minutes after the fix, a new request is answered with the very same location object,
        // with no new fix simulated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        LocationHelper.getInstance().requestLocation(cached);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first.location, cached.location);

        // the first request's timeout was removed when it ended, so it doesn't end this one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Recorder fresh = new Recorder();
        // The fix arrives 10 s into this request's 15000 ms timeout, so the request ends in
        // success with the new city and not in a timeout.
        LocationHelper.getInstance().requestLocation(fresh, 15000, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        locationManager.simulateLocation(fix("上海市"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success 上海市", calls.get(calls.size() - 1));
    }

    @Test
    public void aCallbackThatAsksAgainForAnotherCallbackGetsTheFixToo() {
        final Recorder second = new Recorder();
        // Its onSuccess asks again with a second callback while the first fix is still being
        // delivered.
        LocationHelper.getInstance().requestLocation(new Recorder() {
            @Override
            public void onSuccess(AMapLocation location) {
                super.onSuccess(location);
                LocationHelper.getInstance().requestLocation(second);
            }
        });
        locationManager.simulateLocation(fix("杭州市"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second callback got the same fix without another one being simulated.
        assertEquals("[success 杭州市, success 杭州市]", calls.toString());
    }

    @Test
    public void noFixEndsInTimeoutAndNoNetworkInFailure() {
        LocationHelper.getInstance().requestLocation(new Recorder());
        // After 16 seconds with no fix, the request has ended in a timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("[timeout]", calls.toString());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next request fails at once: only idle() runs, with no clock
        // advance.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LocationHelper.getInstance().requestLocation(new Recorder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[timeout, failure]", calls.toString());
    }
}
