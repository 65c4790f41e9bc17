/*
 * A home-screen floor that requests the loan list for the current area and builds one row per loan
 * inside layoutFinanceItem. refresh sends the request tagged with the fragment, along with a
 * callback that receives this holder. bindLoans takes an IndexFinanceResult, clears the old rows,
 * fills a new row for each loan and then calls attachView. The server time carried in the result
 * drives each loan's status label and progress ratio. The 'more' link opens the web tab.
 */
package com.veltabex.minshengok.index.views;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.location.LocationHelper;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.ToastErrorHandler;
import com.veltabex.framework.util.FormatUtil;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.index.bean.IndexFinanceResult;
import com.veltabex.minshengok.index.bean.IndexFinanceResult.IndexLoan;
import com.veltabex.minshengok.index.bean.IndexFloorListResult.IndexFloor;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.request.ApiRequests;

public class IndexFinanceViewHolder extends BaseFloorView {
    @Bind(R.id.final_tv_title) TextView finalTvTitle;
    @Bind(R.id.final_tv_more) TextView finalTvMore;
    @Bind(R.id.layout_finance_item) LinearLayout layoutFinanceItem;

    private Handler handler = new Handler();
    private boolean enabled = true;

    public IndexFinanceViewHolder(MainTabFragment fragment, ViewGroup parent, IndexFloor indexFloor) {
        super(fragment, parent, indexFloor);
        setView(fragment.getInflater().inflate(R.layout.floor_financing, parent, false));
        ButterKnife.bind(this, getView());
    }

    @Override
    public void refresh() {
        // An empty area code is sent when no location has been recorded yet.
        String adCode = "";
        if (LocationHelper.getInstance().getLastLocation() != null) {
            adCode = LocationHelper.getInstance().getLastLocation().getAdCode();
        }
        RequestManager.forTag(fragment)
                .send(ApiRequests.loadAreaLoanList(adCode), new IndexFinanceCallback(this, fragment.getLoadingView(), new ToastErrorHandler()));
    }


    /**
     * This is the parsed server time minus SystemClock.elapsedRealtime() at the moment the last
     * result was bound. For example, a server time of 1,000,000 against 400,000 since boot stores
     * 600,000.
     */
    private long timeOffset;

    /**
     * 为每个借款项填充一个条目到 layoutFinanceItem
     */
    public void bindLoans(IndexFinanceResult result) {
        finalTvTitle.setText(floor.getName());
        // The server's time, not the device clock, is passed to every loan's status and ratio
        // calculation, so all rows are judged against one instant.
        long serverTime = FormatUtil.parseDateTime(result.getSystemTime());
        timeOffset = serverTime - SystemClock.elapsedRealtime();
        // Rows added earlier are removed before the current loans are appended.
        layoutFinanceItem.removeAllViews();
        for (int i = 0; i < result.getLoanList().size(); i++) {
            IndexLoan loan = result.getLoanList().get(i);
            // The row is inflated with the container as parent but not attached, so its layout
            // attributes resolve. addView attaches it further down with explicit params.
            View itemView = fragment.getInflater().inflate(R.layout.index_item_floor_finance2, layoutFinanceItem, false);
            FinanceItemViewHolder holder = new FinanceItemViewHolder(itemView);

            holder.finalTvName.setText(loan.getTitle());
            String promotionType = loan.getPromotiontypeString();
            // Without promotion text, the badge is set to GONE and takes no space in the row.
            if (!TextUtils.isEmpty(promotionType)) {
                holder.finalTvNew.setText(promotionType);
            } else {
                holder.finalTvNew.setVisibility(View.GONE);
            }
            holder.finalTvRatio.setText(FormatUtil.formatTwoDecimals(loan.getAnnualInterestRate()));
            holder.finalTvTime.setText(loan.getTermCount());
            holder.finalTvTimeUnit.setText("投资期限(" + loan.getTermUnitString() + ")");
            holder.finalTvAmount.setText(loan.getAmountShow());
            bindBuyButton(holder.finalBtnBuy, loan, serverTime);
            // INVISIBLE keeps the safe marker's space in the row, unlike the GONE used for the
            // promotion badge.
            if (loan.isSafe()) {
                holder.finalTvSafe.setVisibility(View.VISIBLE);
            } else {
                holder.finalTvSafe.setVisibility(View.INVISIBLE);
            }
            // Progress is ratio * 100 truncated by the int cast, so a ratio of 0.456 sets 45.
            // formatPercent receives the unrounded ratio.
            double ratio = loan.getRatio(serverTime);
            holder.financeProgressBack.setProgress((int) (ratio * 100));
            holder.financeTvProgress.setText(FormatUtil.formatPercent(ratio));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != result.getLoanList().size() - 1) {
                params.bottomMargin = 0;
            }
            layoutFinanceItem.addView(itemView, params);
        }
        // attachView is called after the loop, including when the loan list is empty.
        attachView();
    }

    @OnClick(R.id.final_tv_more)
    public void more() {
        HomeNavigator.startWebTab(fragment.getActivity());
    }

    /**
     * The button label depends on serverTime, and the click listener keeps this holder together
     * with the row's own loan.
     */
    private void bindBuyButton(Button button, IndexLoan loan, long serverTime) {
        button.setText(loan.getStatusString(serverTime));
        button.setOnClickListener(new FinanceLoanClickListener(this, loan));
    }

    /**
     * Views of one inflated loan row. The holder is kept only in a local variable, so it is used
     * just while bindLoans fills that row.
     */
    static class FinanceItemViewHolder {
        @Bind(R.id.final_tv_name) TextView finalTvName;
        @Bind(R.id.final_tv_new) TextView finalTvNew;
        @Bind(R.id.final_btn_buy) Button finalBtnBuy;
        @Bind(R.id.final_tv_ratio) TextView finalTvRatio;
        @Bind(R.id.final_tv_amount) TextView finalTvAmount;
        @Bind(R.id.final_tv_time) TextView finalTvTime;
        @Bind(R.id.final_tv_time_unit) TextView finalTvTimeUnit;
        @Bind(R.id.final_tv_safe) View finalTvSafe;
        @Bind(R.id.finance_progress_back) ProgressBar financeProgressBack;
        @Bind(R.id.finance_tv_progress) TextView financeTvProgress;

        FinanceItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
