/*
 * Opens the detail of loan row 2 through LoanDetailJobsTest.detail, with the app started without a
 * sign-in step. It then taps the agreements entry, waits for the two agreements listed for that
 * loan, and opens the first to check its body and title. The text helper comes from
 * InvestJobsTest.
 */
package com.welravel.o2o.agreement;

import static com.welravel.o2o.doinvest.InvestJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.welravel.o2o.O2oTest;
import com.welravel.o2o.R;
import com.welravel.o2o.loandetailofinvest.LoanDetailJobsTest;
import com.welravel.o2o.loandetailofinvest.LoanDetailOfInvestActivity;
import com.welravel.o2o.model.AgreementItem;

import org.junit.Test;

/** The agreements of a loan (those of its type), from its detail, and one agreement. */
public class AgreementJobsTest extends O2oTest {

    @Test
    public void agreementsOfALoanAndOneAgreement() {
        LoanDetailOfInvestActivity detail = LoanDetailJobsTest.detail(start().get(), 2).get();
        detail.findViewById(R.id.loan_agreements).performClick();
        AgreementListActivity agreements = open(detail, AgreementListActivity.class).get();
        ListView list = agreements.findViewById(R.id.list);
        // Two rows are expected, and position 1 is the first agreement after the list header.
        waitUntil(() -> rows(list) == 2);
        assertEquals("产品服务协议", ((AgreementItem) list.getItemAtPosition(1)).title);

        list.performItemClick(null, 1, 0);
        AgreementDetailActivity agreement = open(agreements, AgreementDetailActivity.class).get();
        waitUntil(() -> text(agreement, R.id.text).startsWith("出借人委托本平台"));
        // The title is searched across the whole visible window, so the check holds wherever the
        // screen places it.
        assertNotNull(findText(agreement.getWindow().getDecorView(), "产品服务协议"));
    }
}
