/*
 * Drives the account flow screen, opened from the mine tab's menu item 2. The first test covers
 * the first page, a load-more that adds one row and removes the footer, a recreate that reloads
 * only the first page, a type filter chosen in the searcher panel, and opening one record. The
 * second test points the app at an unreachable server for one load-more, so the network-error
 * toast shows. It then restores the address and checks that the retry fetches the same page.
 */
package com.welravel.o2o.accountflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;
import com.welravel.o2o.model.FlowItem;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The account flow, newest first and paged, filtered by type; one record. */
public class FlowJobsTest extends AccountTest {

    @Test
    public void flowPagesFiltersByTypeAndShowsARecord() {
        ActivityController<FlowListActivity> screen = open(mine(), 2, FlowListActivity.class);
        ListView list = screen.get().findViewById(R.id.list);
        // Position 1 is the first item after the pull header. Id 11 there means newest first; 10
        // rows, then 11 with the footer gone, means a page size of 10 and 11 records in all.
        waitUntil(() -> rows(list) == 10);
        assertEquals(11, ((FlowItem) list.getItemAtPosition(1)).id);
        // Selecting the second-to-last position scrolls the footer into view, so findText can
        // reach its visible text.
        select(list, list.getCount() - 2);
        findText(list, "点击加载更多").performClick();
        waitUntil(() -> rows(list) == 11);
        assertNull(findText(list, "点击加载更多"));

        // Recreating gives a new list view, so it is looked up again. The loaded extra page is not
        // kept, and the count is back to 10.
        screen.recreate();
        FlowListActivity flows = screen.get();
        ListView again = flows.findViewById(R.id.list);
        waitUntil(() -> rows(again) == 10);
        assertEquals(11, ((FlowItem) again.getItemAtPosition(1)).id);

        View decor = flows.getWindow().getDecorView();
        findText(decor, "全部").performClick();
        findText(flows.findViewById(R.id.searcher), "充值").performClick();
        // With the type filter on, two records remain, the newest being id 9, and the searcher
        // panel is hidden once a choice is made.
        waitUntil(() -> rows(again) == 2);
        assertEquals(View.GONE, flows.findViewById(R.id.searcher).getVisibility());
        assertEquals(9, ((FlowItem) again.getItemAtPosition(1)).id);

        again.performItemClick(null, 1, 0);
        FlowDetailActivity detail = started(flows, FlowDetailActivity.class).get();
        waitUntil(() -> text(detail, R.id.text).contains("代扣充值"));
        assertEquals("类型：CHONGZHI\n金额：1000.00\n余额：10000.00\n时间：2024-08-05 10:00:00\n备注：代扣充值", text(detail, R.id.text));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        FlowListActivity flows = open(mine(), 2, FlowListActivity.class).get();
        ListView list = flows.findViewById(R.id.list);
        waitUntil(() -> rows(list) == 10);
        String server = System.getProperty("o2o.server");
        // Port 1 on the loopback address refuses connections. The finally block puts the earlier
        // address back even if the toast wait fails.
        System.setProperty("o2o.server", "http://127.0.0.1:1");
        try {
            select(list, list.getCount() - 2);
            findText(list, "点击加载更多").performClick();
            waitUntil(() -> flows.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("o2o.server", server);
        }
        select(list, list.getCount() - 2);
        findText(list, "点击加载更多").performClick();
        waitUntil(() -> rows(list) == 11);
        // Position 11 is the eleventh item after the header. Id 1 there shows that the retry
        // fetched page 2 again rather than skipping past it after the failure.
        assertEquals(1, ((FlowItem) list.getItemAtPosition(11)).id);
    }
}
