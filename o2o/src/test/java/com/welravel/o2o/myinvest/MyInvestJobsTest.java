/*
 * Opens My invest from the mine tab and checks its three lists in turn. Each list holds one
 * investment: loan 1001 in repaying, 1002 in bidding and 1003 in ended. Clicking that row must
 * open the loan's detail with the same id. The loans and lists arrays are paired by index.
 */
package com.welravel.o2o.myinvest;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.bean.InvestItem;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabc.TabCFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** My invest from the mine tab, its three lists (repaying, bidding, ended), and a row opening its loan (a transfer's row: TransferBuyJobsTest). */
public class MyInvestJobsTest extends O2oTest {

    @Test
    public void threeListsAndARowOpensItsLoan() {
        ActivityController<MainTabActivity> app = start();
        MainTabActivity main = app.get();
        signIn(app, 1511);
        main.findViewById(R.id.tab_mine).performClick();
        list(main, TabCFragment.class).performItemClick(null, 1, 0);
        MyInvestActivity myInvest = open(main, MyInvestActivity.class).get();
        String[] loans = {"1001", "1002", "1003"};
        Class<?>[] lists = {MyInvestViewHolder.LoanListOfRetFragment.class, MyInvestViewHolder.LoanListOfSubFragment.class,
            MyInvestViewHolder.LoanListOfSetFragment.class};
        for (int i = 0; i < lists.length; i++) {
            // The Class array holds raw types, so each entry is cast to Class<LoanListFragment>
            // for list(). The cast is unchecked, which is why the warning is suppressed.
            @SuppressWarnings("unchecked")
            ListView list = list(myInvest, (Class<LoanListFragment>) lists[i]);
            waitUntil(() -> rows(list) == 1);
            // Position 1 holds the list's only row, read as the bean InvestItem.
            assertEquals(loans[i], ((InvestItem) list.getItemAtPosition(1)).loanId);
            list.performItemClick(null, 1, 0);
            assertEquals(loans[i], open(myInvest, LoanDetailOfInvestActivity.class).getIntent().getStringExtra("IntentKeyOfLoanId"));
        }
    }
}
