/*
 * Tests the invest tab's two lists. The loan list loads 20 rows, pages to 22 through the load-more
 * footer, drops back to 20 on pull-to-refresh, and opens a loan's detail. The transfer market
 * loads 5 rows and opens the transfer purchase screen.
 */
package com.welravel.o2o.maintab.tabb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.doinvest.TransferInvestActivity;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.model.InvestParams;

import org.junit.Test;

/** The invest tab's two lists from the stand-in, paged, refreshed, and their rows opening their screens. */
public class TabBJobsTest extends O2oTest {

    @Test
    public void investListPagesRefreshesAndOpensALoan() {
        MainTabActivity main = start().get();
        ListView invest = list(main, LoanListForInvestFragment.class);
        waitUntil(() -> rows(invest) == 20);
        assertEquals("安心1号", ((com.welravel.o2o.model.InvestItem) invest.getItemAtPosition(1)).loanName);

        // Selecting the second-to-last position scrolls the list to its end, so the load-more
        // footer can be found and clicked.
        select(invest, invest.getCount() - 2);
        findText(invest, "点击加载更多").performClick();
        // The second page adds 2 rows (20 + 2 = 22). After it the footer is gone, so no further
        // page is offered.
        waitUntil(() -> rows(invest) == 22);
        assertNull(findText(invest, "点击加载更多"));

        pull(invest);
        // Refreshing reloads only the first page, so the count falls from 22 back to 20.
        waitUntil(() -> rows(invest) == 20);

        invest.performItemClick(null, 2, 0);
        // The detail screen is started asynchronously after the click. The test waits for the
        // started intent before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = next(main);
        assertEquals(LoanDetailOfInvestActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("IntentKeyOfLoanId"));
    }

    @Test
    public void transferMarketOpensATransfer() {
        MainTabActivity main = start().get();
        main.findViewById(R.id.tab_2).performClick();
        ListView transfers = list(main, LoanListOfTransferFragment.class);
        waitUntil(() -> rows(transfers) == 5);

        transfers.performItemClick(null, 1, 0);
        Intent buy = next(main);
        assertEquals(TransferInvestActivity.class.getName(), buy.getComponent().getClassName());
        // The transfer row passes its product id inside InvestParams, which is read back from the
        // intent extras.
        assertEquals("T501", InvestParams.fromIntent(buy).productId);
    }
}
