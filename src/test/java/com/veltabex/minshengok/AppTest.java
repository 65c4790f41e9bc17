package com.veltabex.minshengok;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.R;
import com.unionpay.UPPayAssistEx;
import com.veltabex.framework.location.LocationHelper;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.ApiServer;

/**
 * Base of the app's job tests: the API stand-in runs, its state and the app's singletons start
 * fresh, and the app is driven from its launcher through its own screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A user of the stand-in's data file, with a shop and an address. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";

    @BeforeClass
    public static void standIn() {
        ApiServer.start();
    }

    @Before
    public void fresh() throws Exception {
        ApiServer.reset();
        UPPayAssistEx.setPaid(false);
        // ButterKnife's click listeners stay off until a pass of the main looper that an earlier test may not have had
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Field instance = LocationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Requests still running when a test ends are dropped, so that none answers into the next test. */
    @org.junit.After
    public void dropRequests() {
        com.veltabex.framework.network.ui.NetworkHelper.getQueue().cancelAll(request -> true);
    }

    /** Runs the main looper while requests answer on other threads, until the condition holds (10 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs an action that must end the app with System.exit (-Djava.security.manager=allow); returns its status. */
    protected static int exitStatus(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException(String.valueOf(status));
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            return Integer.parseInt(e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        throw new AssertionError("the app did not exit");
    }

    /** Lets the main looper's clock run on. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the requests now running answer. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the launcher and lets the splash time pass; returns the screen it opens. */
    protected static Activity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2600);
        return next();
    }

    /** From the launcher through the guide (on a first start) to Home. */
    protected static HomeActivity startToHome() {
        Activity screen = startApp();
        if (!(screen instanceof HomeActivity)) {
            // The guide's button works on its last page only.
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(R.id.sigle_pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View button = pager.getChildAt(i).findViewById(R.id.start_button);
                if (button.hasOnClickListeners()) {
                    button.performClick();
                }
            }
            screen = next();
        }
        return (HomeActivity) screen;
    }

    /** Once the app has started a screen, opens it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return (T) open(intent);
    }

    /** Hands the result a finished screen set to the screen that started it, as the system does. */
    protected static void returnResult(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(),
                shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in from the login screen the app has just opened, with the stand-in's user. */
    protected static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_login_input_phone, phone);
        type(login, R.id.et_login_input_password, password);
        click(login, R.id.btn_reg_password_next_step);
        waitUntil(login::isFinishing);
    }

    /** A fix of the device's network provider, with the administrative names AMap adds. */
    protected static void setLocation(double latitude, double longitude, String city, String adCode) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("city", city);
        extras.putString("adcode", adCode);
        extras.putString("citycode", "010");
        location.setExtras(extras);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
