/*
 * Tests the version check that runs once Home is open, with ApiServer.setAppVersion deciding what
 * the server offers and whether the offer is forced. startAndCheck reaches Home and returns the
 * UpdateActivity the check starts, startWithoutOffer asserts that nothing was started, and
 * download presses OK and returns the installer intent. The failure test points the api.server
 * system property at a port where nothing answers, and for a forced offer the app then exits;
 * newProcess rebuilds NetworkHelper's cache and queues afterwards.
 */
package com.veltabex.minshengok.checkversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.veltabex.framework.ViewIds;
import com.veltabex.framework.codec.Md5Util;
import com.veltabex.framework.network.ui.NetworkHelper;
import com.veltabex.minshengok.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import cn.soltafen.community.sale.R;
import server.ApiServer;

/** The update check at start, its two dialogs, the download and the installer. */
public class UpdateJobsTest extends AppTest {
    /**
     * The offered download URL; the saved file is named by its MD5 under appupdate/ on external
     * storage.
     */
    static final String APK = "http://mall.example/download/msok-2.0.0.apk";

    /** Starts the app to Home; returns the update screen its version check opens. */
    static UpdateActivity startAndCheck() {
        startToHome();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Starts the app to Home, whose version check answers, and nothing is offered. */
    static void startWithoutOffer() {
        startToHome();
        // Two settle passes give the version check's answer time to arrive and be handled, so the
        // null check below does not pass only because the answer is still in flight.
        settle();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    static Dialog dialog() {
        // The latest dialog shown anywhere, so after a new dialog opens, calls reach the newest
        // one.
        return ShadowDialog.getLatestDialog();
    }

    /** OK: the file comes from the stand-in with progress shown, then goes to the installer. */
    static Intent download(UpdateActivity update) {
        dialog().findViewById(R.id.umeng_update_id_ok).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // When the installer intent is started the tip shows 100% and the progress dialog is
        // already gone.
        assertEquals("安装文件已下载100%", update.tipTextView.getText().toString());
        assertFalse(update.progressDialog.isShowing());
        // This consumes the installer intent, so each download call can be followed by a fresh
        // check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // Before the server offers a newer version, a start opens no update screen.
        startWithoutOffer();

        ApiServer.setAppVersion(2, "2.0.0", false);
        UpdateActivity update = startAndCheck();
        assertEquals("1. 全新首页楼层\n2. 购物车结算更快捷\n3. 修复已知问题",
                ((TextView) dialog().findViewById(R.id.umeng_update_content)).getText().toString());
        Intent install = download(update);
        // The saved path is built the same way the app names its file, from the MD5 of the URL.
        File apk = new File(Environment.getExternalStorageDirectory(), "appupdate/" + Md5Util.md5(APK));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertEquals(65536, apk.length());
        // A normal offer closes once the file is handed to the installer.
        assertTrue(update.isFinishing());
    }

    @Test
    public void anIgnoredVersionIsNotOfferedAgainButAForcedOneIsAndCannotBeDismissed() {
        ApiServer.setAppVersion(2, "2.0.0", false);
        UpdateActivity update = startAndCheck();
        ((CheckBox) dialog().findViewById(R.id.umeng_update_id_check)).setChecked(true);
        dialog().findViewById(R.id.umeng_update_id_cancel).performClick();
        assertTrue(update.isFinishing());
        startWithoutOffer();

        // The same version offered as forced is shown again despite being ignored.
        ApiServer.setAppVersion(2, "2.0.0", true);
        UpdateActivity forced = startAndCheck();
        // A forced offer has no cancel button, Back does not close it, and it stays open even
        // after the installer is started.
        assertNull(dialog().findViewById(R.id.umeng_update_id_cancel));
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
        assertEquals(Intent.ACTION_VIEW, download(forced).getAction());
        assertFalse(forced.isFinishing());
    }

    @Test
    public void aFailedDownloadClosesTheOfferOrTheAppWhenForced() {
        ApiServer.setAppVersion(2, "2.0.0", false);
        UpdateActivity update = startAndCheck();
        String server = System.getProperty("api.server");
        // Switching api.server only after the offer has arrived makes the download, not the
        // version check, fail.
        System.setProperty("api.server", "http://127.0.0.1:1");
        try {
            dialog().findViewById(R.id.umeng_update_id_ok).performClick();
            waitUntil(() -> dialog().findViewById(ViewIds.dialog_content) != null);
            assertEquals("下载失败！", ((TextView) dialog().findViewById(ViewIds.dialog_content)).getText().toString());
            dialog().findViewById(ViewIds.dialog_ok).performClick();
            assertTrue(update.isFinishing());

            // The real server is put back before the forced start so its version check can answer,
            // then broken again before OK.
            System.setProperty("api.server", server);
            ApiServer.setAppVersion(2, "2.0.0", true);
            UpdateActivity forced = startAndCheck();
            System.setProperty("api.server", "http://127.0.0.1:1");
            dialog().findViewById(R.id.umeng_update_id_ok).performClick();
            waitUntil(() -> dialog().findViewById(ViewIds.dialog_content) != null);
            // OK on a failed forced download calls System.exit, which exitStatus turns into its
            // status, here 0.
            assertEquals(0, exitStatus(dialog().findViewById(ViewIds.dialog_ok)::performClick));
            assertTrue(forced.isFinishing());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        } finally {
            // Restored in finally so later tests reach the server even when an assertion above
            // fails.
            System.setProperty("api.server", server);
            newProcess();
        }
    }

    /** The exit released the request queues, which the next process (here: the next test) builds anew. */
    static void newProcess() {
        // The holder classes are loaded by name and their static fields set by reflection; the
        // main and backup queues each get their own createQueue call so they are not one shared
        // queue.
        String ui = "com.veltabex.framework.network.ui.";
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(NetworkHelper.class.getClassLoader(), ui + "CacheHolder"), "cache",
                ReflectionHelpers.callStaticMethod(NetworkHelper.class, "createCache"));
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(NetworkHelper.class.getClassLoader(), ui + "QueueHolder"), "queue",
                ReflectionHelpers.callStaticMethod(NetworkHelper.class, "createQueue"));
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(NetworkHelper.class.getClassLoader(), ui + "BackupQueueHolder"), "backupQueue",
                ReflectionHelpers.callStaticMethod(NetworkHelper.class, "createQueue"));
    }
}
