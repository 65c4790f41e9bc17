/*
 * Walks from the main tabs through a transfer's agreement list to the web screen. It checks the
 * page's address and title. It then checks that a back press leaves the screen open while a
 * user-info refresh is pending, and that a back press finishes it once the refresh has reported.
 */
package com.welravel.o2o.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.agreement.AgreementListActivity;
import com.welravel.o2o.doinvest.TransferBuyJobsTest;
import com.welravel.o2o.doinvest.TransferInvestActivity;
import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.user.UserManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The web screen of a page's link (a transfer's agreement), with its title; back unless the user's refresh is running. */
public class WebJobsTest extends O2oTest {

    @Test
    public void pageWithItsTitleAndBackAsLoginManagerAllows() {
        MainTabActivity main = start().get();
        main.findViewById(R.id.tab_2).performClick();
        TransferInvestActivity transfer = TransferBuyJobsTest.transfer(main, 1, "安心1号转让");
        transfer.findViewById(R.id.invest_detail).performClick();
        AgreementListActivity agreements = open(transfer, AgreementListActivity.class).get();
        ListView list = agreements.findViewById(R.id.list);
        // The list fills asynchronously, so the test waits for four rows; only then does position
        // 3 exist to click.
        waitUntil(() -> rows(list) == 4);
        list.performItemClick(null, 3, 0);

        ActivityController<WebActivity> page = open(agreements, WebActivity.class);
        WebActivity web = page.get();
        // The page's address travels in the URLKey extra, and only its path and transfer id are
        // checked, not the host.
        assertTrue(page.getIntent().getStringExtra("URLKey").endsWith("/common/transferDeal?transferId=T501"));
        assertNotNull(findText(web.getWindow().getDecorView(), "债权转让协议"));
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        boolean[] refreshed = {false};
        UserManager.updateUserInfo(web, new EventListener<UserInfoEvent>() {
            @Override
            public void handleEvent(UserInfoEvent event) {
                refreshed[0] = true;
            }
        });
        web.onBackPressed();
        // This first back press comes while the refresh is still pending, and the screen stays
        // open.
        assertFalse(web.isFinishing());
        waitUntil(() -> refreshed[0]);
        // After the listener has run, the same press finishes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
