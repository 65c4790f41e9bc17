/*
 * Shows a confirmation screen for releasing a transfer and submits the release. The transfer
 * values come from intent extras on first launch, or from the saved bundle after recreation, and
 * are written back under the same keys in onSaveInstanceState. A confirm tap registers
 * releaseListener on the shared EventBus and posts a ConfirmTransferRequest. The reply reaches
 * handleReleaseResponse. On success it posts a tab refresh and a success event and finishes.
 * Otherwise it shows an alert and reports the error. releaseListener is removed in
 * unRegistListener.
 */
package com.welravel.o2o.mytransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.maintab.tabb.RefreshTabEvent;
import com.welravel.o2o.message.http.ConfirmTransferRequest;
import com.welravel.o2o.message.http.ConfirmTransferResponse;
import com.welravel.o2o.message.page.Event;
import com.welravel.o2o.message.page.ReleaseSuccessEvent;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;

import java.math.BigDecimal;

public class ConfirmTransferActivity extends
        BaseActivity<ConfirmTransferPageViewHolder> implements View.OnClickListener {

    /**
     * These values stay at 0 when the intent is null. They are shown by the view holder and sent
     * with the request.
     */
    private double buyEachAmount = 0;
    private int transferCopies = 0;
    private double transferPrice = 0;
    private int totalShares = 0;
    private double sellerFees = 0;
    private long loanId = 0;
    private long investId = 0;

    private String title;

    /**
     * Registered only when a submit starts, so the activity receives replies only to requests it
     * has posted.
     */
    private final EventListener<ConfirmTransferResponse> releaseListener =
            new ReleaseListener(this);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a fresh launch, so read extras; otherwise restore what
        // onSaveInstanceState stored. A null intent leaves every number at 0 and title null.
        if (null == savedInstanceState) {
            Intent intent = getIntent();

            if (null != intent) {
                buyEachAmount =
                        intent.getDoubleExtra("buyEachAmount", 0);
                transferCopies =
                        intent.getIntExtra("transferCopiesValue", 0);
                transferPrice =
                        intent.getDoubleExtra("transferPriceValue", 0);
                // The extra and bundle key "prescription" fills totalShares; the same key is used
                // when saving and restoring, so the three places must stay matched.
                totalShares = intent.getIntExtra("prescription", 0);
                sellerFees = intent.getDoubleExtra("sellerFees", 0);

                loanId = intent.getLongExtra("loanId", 0);
                investId = intent.getLongExtra("investId", 0);

                title = intent.getStringExtra("title");
            }
        } else {
            buyEachAmount = savedInstanceState.getDouble("buyEachAmount");
            transferCopies = savedInstanceState.getInt("transferCopiesValue");
            transferPrice = savedInstanceState.getDouble("transferPriceValue");
            totalShares = savedInstanceState.getInt("prescription");
            sellerFees = savedInstanceState.getDouble("sellerFees");

            loanId = savedInstanceState.getLong("loanId");
            investId = savedInstanceState.getLong("investId");
            title = savedInstanceState.getString("title");
        }

        // Built after the values are loaded so that setTransferValues gets the restored numbers
        // rather than the field defaults.
        mViewHolder = new ConfirmTransferPageViewHolder(this);

        mViewHolder.setTransferValues(buyEachAmount, transferCopies, transferPrice, totalShares, sellerFees);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keys here must match the ones read in the restore branch of onCreate, or a recreated
        // screen shows zeros.
        outState.putDouble("buyEachAmount", buyEachAmount);
        outState.putInt("transferCopiesValue", transferCopies);
        outState.putDouble("transferPriceValue", transferPrice);
        outState.putInt("prescription", totalShares);
        outState.putDouble("sellerFees", sellerFees);
        outState.putLong("loanId", loanId);
        outState.putLong("investId", investId);
        outState.putString("title", title);
    }

    /**
     * Static, so one listener object serves every instance; it is added to the bus only by calling
     * registerTransferEventListener.
     */
    private static final EventListener<Event> transferEventListener =
            new ConfirmTransferEventListener();

    public static final void registerTransferEventListener() {
        EventBus.getInstance().register(transferEventListener);
    }

    @Override
    public void onClick(final View v) {
        if (v == mViewHolder.getBackView()) {
            onBackPressed();
        } else if (v == mViewHolder.getRightView()) {
            // The right view closes the screen without setting a result, unlike a successful
            // submit.
            finishActivityAndNotSetResult();
        } else if (v == mViewHolder.getConfirmButton()) {
            submitTransfer();
        }
    }

    private void submitTransfer() {
        // The button stays disabled while the request is pending, so a second tap cannot post a
        // duplicate; handleReleaseResponse turns it back on.
        mViewHolder.showLoading();
        mViewHolder.getConfirmButton().setEnabled(false);

        // Registering before posting makes sure a reply that arrives at once is not missed.
        EventBus.getInstance().register(releaseListener);
        EventBus.getInstance().post(
                new ConfirmTransferRequest(String.valueOf(loanId), transferPrice,
                        transferCopies, mViewHolder.getPayPassword(),
                        String.valueOf(investId)));
    }

    final void handleReleaseResponse(ConfirmTransferResponse response) {
        // Loading and the button are reset first so every outcome, including a null reply, leaves
        // the screen usable.
        mViewHolder.hideLoading();
        mViewHolder.getConfirmButton().setEnabled(true);
        if (null == response) {
            alertCancelableMsg(R.string.local_unknown);
            Analytics.reportError(this, new AnalyticsEvent(
                    "发布转让标提交", "/userInvest/releaseTransferLoan",
                    "返回的ConfirmTransferResponse消息为空"));
            return;
        }
        if (response.isSuccess()) {
            EventBus.getInstance().post(new RefreshTabEvent());
            EventBus.getInstance().post(
                    new ReleaseSuccessEvent(this,
                            1, title,
                            new BigDecimal(transferPrice * transferCopies).setScale(
                                    2, BigDecimal.ROUND_HALF_UP).toString()));
            // Finishing with RESULT_OK lets the starting screen tell a completed release from a
            // cancel.
            finishActivityAndSetResultOK(null);
        } else if (response.isPayPasswordError()) {
            Analytics.reportError(
                    this,
                    new AnalyticsEvent("发布转让标提交",
                            "/userInvest/releaseTransferLoan", response
                                    .getMessage()));
            // Remaining tries are total minus used, so 5 total and 2 used shows 3. When none
            // remain, the server message is shown.
            int totalRetryTimes = response.getTotalRetryTimes();
            int usedRetryTimes = response.getUsedRetryTimes();
            int restRetryTimes = totalRetryTimes - usedRetryTimes;
            if (restRetryTimes > 0) {
                alertCancelableMsg(getString(R.string.local_login_invalid_paypwd,
                        restRetryTimes));
            } else {
                alertCancelableMsg(response.getMessage());
            }
        } else {
            // Other failures show the server message as is and are reported with the same event
            // name and path as the other failures.
            alertCancelableMsg(response.getMessage());
            Analytics.reportError(
                    this,
                    new AnalyticsEvent("发布转让标提交",
                            "/userInvest/releaseTransferLoan", response
                                    .getMessage()));
        }
    }

    @Override
    protected void unRegistListener() {
        super.unRegistListener();
        // Removed here so the listener doesn't keep calling into a finished activity.
        EventBus.getInstance().unregister(releaseListener);
    }
}
