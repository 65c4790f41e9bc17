/*
 * Builds the invest success screen from msb_activity_invest_success: a titled navigation bar plus
 * five link views registered as clickable. showResult fills in the loan name and the formatted
 * amount and sets the lottery link's visibility. The getters hand the other four links to the
 * activity, and handleOtherClick posts a YaojiangPageEvent on the shared EventBus.
 */
package com.welravel.o2o.doinvest;

import android.view.View;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.event.page.YaojiangPageEvent;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.util.FormatUtils;

/** The invest result: the loan and amount; home, records, invest again, the account, and the lottery when the loan has one (activity status 1). */
class InvestSuccessViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;

    InvestSuccessViewHolder(InvestSuccessActivity activity) {
        super(activity);
        setContent(R.layout.msb_activity_invest_success);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.invest_success_title);
        navigationBar.getBackView().setOnClickListener(activity);
        for (int id : new int[] {R.id.to_home, R.id.to_myinvest, R.id.invest_again, R.id.to_account, R.id.to_lottery}) {
            clickable(id);
        }
    }

    void showResult(String loanName, double amount, int activityStatus) {
        ((TextView) view(R.id.title_value)).setText(loanName);
        ((TextView) view(R.id.amount_value)).setText(FormatUtils.formatMoney(amount, true));
        // Any status other than 1, such as 0 or 2, hides the lottery link; the check runs on every
        // call.
        view(R.id.to_lottery).setVisibility(activityStatus == 1 ? View.VISIBLE : View.GONE);
    }

    /** The lottery link opens the lottery list. */
    void handleOtherClick() {
        // Posting leaves the navigation to whichever listener handles YaojiangPageEvent; the
        // holder only supplies its activity.
        EventBus.getInstance().post(new YaojiangPageEvent(activity));
    }

    View getBackView() {
        return navigationBar.getBackView();
    }

    View getHomeButton() {
        return view(R.id.to_home);
    }

    View getInvestRecordButton() {
        return view(R.id.to_myinvest);
    }

    View getContinueInvestButton() {
        return view(R.id.invest_again);
    }

    View getAccountButton() {
        return view(R.id.to_account);
    }

    @Override
    protected void release() {
    }
}
