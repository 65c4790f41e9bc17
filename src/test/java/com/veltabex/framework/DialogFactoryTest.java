/*
 * Shows confirm and tip dialogs through DialogFactory on a Robolectric activity. Each test checks
 * the texts in the dialog's views, then clicks a button and checks that the matching listener ran
 * and the dialog was dismissed. Listeners from both tests append to the clicks field, which JUnit
 * creates anew for each test instance, so its final contents give exactly which listeners ran and
 * in what order.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.veltabex.framework.dialog.ConfirmDialog;
import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.dialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {
    private final List<String> clicks = new ArrayList<String>();

    /**
     * Builds a listener that only appends its name, so a test can see which button's listener ran
     * and in what order.
     */
    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicks.add(name);
            }
        };
    }

    @Test
    public void confirmShowsTextsAndEachButtonCallsItsListenerThenCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConfirmDialog dialog = DialogFactory.showConfirm(activity, "标题", "内容", "好", record("ok"), "算了", record("cancel"));
        assertTrue(dialog.isShowing());
        assertEquals("标题", text(dialog.findViewById(ViewIds.dialog_title)));
        assertEquals(View.VISIBLE, dialog.findViewById(ViewIds.dialog_title).getVisibility());
        assertEquals("内容", text(dialog.findViewById(ViewIds.dialog_content)));
        assertEquals("好", text(dialog.findViewById(ViewIds.btn_ok)));
        assertEquals("算了", text(dialog.findViewById(ViewIds.btn_cancel)));

        dialog.findViewById(ViewIds.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A null title hides the title view; the ok button still calls its listener although its
        // text was passed as null, and the cancel side gets no listener at all.
        ConfirmDialog second = DialogFactory.showConfirm(activity, null, "内容", null, record("ok"), null, null);
        assertEquals(View.GONE, second.findViewById(ViewIds.dialog_title).getVisibility());
        second.findViewById(ViewIds.btn_ok).performClick();
        assertFalse(second.isShowing());
        // First the cancel from the first dialog, then the ok from the second; nothing else was
        // recorded.
        assertEquals("[cancel, ok]", clicks.toString());
    }

    @Test
    public void tipShowsItsTextAndOkCallsItsListenerThenCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TipDialog dialog = DialogFactory.showTip(activity, "提示", "已保存", "知道了", record("ok"));
        assertEquals("提示", text(dialog.findViewById(ViewIds.dialog_title)));
        assertEquals("已保存", text(dialog.findViewById(ViewIds.dialog_content)));
        // The tip's single button uses the dialog_ok id, not the confirm dialog's btn_ok.
        dialog.findViewById(ViewIds.dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[ok]", clicks.toString());
    }

    /**
     * Throws ClassCastException if the view found is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
