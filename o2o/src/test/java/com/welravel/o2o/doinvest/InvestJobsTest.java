/*
 * Signs in, opens the detail of loan row 2 and drives the invest screen. It checks the unit count
 * against a minimum of 1 and against the balance, the charge link, an amount of 100 per unit, and
 * a coupon with first a wrong and then the right pay password. It then checks tab B's progress,
 * the mine balance after a pull refresh and the bidding list in My invest. Its static helpers
 * alert, text, enter and opens are shared with other tests through static imports.
 */
package com.welravel.o2o.doinvest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.charge.ChargeActivity;
import com.welravel.o2o.loandetailofinvest.LoanDetailJobsTest;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabb.LoanListForInvestFragment;
import com.welravel.o2o.maintab.tabc.TabCFragment;
import com.welravel.o2o.model.InvestItem;
import com.welravel.o2o.myinvest.MyInvestActivity;
import com.welravel.o2o.myinvest.MyInvestViewHolder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Invest in a loan from its detail, paid from the balance; it then shows in tab B and My invest. */
public class InvestJobsTest extends O2oTest {

    /** The message of the alert shown last. */
    public static String alert() {
        // Unlike AccountTest's alert, this neither waits nor presses OK. It returns the latest
        // dialog's message even if that dialog was already dismissed, or null if no dialog has
        // been shown, so callers that must wait wrap it in waitUntil.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void enter(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The screen that the app starts next from the screen (waited for) is of the class. */
    public static void opens(Activity from, Class<? extends Activity> screen) {
        // Only the activity's own queue of started screens is checked, not the application's. The
        // intent is taken off the queue, but the screen is not built.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    @Test
    public void investWithinMinimumAndBalanceWithCouponAndPayPassword() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        Activity detail = LoanDetailJobsTest.detail(main, 2).get();
        detail.findViewById(R.id.invest_submit).performClick();
        InvestActivity invest = open(detail, InvestActivity.class).get();
        // 10000.00 is the signed-in user's starting balance; the limits checked below rest on it.
        waitUntil(() -> "10000.00".equals(text(invest, R.id.invest_balance)));
        ((CheckBox) invest.findViewById(R.id.invest_agreement)).setChecked(true);
        ((CheckBox) invest.findViewById(R.id.invest_transfer_agreement)).setChecked(true);
        enter(invest, R.id.invest_pwd, "pay12345");
        // 0 units is below the minimum of 1. At 100 per unit, 101 units cost 10,100.00, which is
        // more than the 10000.00 balance.
        enter(invest, R.id.invest_units, "0");
        invest.findViewById(R.id.invest_submit).performClick();
        assertEquals("最少投资1份", alert());
        enter(invest, R.id.invest_units, "101");
        invest.findViewById(R.id.invest_submit).performClick();
        assertEquals("可用余额不足", alert());
        invest.findViewById(R.id.invest_charge_link).performClick();
        opens(invest, ChargeActivity.class);

        enter(invest, R.id.invest_units, "30");
        // The amount follows the typed units: 30 × 100 = 3,000.00.
        assertEquals("3,000.00元", text(invest, R.id.invest_amount));
        enter(invest, R.id.invest_coupon, "C50");
        enter(invest, R.id.invest_pwd, "wrong123");
        invest.findViewById(R.id.invest_submit).performClick();
        // The wrong-password answer comes asynchronously, so the test waits for the alert. The
        // number of remaining tries comes in that reply.
        waitUntil(() -> "支付密码错误，您还有4次机会".equals(alert()));
        enter(invest, R.id.invest_pwd, "pay12345");
        invest.findViewById(R.id.invest_submit).performClick();
        InvestSuccessActivity success = open(invest, InvestSuccessActivity.class).get();
        assertEquals("稳盈2号", text(success, R.id.title_value));
        assertEquals("3,000.00元", text(success, R.id.amount_value));

        ListView tabB = list(main, LoanListForInvestFragment.class);
        // The loan at position 2 of tab B is expected to reach progress 18 once the 3,000.00
        // investment is counted.
        waitUntil(() -> ((InvestItem) tabB.getItemAtPosition(2)).progress == 18);
        main.findViewById(R.id.tab_mine).performClick();
        pull(list(main, TabCFragment.class));
        // The pull refreshes the mine tab. 10000.00 less 3,000.00 is 7000.00, and the extra 50
        // matches the C50 coupon.
        waitUntil(() -> "7050.00".equals(text(main, R.id.mine_balance)));
        success.findViewById(R.id.to_myinvest).performClick();
        MyInvestActivity myInvest = open(success, MyInvestActivity.class).get();
        ListView bidding = list(myInvest, MyInvestViewHolder.LoanListOfSubFragment.class);
        waitUntil(() -> rows(bidding) == 2);
    }
}
