/*
 * Drives the purchase of a transfer loan: the InvestParams from the launching intent feed a
 * TransferInvestViewHolder, and button clicks post requests on the shared EventBus. The invest
 * button posts a BuyTransferRequest only after the holder confirms a password is entered and the
 * balance suffices. Replies come back through the two listeners built with this activity, which
 * are registered in onCreate and removed in unRegistListener. A successful buy posts
 * TransferSuccessEvent and closes the screen, while a reply that needs a recharge opens a dialog
 * with request code 101 whose OK button leads to onOKClicked.
 */
package com.welravel.o2o.doinvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.model.InvestParams;
import com.welravel.o2o.message.http.BuyTransferRequest;
import com.welravel.o2o.message.http.BuyTransferResponse;
import com.welravel.o2o.message.http.ClearActivityEvent;
import com.welravel.o2o.message.http.FlowInfoEvent;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.message.event.LoanDetailEvent;
import com.welravel.o2o.event.action.TransferDetailEvent;
import com.welravel.o2o.message.event.TransferInfoEvent;
import com.welravel.o2o.message.event.TransferSuccessEvent;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;

public class TransferInvestActivity extends BaseActivity<TransferInvestViewHolder> implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Static, so one listener is shared by every instance; it is put on the bus only by
	 * registerListener, never in onCreate.
	 */
	private static final EventListener<Event> investListener = new InvestStartListener();
	private InvestParams params = null;

	/**
	 * Each listener is built around this activity; unRegistListener takes both off the bus so the
	 * bus stops holding them.
	 */
	private final EventListener<BuyTransferResponse> buyTransferListener = new BuyTransferListener(this);

	private final EventListener<FlowInfoEvent> queryTransferListener = new QueryTransferListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// params is read from the launching intent, which is kept on a fresh start and after a
		// state restore alike.
		if (params == null) {
			final Intent intent = getIntent();
			if (intent != null) {
				// Without an intent, params stays null and onResume skips its rebind.
				params = InvestParams.fromIntent(intent);
			}
		}

		mViewHolder = new TransferInvestViewHolder(this);
		// Binds right away; onResume binds again with the current user id, so on a first start
		// bind runs twice.
		mViewHolder.bind(params);

		EventBus.getInstance().register(buyTransferListener);
		EventBus.getInstance().register(queryTransferListener);
	}

	@Override
	public void onOKClicked(int reqCode) {
		super.onOKClicked(reqCode);
		// 101 is the request code of the recharge dialog shown by handleBuyTransferResponse, so OK
		// there shows the loading state and posts ClearActivityEvent for this screen, just as the
		// recharge button does.
		if (reqCode == 101) {
			mViewHolder.showLoading();
			EventBus.getInstance().post(new ClearActivityEvent("TransferInvestActivity"));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) {
			onBackPressed();
		} else if (v == mViewHolder.getInvestButton()) {
			// The checks run in this order, so a missing password is reported even when the
			// balance is also too low; only when both pass is loading shown and the request
			// posted.
			if (!mViewHolder.isPasswordFilled()) {
				alertCancelableMsg(StringRes.invest_intputpwd_msg);
			} else if (!mViewHolder.hasEnoughMoney()) {
				alertCancelableMsg(StringRes.no_enough_money);
			} else {
				mViewHolder.showLoading();
				EventBus.getInstance().post(new BuyTransferRequest(params.productId, mViewHolder.getAmount()));
			}
		} else if (v == mViewHolder.getLoanDetailView()) {
			EventBus.getInstance().post(new LoanDetailEvent(this, params.loanId, true, params.productId, null, true));
		} else if (v == mViewHolder.getTransferDetailView()) {
			final TransferDetailEvent evt = new TransferDetailEvent(this, params.productId);
			EventBus.getInstance().post(evt);
			// The detail screen is reached through the posted event, and this one closes without
			// setting a result.
			finishActivityAndNotSetResult();
		} else if (v == mViewHolder.getRechargeButton()) {
			mViewHolder.showLoading();
			EventBus.getInstance().post(new ClearActivityEvent("TransferInvestActivity"));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == mViewHolder.getAgreementCheckBox()) {
			mViewHolder.updateAgreement();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mViewHolder != null && params != null) {
			// Refreshed on every resume so the holder is rebound with whichever user is current at
			// that moment.
			params.userId = UserManager.getInstance().getUserId();
			mViewHolder.bind(params);
		}
	}

	@Override
	protected void unRegistListener() {
		// Super's own cleanup runs first, then both bus listeners are removed; the static
		// investListener stays registered.
		super.unRegistListener();
		EventBus.getInstance().unregister(buyTransferListener);
		EventBus.getInstance().unregister(queryTransferListener);
	}

	/**
	 * 处理购买转让标提交的返回结果
	 */
	void handleBuyTransferResponse(BuyTransferResponse result) {

		// Loading is hidden before any branch, so it clears on a null, failed or successful reply
		// alike.
		mViewHolder.hideLoading();
		// A null reply gets a generic message and an error report, and the screen stays open.
		if (result == null) {
			alertCancelableMsg(StringRes.local_unknown);
			Analytics.reportError(this, new AnalyticsEvent("购买转让标提交", "/transfer/buyTransLoan", "返回的DoTransferInvestHttpResponseMessage消息为空"));
			return;
		}
		if (result.isSuccess()) {
			// The amount comes from params, not from the amount read off the holder when the
			// request was posted.
			final TransferSuccessEvent evt = new TransferSuccessEvent(this, params.transferId, params.getAmount());
			EventBus.getInstance().post(evt);
			finishActivityAndNotSetResult();
		} else {
			if (result.needsRecharge()) {
				// Request code 101 routes this dialog's OK button to onOKClicked.
				mViewHolder.showDialog(getString(StringRes.SERVER_VEST_NO_ENOUGH_MONEY),
						getString(StringRes.chongzhi_goto), 101);
				Analytics.reportError(this, new AnalyticsEvent("购买转让标提交", "/transfer/buyTransLoan", result.getMessage()));
			} else {
				alertCancelableMsg(result.getMessage());
				Analytics.reportError(this, new AnalyticsEvent("购买转让标提交", "/transfer/buyTransLoan", result.getMessage()));
			}
		}
	}

	/**
	 * 处理查询请求的返回结果
	 */
	void handleQueryTransferResponse(FlowInfoEvent result) {

		// Unlike a failed buy, a failed query shows the server message without an error report.
		mViewHolder.hideLoading();
		if (result == null) {
			alertCancelableMsg(StringRes.local_unknown);
			return;
		}
		if (result.isSuccess()) {
			// The flow info is passed on in a new TransferInfoEvent; this screen does not display
			// it itself.
			final TransferInfoEvent evt = new TransferInfoEvent(this, result.getFlowInfo(), true);
			EventBus.getInstance().post(evt);
		} else {
			alertCancelableMsg(result.getMessage());
		}
	}

	/**
	 * Each call registers the same static listener on the bus, independent of any activity
	 * instance.
	 */
	public static final void registerListener() {
		EventBus.getInstance().register(investListener);
	}
}
