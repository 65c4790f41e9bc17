/*
 * Signs in, opens the mine tab and checks the account name, balance and income it loads. It then
 * checks the tab's pull-to-refresh and every menu row. Each of the seven menu rows must start its
 * own screen. The charge screen must also carry the limit, and the withdrawal screen the balance
 * and a card number, as extras.
 */
package com.welravel.o2o.maintab.tabc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.accountflow.FlowListActivity;
import com.welravel.o2o.accountinfo.AccountInfoActivity;
import com.welravel.o2o.charge.ChargeActivity;
import com.welravel.o2o.lottery.LotteryListActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.model.ChargeInfo;
import com.welravel.o2o.myinvest.MyInvestActivity;
import com.welravel.o2o.mytransfer.MyTransferActivity;
import com.welravel.o2o.tixian.AccountTiXianActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The mine tab after sign-in, its refresh, and each menu item's screen. */
public class TabCJobsTest extends O2oTest {

    @Test
    public void mineShowsTheAccountRefreshesAndOpensEachScreen() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_mine).performClick();
        // The balance arrives after the tab is shown. Waiting on it first means the name and
        // income are loaded too when they are read.
        waitUntil(() -> "10000.00".equals(((TextView) main.findViewById(R.id.mine_balance)).getText().toString()));
        assertEquals("张三", ((TextView) main.findViewById(R.id.account_name_btn)).getText().toString());
        assertEquals("356.20", ((TextView) main.findViewById(R.id.mine_income)).getText().toString());

        ListView menu = list(main, TabCFragment.class);
        // The fragment at index 1 is cast to TabCFragment. Its presenter exposes the refreshing
        // state that the pull turns on.
        MineViewHolder mine = ((TabCFragment) main.getSupportFragmentManager().getFragments().get(1)).presenter;
        pull(menu);
        // Refreshing must be true right after the pull. The test then waits for it to clear before
        // clicking the menu.
        assertTrue(mine.isRefreshing());
        waitUntil(() -> !mine.isRefreshing());

        Class<?>[] screens = {MyInvestActivity.class, MyTransferActivity.class, FlowListActivity.class, LotteryListActivity.class,
            ChargeActivity.class, AccountTiXianActivity.class, AccountInfoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Menu positions start at 1, so screens[i] is clicked at position i + 1. For example,
            // LotteryListActivity at index 3 is clicked at position 4.
            menu.performItemClick(null, i + 1, 0);
            waitUntil(() -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
            Intent screen = next(main);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            if (screens[i] == ChargeActivity.class) {
                // ChargeInfo is rebuilt from the intent extras. Its limit must equal 50000
                // exactly, since the tolerance is 0.
                assertEquals(50000, ChargeInfo.fromIntent(screen).getLimit(), 0);
            } else if (screens[i] == AccountTiXianActivity.class) {
                // The withdrawal screen receives the 10000.00 balance shown on the tab as a string
                // extra, plus some card number.
                assertEquals("10000.00", screen.getStringExtra("amount"));
                assertNotNull(screen.getStringExtra("cardNo"));
            }
        }
    }
}
