/*
 * Sends login calls through RequestManager to the ApiServer started for the tests. A LoginTask
 * stores the parsed Member and records when a response has been delivered. waitFor idles the main
 * looper and sleeps in turn until that record is set, so callbacks posted to the main thread run.
 * The tests cover a successful call with its loading dialog, an error reply shown in a dialog, an
 * expired session passed to the relogin handler, and the offline toast shown when there is no
 * network.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.veltabex.framework.network.model.BaseRequest;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.ReloginHandler;
import com.veltabex.framework.network.ui.RequestManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Filled from the reply through the params' dataClass; of its fields, the tests check only
     * sessionId.
     */
    public static class Member {
        String id;
        String sessionId;
    }

    private Activity activity;
    private Member result;
    /**
     * Set by LoginTask.onComplete and cleared at the start of each waitFor.
     */
    private boolean completed;

    private class LoginTask extends BaseTask<Member> {
        LoginTask() {
            super(activity);
        }

        @Override
        public void onComplete(com.veltabex.framework.request.BaseRequest<Member> request) {
            super.onComplete(request);
            completed = request.hasHadResponseDelivered();
        }

        @Override
        public void onSuccess(Member member) {
            result = member;
        }
    }

    @Before
    public void standIn() {
        // Starts the server and resets it before each test, then gives the tasks a fresh activity.
        ApiServer.start();
        ApiServer.reset();
        activity = Robolectric.setupActivity(Activity.class);
    }

    private static TypedRequestParams login(String password) {
        TypedRequestParams params = new TypedRequestParams();
        params.url = "http://mall.api.example/router";
        params.function = "member.login";
        // LinkedHashMap keeps mobile before password in insertion order.
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("mobile", "13800138000");
        map.put("password", password);
        params.params = map;
        params.dataClass = Member.class;
        return params;
    }

    /**
     * Gives up after 500 rounds of an idle and a 10 ms sleep, about 5 s, and then fails with the
     * message below.
     */
    private void waitFor(BaseRequest<?> request) throws InterruptedException {
        completed = false;
        for (int i = 0; i < 500 && !completed; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in 5 s", completed);
    }

    @Test
    public void aCallReachesTheStandInAndItsResultReachesTheCallbackWhileTheLoadingDialogShows() throws Exception {
        // forTag(this) files the request under this test instance; the loading dialog is already
        // showing when add returns.
        BaseRequest<Member> request = RequestManager.forTag(this).add(login("abc12345"), new LoginTask());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(request);
        assertNotNull(result.sessionId);
        assertFalse(loading.isShowing());
    }

    @Test
    public void anErrorCodeShowsTheServersMessageAndCode21GoesToTheReloginHandler() throws Exception {
        waitFor(RequestManager.forTag(this).add(login("wrong"), new LoginTask()));
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The error dialog's content holds the server's message, which here mentions the password.
        String message = ((TextView) error.findViewById(ViewIds.dialog_content)).getText().toString();
        assertTrue(message, message.contains("密码"));

        final BaseRequest<?>[] relogin = new BaseRequest<?>[1];
        RequestManager.setReloginHandler(new ReloginHandler() {
            @Override
            public void onRelogin(BaseRequest request) {
                relogin[0] = request;
            }
        });
        TypedRequestParams params = login("abc12345");
        // Same request as a login, but with another function and an expired session id. The
        // handler must receive the very request object that add returned.
        params.function = "member.getMemberInfo";
        params.sessionId = "expired";
        BaseRequest<Member> request = RequestManager.forTag(this).add(params, new LoginTask());
        waitFor(request);
        assertEquals(request, relogin[0]);
    }

    @Test
    public void withoutANetworkTheOfflineToastShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the request manager treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RequestManager.forTag(this).add(login("abc12345"), new LoginTask());
        // The toast is already shown when add returns, with no waiting, and its text is the
        // network_no string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_no), ShadowToast.getTextOfLatestToast());
    }
}
