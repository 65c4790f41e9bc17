/*
 * Checks that two GsonRequests whose tasks share one LoadingDialog are both cancelled when that
 * dialog is cancelled, as pressing back does. The dialog must also close. The dialog under test is
 * taken from Robolectric's record of the latest shown dialog.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.veltabex.framework.network.model.GsonRequest;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.framework.network.ui.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

    /**
     * A task bound to the given loading dialog, with null as the second base argument; it
     * overrides no callbacks.
     */
    private static class Task extends BaseTask<Object> {
        Task(LoadingDialog dialog) {
            super(dialog, null);
        }
    }

    /**
     * Only enough params to build a request: a url, a function name and Object as the data class.
     */
    private static TypedRequestParams params() {
        TypedRequestParams params = new TypedRequestParams();
        params.url = "http://mall.api.example/router";
        params.function = "store.index.indexFloorList";
        params.dataClass = Object.class;
        return params;
    }

    @Test
    public void backOnTheLoadingDialogCancelsEveryRunningRequestAndClosesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoadingDialog loading = new LoadingDialog(activity);
        GsonRequest<Object> first = new GsonRequest<Object>(params(), new Task(loading));
        GsonRequest<Object> second = new GsonRequest<Object>(params(), new Task(loading));
        // Building the requests showed the loading dialog, so it is the latest dialog Robolectric
        // recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // cancel() acts as back does and fires the dialog's cancel listener.
        dialog.cancel();
        // Runs any work posted to the main thread before the flags and the dialog state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isCanceled());
        assertTrue(second.isCanceled());
        assertFalse(dialog.isShowing());
    }
}
