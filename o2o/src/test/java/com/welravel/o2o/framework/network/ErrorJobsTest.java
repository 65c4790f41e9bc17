/*
 * Checks the two ways a request can fail on the main screen. A reply the server marks as failed
 * puts its own message in an alert dialog. A server that cannot be reached puts the app's
 * net_error string in a toast. Both tests drive a MainTabActivity and wait on what the UI shows,
 * not on the network call itself.
 */
package com.welravel.o2o.framework.network;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabb.LoanListForInvestFragment;
import com.welravel.o2o.maintab.tabc.TabCFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import o2o.server.O2oServer;

/** A failed reply shows its message; the server out of reach shows the network error. */
public class ErrorJobsTest extends O2oTest {

    @Test
    public void failedReplyShowsItsMessage() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_mine).performClick();
        waitUntil(() -> "张三".equals(((TextView) main.findViewById(R.id.account_name_btn)).getText().toString()));

        // After O2oServer.reset() the session the app holds no longer counts, so the pulled
        // refresh of the mine list gets a failed reply. The alert must show that reply's
        // session-expired message word for word.
        O2oServer.reset();
        pull(list(main, TabCFragment.class));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void serverOutOfReachShowsTheNetworkError() {
        MainTabActivity main = start().get();
        ListView invest = list(main, LoanListForInvestFragment.class);
        waitUntil(() -> rows(invest) == 20);
        String server = System.getProperty("o2o.server");
        // The server property is a JVM-wide system property pointed at port 1 on loopback, where
        // no server answers. The old value is put back in finally, even when the wait fails, so
        // later tests in the same JVM still reach the server.
        System.setProperty("o2o.server", "http://127.0.0.1:1");
        try {
            pull(invest);
            waitUntil(() -> main.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("o2o.server", server);
        }
    }
}
