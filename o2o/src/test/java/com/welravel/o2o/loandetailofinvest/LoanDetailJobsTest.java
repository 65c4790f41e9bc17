/*
 * Opens a loan's detail screen from the invest tab for two rows. The first row's status line
 * carries the bid progress (26%); the second row's carries the product summary. The test then
 * presses invest while logged out and expects a login intent. After signing in with the detail's
 * login request code, it expects InvestActivity to open for that loan. The static detail helper
 * clicks a row of tab B's list and returns the screen that click opened.
 */
package com.welravel.o2o.loandetailofinvest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.doinvest.InvestActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabb.LoanListForInvestFragment;
import com.welravel.o2o.net.event.LoginIntentFactory;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** A loan's detail from tab B (info, status or product); invest while logged out signs in first. */
public class LoanDetailJobsTest extends O2oTest {

    /** The detail of the loan in the row of tab B's invest list. */
    public static ActivityController<LoanDetailOfInvestActivity> detail(MainTabActivity main, int row) {
        ListView invest = list(main, LoanListForInvestFragment.class);
        // The list loads asynchronously, so the helper waits for at least one row before clicking.
        // The row argument is passed straight to performItemClick as a list position.
        waitUntil(() -> rows(invest) > 0);
        invest.performItemClick(null, row, 0);
        return open(main, LoanDetailOfInvestActivity.class);
    }

    static String text(LoanDetailOfInvestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsInfoStatusOrProductAndInvestSignsInFirst() {
        MainTabActivity main = start().get();
        LoanDetailOfInvestActivity typeZero = detail(main, 3).get();
        waitUntil(() -> text(typeZero, R.id.loan_status).equals("投标中 · 26%"));
        assertEquals("月享3号", text(typeZero, R.id.invest_loan_name));
        assertEquals("年化7.5% · 12个月 · 每份100.00元 · 起投1份", text(typeZero, R.id.invest_loan_info));

        ActivityController<LoanDetailOfInvestActivity> app = detail(main, 2);
        LoanDetailOfInvestActivity typeOne = app.get();
        waitUntil(() -> text(typeOne, R.id.loan_status).equals("稳盈2号：年化7.0%，6个月，每份100元，1份起投"));
        typeOne.findViewById(R.id.invest_submit).performClick();
        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult. Robolectric also queues the same start among plain
        // started intents. The getNextStartedActivity call below drains it there, so the next
        // started intent is the one after login.
        assertEquals(LoginIntentFactory.ACTION_LOGIN, shadowOf(typeOne).getNextStartedActivityForResult().intent.getAction());
        shadowOf(typeOne).getNextStartedActivity();
        // Signing in with requestCodeLogin hands the login result to the detail screen. The detail
        // screen then goes on with the invest and opens InvestActivity with loan id 1002, the loan
        // of row 2.
        signIn(app, LoanDetailOfInvestActivity.requestCodeLogin);
        assertEquals("1002", open(typeOne, InvestActivity.class).getIntent().getStringExtra("IntentKeyOfLoanId"));
    }
}
