/*
 * Binds the loan detail layout for LoanDetailOfInvestActivity. The constructor sets the content,
 * titles the navigation bar and makes the activity the back view's click listener, and it passes
 * the agreements and invest views to the base holder's clickable. The activity fills the screen
 * with showLoanInfo, showLoanStatus or showProduct. It tells which view was clicked by comparing
 * against getBackView, getDetailView and getInvestView.
 */
package com.welravel.o2o.loandetailofinvest;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.LoanInfo;
import com.welravel.o2o.net.message.LoanStatusResponse;
import com.welravel.o2o.util.FormatUtils;

/** A loan's detail: its figures, status and product, its agreements (detail) and, when shown, the invest button. */
class LoanDetailViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    LoanDetailViewHolder(LoanDetailOfInvestActivity activity, boolean showInvestButton) {
        super(activity);
        setContent(R.layout.msb_activity_loan_detail);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.loan_detail_title);
        navigationBar.getBackView().setOnClickListener(activity);
        clickable(R.id.loan_agreements);
        // When the caller asks for no button, the invest view is GONE, so it takes no layout
        // space.
        clickable(R.id.invest_submit).setVisibility(showInvestButton ? View.VISIBLE : View.GONE);
    }

    void showLoanInfo(LoanInfo loan) {
        ((TextView) view(R.id.invest_loan_name)).setText(loan.loanName);
        ((TextView) view(R.id.invest_loan_info)).setText(activity.getString(R.string.invest_loan_info, loan.rate, loan.period,
                FormatUtils.formatMoney(loan.getUnitAmount(), true), loan.minInvest));
        ((TextView) view(R.id.invest_amount)).setText(FormatUtils.formatMoney(loan.amount, true));
    }

    /**
     * showLoanStatus and showProduct write the same text view, so whichever runs last wins. For
     * example, a status of "open" with progress 40 shows "open · 40%".
     */
    void showLoanStatus(LoanStatusResponse status) {
        ((TextView) view(R.id.loan_status)).setText(status.getStatus() + " · " + status.getProgress() + "%");
    }

    void showProduct(String product) {
        ((TextView) view(R.id.loan_status)).setText(product);
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getDetailView() {
        return view(R.id.loan_agreements);
    }

    View getInvestView() {
        return view(R.id.invest_submit);
    }

    @Override
    protected void release() {
    }
}
