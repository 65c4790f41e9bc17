/*
 * Checks the main screen's two tabs. It covers their labels, the invest tab being checked first,
 * the mine tab being refused with a toast while logged out and selected after sign-in, and Back
 * finishing the activity.
 */
package com.welravel.o2o.maintab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.maintab.tabb.LoanListForInvestFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The tabs, the mine tab behind the login, and Back. */
public class MainTabJobsTest extends O2oTest {

    @Test
    public void tabsLoginAndBack() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        RadioButton invest = main.findViewById(R.id.tab_invest);
        RadioButton mine = main.findViewById(R.id.tab_mine);
        assertEquals("理财", invest.getText().toString());
        assertEquals("我的", mine.getText().toString());
        assertTrue(invest.isChecked());
        waitUntil(() -> rows(list(main, LoanListForInvestFragment.class)) > 0);

        // While logged out, the mine click only shows the not-logged-in toast, and the pager stays
        // on page 0.
        mine.performClick();
        assertEquals("用户未登录", ShadowToast.getTextOfLatestToast());
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());

        signIn(app, 1511);
        // After sign-in, going to invest and then to mine again must move the pager to page 1, the
        // mine page.
        invest.performClick();
        mine.performClick();
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> "张三".equals(((TextView) main.findViewById(R.id.account_name_btn)).getText().toString()));

        assertFalse(main.isFinishing());
        // Back on the main screen must finish the activity itself.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
