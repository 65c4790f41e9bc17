/*
 * Opens the feedback screen from position 4 of 我的's grid. Checks that blank text is refused with a
 * toast and the screen stays open, while real text is sent and closes the screen.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;

/** Feedback: 我的 → 我的反馈. */
public class FeedbackTest extends PersonalPaths {

    @Test
    public void sendsTheTextAndRefusesAnEmptyOne() {
        GridView grid = (GridView) mineView(mine(PHONE)).findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        MyFeedbackActivity feedback = next();
        // Text of only spaces must be refused as if it were empty.
        type(feedback, R.id.activity_feedback_content, "  ");
        click(feedback, R.id.submit_button);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // Lets pending work run, so that a late finish of the screen would show in the next check.
        settle();
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.activity_feedback_content, "希望增加夜间配送");
        click(feedback, R.id.submit_button);
        waitUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_commin_success), ShadowToast.getTextOfLatestToast());
    }
}
