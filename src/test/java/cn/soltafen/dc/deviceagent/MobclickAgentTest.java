package cn.soltafen.dc.deviceagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.soltafen.dc.deviceagent.db.RecordDB;
import cn.soltafen.dc.deviceagent.model.Record;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import collector.Collector;

/**
 * The agent's public calls as a caller makes them: each becomes a record of its type, which the
 * upload sends on Wi-Fi to the collector stand-in's endpoint for that type.
 */
@RunWith(RobolectricTestRunner.class)
public class MobclickAgentTest {
    static final String[] ENDPOINTS = {"recordDevicePageAndroid", "recordDeviceEventAndroid", "recordDeviceErrorAndroid"};

    /** A fresh process: the agent's first call installs its handler with this app's context. */
    @Before
    public void fresh() {
        Collector.start();
        Collector.reset();
        ReflectionHelpers.setStaticField(MobclickAgent.class, "startupPending", true);
        wifi(true);
    }

    @Test
    public void callsBecomeRecordsThatReachTheirEndpoints() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = screen.getComponentName();
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        MobclickAgent.setCatchUncaughtExceptions(true);

        MobclickAgent.onPageStart(screen, "goods");
        MobclickAgent.onPageEnd(screen, "goods");
        MobclickAgent.onResume(screen);
        MobclickAgent.onPause(screen);
        drain();
        assertEquals(6, stored(0).size());
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.onResume(screen);
        MobclickAgent.onPause(screen);
        drain();
        assertEquals(8, stored(0).size());
        MobclickAgent.openActivityDurationTrack(true);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sku", "42");
        MobclickAgent.onEvent(screen, "buy", params);
        MobclickAgent.reportError(screen, "bad input");
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crash.start();
        crash.join();
        drain();
        assertEquals(1, stored(1).size());
        assertEquals(2, stored(2).size());

        upload();
        String url = screen.getComponentName().getClassName();
        assertEquals("[_trackPageviewChild goods 0, _trackPageviewChild goods 1, _trackPageviewChild " + url + " 0, _trackPageview "
                + url + " 0, _trackPageviewChild " + url + " 1, _trackPageview " + url + " 1, _trackPageview " + url
                + " 0, _trackPageview " + url + " 1]", received(0, "url", "flag").toString());
        assertEquals("[_trackEvent buy {\"sku\":\"42\"}]", received(1, "eventid", "params").toString());
        assertEquals("[_trackError user bad input, _trackError system crash]", received(2, "errortype", "errorinfo").toString());
        for (int type = 0; type < 3; type++) {
            assertTrue(stored(type).isEmpty());
        }
    }

    static void wifi(boolean on) {
        int type = on ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Waits until the agent's one worker has run the tasks handed to it so far, so that the test
     * reads the database only once they have written it.
     */
    static void drain() throws Exception {
        ExecutorService worker = ReflectionHelpers.getStaticField(MobclickAgent.class, "executor");
        worker.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** What the agent's database holds of the type (0 page, 1 event, 2 error), oldest first. */
    @SuppressWarnings("unchecked")
    static List<Record> stored(int type) {
        return new Record().query(new RecordDB(RuntimeEnvironment.getApplication()), "type=?",
                new String[]{String.valueOf(type)}, "sid asc", null);
    }

    /** The agent's upload, as its timer runs it. */
    static void upload() {
        new UploadTask(RuntimeEnvironment.getApplication()).run();
    }

    /** Each record the collector got at the type's endpoint: its type and the given fields. */
    static List<String> received(int type, String... fields) throws Exception {
        List<String> records = new ArrayList<String>();
        for (String body : Collector.uploads(ENDPOINTS[type])) {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                StringBuilder record = new StringBuilder(array.getJSONObject(i).getString("type"));
                for (String field : fields) {
                    record.append(' ').append(array.getJSONObject(i).get(field));
                }
                records.add(record.toString());
            }
        }
        return records;
    }
}
