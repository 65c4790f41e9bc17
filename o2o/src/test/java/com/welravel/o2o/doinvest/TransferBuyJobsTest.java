/*
 * Tests buying a transfer from the transfer market on tab_2, once signed in. transfer opens a
 * market row, waits for its title, fills in the pay password and checks the agreement, leaving the
 * submit to the caller. One test recreates the buy screen and checks that the transfer survives.
 * The other shows an over-balance transfer refused with a link to charging, a 500.00 buy
 * succeeding, and a repaying row in My invest reopening the buy screen with its transfer id.
 */
package com.welravel.o2o.doinvest;

import static com.welravel.o2o.doinvest.InvestJobsTest.alert;
import static com.welravel.o2o.doinvest.InvestJobsTest.enter;
import static com.welravel.o2o.doinvest.InvestJobsTest.opens;
import static com.welravel.o2o.doinvest.InvestJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.charge.ChargeActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabb.LoanListOfTransferFragment;
import com.welravel.o2o.model.InvestParams;
import com.welravel.o2o.myinvest.MyInvestActivity;
import com.welravel.o2o.myinvest.MyInvestViewHolder;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Buy a transfer of the market with the pay password, or recharge; its row in My invest opens it. */
public class TransferBuyJobsTest extends O2oTest {

    /** The transfer of the market's row, with the pay password given and the agreement checked. */
    public static TransferInvestActivity transfer(MainTabActivity main, int row, String title) {
        ListView market = list(main, LoanListOfTransferFragment.class);
        // Waiting for all five transfers makes sure row positions such as 1 and 5 point to loaded
        // items before the click.
        waitUntil(() -> rows(market) == 5);
        // With a null view the item-click listener still fires. Positions count the header, so row
        // 1 is the first transfer.
        market.performItemClick(null, row, 0);
        TransferInvestActivity buy = open(main, TransferInvestActivity.class).get();
        waitUntil(() -> title.equals(text(buy, R.id.invest_loan_name)));
        enter(buy, R.id.invest_pwd, "pay12345");
        ((CheckBox) buy.findViewById(R.id.invest_agreement)).setChecked(true);
        return buy;
    }

    @Test
    public void recreatedBuyScreenKeepsItsTransfer() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_2).performClick();
        ListView market = list(main, LoanListOfTransferFragment.class);
        waitUntil(() -> rows(market) == 5);
        market.performItemClick(null, 1, 0);
        // The controller is kept so that recreate can rebuild the activity.
        ActivityController<TransferInvestActivity> buy = open(main, TransferInvestActivity.class);
        waitUntil(() -> "安心1号转让".equals(text(buy.get(), R.id.invest_loan_name)));
        // The rebuilt instance must show the same transfer title again. The password and agreement
        // are filled only after recreating, since the views are new.
        buy.recreate();
        TransferInvestActivity again = buy.get();
        waitUntil(() -> "安心1号转让".equals(text(again, R.id.invest_loan_name)));
        enter(again, R.id.invest_pwd, "pay12345");
        ((CheckBox) again.findViewById(R.id.invest_agreement)).setChecked(true);
        again.findViewById(R.id.invest_submit).performClick();
        InvestSuccessActivity result = open(again, InvestSuccessActivity.class).get();
        assertEquals("500.00元", text(result, R.id.amount_value));
    }

    @Test
    public void buyWithThePayPasswordOrRecharge() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_2).performClick();
        TransferInvestActivity tooDear = transfer(main, 5, "年鑫5号转让");
        // 13,500.00 is more than the 10000.00 balance, so submitting gives the low-balance alert,
        // and the charge button opens the charge screen.
        assertEquals("13,500.00元", text(tooDear, R.id.invest_amount));
        tooDear.findViewById(R.id.invest_submit).performClick();
        assertEquals("可用余额不足", alert());
        tooDear.findViewById(R.id.invest_charge).performClick();
        opens(tooDear, ChargeActivity.class);

        TransferInvestActivity buy = transfer(main, 1, "安心1号转让");
        // 5 units at 100.0 each give the 500.00 checked on the success screen.
        assertEquals("5份 · 100.0元/份", text(buy, R.id.invest_loan_info));
        buy.findViewById(R.id.invest_submit).performClick();
        InvestSuccessActivity result = open(buy, InvestSuccessActivity.class).get();
        assertEquals("500.00元", text(result, R.id.amount_value));

        result.findViewById(R.id.to_myinvest).performClick();
        MyInvestActivity myInvest = open(result, MyInvestActivity.class).get();
        ListView repaying = list(myInvest, MyInvestViewHolder.LoanListOfRetFragment.class);
        waitUntil(() -> rows(repaying) == 2);
        // Position 2 is the second row after the header. Tapping it starts the buy screen, and
        // InvestParams.fromIntent reads the transfer id from that screen's intent.
        repaying.performItemClick(null, 2, 0);
        assertEquals("T501", InvestParams.fromIntent(open(myInvest, TransferInvestActivity.class).getIntent()).transferId);
    }
}
