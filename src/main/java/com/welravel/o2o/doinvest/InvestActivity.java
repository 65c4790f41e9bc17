/*
 * Runs the invest screen for one loan. onCreate restores the loan id and the optional codeId,
 * recommendCode and customerKey values, registers three per-instance listeners and posts
 * LoanDetailRequest. handleLoanDetail keeps the returned LoanInfo in loanDetail, and later clicks
 * and the amount switch read from it. An invest click checks the password and amount, then posts
 * one of three request kinds chosen from the stored codes. handleInvestResponse re-enables the
 * button and branches on the server outcome. Message codes tie dialogs to callbacks: 101 starts a
 * top-up, while 102 and 103 close the screen. onResume copies the UserManager balance back into
 * loanDetail after a top-up.
 */
package com.welravel.o2o.doinvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welravel.o2o.model.LoanInfo;
import com.welravel.o2o.message.http.ClearActivityEvent;
import com.welravel.o2o.message.http.FlowInfoEvent;
import com.welravel.o2o.message.http.InvestByCustomerRequest;
import com.welravel.o2o.message.http.InvestRequest;
import com.welravel.o2o.message.http.InvestResponse;
import com.welravel.o2o.message.http.LoanDetailRequest;
import com.welravel.o2o.message.http.LoanDetailResponse;
import com.welravel.o2o.message.event.LoanDetailEvent;
import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.message.event.TransferInfoEvent;
import com.welravel.o2o.message.event.TransferSuccessEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.view.plusminusview.PlusMinusListener;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;
import com.welravel.o2o.record.InvestRecordManager;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.maintab.tabb.MainTabRefreshEvent;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.message.event.Event;

public class InvestActivity extends BaseActivity<InvestViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PlusMinusListener {

	/**
	 * Static, shared by all instances; it reaches the bus only through register().
	 */
	private static final EventListener<Event> investSubscriber = new InvestSubscriber();
	/**
	 * Sent with every ClearActivityEvent posted from this screen.
	 */
	private final String tag = "InvestActivity";
	/**
	 * Starts as empty, but getStringExtra returns null when the intent lacks the extra.
	 */
	private String loanId = "";
	private String codeId = null;
	private String recommendCode = null;
	private String customerKey = null;
	private boolean fromDetail = false;
	/**
	 * Null until handleLoanDetail receives a successful reply with loan info.
	 */
	private LoanInfo loanDetail = null;//理财详情信息
	private final EventListener<LoanDetailResponse> loanDetailSubscriber = new LoanDetailSubscriber(this);
	private final EventListener<InvestResponse> investResultSubscriber = new InvestResultSubscriber(this);
	private final EventListener<FlowInfoEvent> successSubscriber = new SuccessSubscriber(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A null bundle means a fresh start, so values come from the intent. Otherwise they come
		// from the keys written in onSaveInstanceState.
		if (null == savedInstanceState) {
			Intent intent = getIntent();
			if (null != intent) {
				loanId = intent.getStringExtra("IntentKeyOfLoanId");//理财id
				codeId = intent.getStringExtra("INTENT_KEY_CODE_ID");
				recommendCode = intent.getStringExtra("INTENT_KEY_RECOMMEND");// 推荐码
				customerKey = intent.getStringExtra("INTENT_KEY_CUSTOMERND");
				fromDetail = intent.getBooleanExtra("INTENT_KEY_FROMDETAIL", false);
			}
		} else {
			loanId = savedInstanceState.getString("IntentKeyOfLoanId");
			codeId = savedInstanceState.getString("INTENT_KEY_CODE_ID");
			recommendCode = savedInstanceState.getString("INTENT_KEY_RECOMMEND");
			customerKey = savedInstanceState.getString("INTENT_KEY_CUSTOMERND");
			fromDetail = savedInstanceState.getBoolean("INTENT_KEY_FROMDETAIL", false);
		}

		mViewHolder = new InvestViewHolder(this);
		// 监听加载理财项目详情消息
		EventBus.getInstance().register(loanDetailSubscriber);
		// 监听投资结果消息
		EventBus.getInstance().register(investResultSubscriber);
		// The three per-instance listeners here match the three removed in unRegistListener.
		EventBus.getInstance().register(successSubscriber);

		// 显示进度条
		mViewHolder.showProgress();
		// 加载理财项目详情
		EventBus.getInstance().post(new LoanDetailRequest(loanId));
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) {// 返回
			onBackPressed();
		} else if (v == mViewHolder.getInvestButton()) {// 投资
			// Checks run in order: empty password, then password validity, then amount. An invalid
			// password shows invest_intputpwd_msg and skips the amount check.
			if(mViewHolder.isPasswordEmpty()) {
				alertCancelableMsg(StringRes.invest_intputpwd_hint);
			} else if (mViewHolder.isPasswordValid()){
				// ~检查投资金额
				int checkResult = mViewHolder.checkInvestAmount();
				// checkInvestAmount returns a code. Below-minimum and short-balance codes each
				// show an alert; any other value goes on to submit.
				if (checkResult == InvestViewHolder.ERROR_MIN_AMOUNT) {// 金额小于最小投资金额
					alertCancelableMsg(getString(StringRes.check_invest_minnum, loanDetail.minInvest));
				} else if (checkResult == InvestViewHolder.ERROR_NOT_ENOUGH_MONEY) {// 可用余额不足
					alertCancelableMsg(StringRes.no_enough_money);
				} else {
					// 展示进度条
					mViewHolder.showProgress();
					// 点击多次按钮 只提交一次
					mViewHolder.getInvestButton().setEnabled(false);
					// 有号码 ID 和推荐码
					if (!AppUtil.isEmpty(codeId) && !AppUtil.isEmpty(recommendCode)) {
						// The code and recommend route needs both values non-empty. Otherwise a
						// non-empty customerKey picks InvestByCustomerRequest, and with neither a
						// plain InvestRequest is sent. For example, codeId "A" with an empty
						// recommendCode and customerKey "K" sends the customer request.
						InvestRequest request = new InvestRequest(loanId, mViewHolder.getCouponId(), mViewHolder.getInvestNumber(), UserManager.getInstance().getUserId(), mViewHolder.getPayPassword(),
								codeId, recommendCode);
						EventBus.getInstance().post(request);
					} else if(!AppUtil.isEmpty(customerKey)){// 如果有工号
						InvestByCustomerRequest request = new InvestByCustomerRequest(loanId, mViewHolder.getCouponId(), mViewHolder.getInvestNumber(), UserManager
								.getInstance().getUserId(), mViewHolder.getPayPassword(), customerKey);
						EventBus.getInstance().post(request);
					} else {
						InvestRequest request = new InvestRequest(loanId, mViewHolder.getCouponId(), mViewHolder.getInvestNumber(), UserManager.getInstance().getUserId(), mViewHolder
								.getPayPassword());
						EventBus.getInstance().post(request);
					}
				}
			} else {
				alertCancelableMsg(StringRes.invest_intputpwd_msg);
			}
			
		} else if (v == mViewHolder.getChargeButton()) {// 充值
			mViewHolder.showProgress();
			// The charge button, the charge link and the OK of dialog 101 all do the same thing:
			// show progress and post ClearActivityEvent with this screen's tag.
			EventBus.getInstance().post(new ClearActivityEvent(tag));
		} else if (v == mViewHolder.getLoanDetailView()) { //  查看项目详情
			LoanDetailEvent detailEvent = new LoanDetailEvent(InvestActivity.this, loanId);
			EventBus.getInstance().post(detailEvent);
		} else if (v == mViewHolder.getScanView()) {
			ScanLoanEvent event = new ScanLoanEvent(InvestActivity.this, loanId);
			EventBus.getInstance().post(event);
			// When opened from the detail page this screen closes after posting the scan event;
			// otherwise it stays beneath.
			if (fromDetail) {// 来自详情页面
				finishActivityAndNotSetResult();
			}
		} else if(v == mViewHolder.getChargeLinkView()) {// 充值
			mViewHolder.showProgress();
			EventBus.getInstance().post(new ClearActivityEvent(tag));
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == mViewHolder.getInvestAgreementCheckBox()) {// 同意《投资协议》
			mViewHolder.onInvestAgreementChanged();
		} else if (buttonView == mViewHolder.getTransferAgreementCheckBox()) {// 同意《转让承诺》
			mViewHolder.onTransferAgreementChanged();
		} else if (buttonView == mViewHolder.getAmountSwitch()) {
			// 改变购买金额标签
			double investNum = mViewHolder.getInvestNumber() * loanDetail.getUnitAmount();
			mViewHolder.updateAmountLabel(investNum);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in onCreate, or a recreated screen loses its loan id
		// and codes.
		outState.putString("IntentKeyOfLoanId", loanId);
		outState.putString("INTENT_KEY_CODE_ID", codeId);
		outState.putString("INTENT_KEY_RECOMMEND", recommendCode);
		outState.putString("INTENT_KEY_CUSTOMERND", customerKey);
		outState.putBoolean("INTENT_KEY_FROMDETAIL", fromDetail);
	}

	/*
	 * 去注册监听器
	 */
	@Override
	protected void unRegistListener() {
		// Removes the three per-instance listeners; the static one from register() stays.
		super.unRegistListener();
		EventBus.getInstance().unregister(loanDetailSubscriber);
		EventBus.getInstance().unregister(investResultSubscriber);
		EventBus.getInstance().unregister(successSubscriber);
	}

	/**
	 * 这个回调 是投资金额改变通知
	 * @param number  金额
	 */
	@Override
	public void onAmountChanged(int number) {
		// Only forwards the new unit count to the view holder; the amount label is recomputed
		// elsewhere.
		mViewHolder.updateInvestNumber(number);
	}

	/**
	 * 点击警告框的OK回调
	 * @param messageCode  当前警告框Code
	 */
	@Override
	public void onOKClicked(int messageCode) {
		super.onOKClicked(messageCode);
		// 101 is the code given to the balance-short confirm dialog in handleInvestResponse.
		if (messageCode == 101) {// 余额不足，去充值
			mViewHolder.showProgress();
			EventBus.getInstance().post(new ClearActivityEvent(tag));
		}
	}

    @Override
    public void onConfirm(int messageCode) {
        super.onConfirm(messageCode);
        // 102 marks a failed detail or invest reply and 103 a loan that cannot be bought. Both
        // come from alertUnCancelableMsg calls below, and both close the screen.
        if (messageCode == 102) {
			// 请求失败
			finishActivityAndNotSetResult();
		} else if (messageCode == 103) {
			// 项目不可投
			finishActivityAndNotSetResult();
		}
    }

	/**
	 * 获取产品详情结果
	 * @param response 获取产品详情消息
	 */
	void handleLoanDetail(LoanDetailResponse response) {
		// Hides the progress shown in onCreate before the reply is examined.
		mViewHolder.hideProgress();

		if (response == null) {
			alertCancelableMsg(StringRes.local_unknown);
		} else {
			if (response.isSuccess()) {//判断请求是否成功
				// A successful reply without loan info leaves loanDetail null and shows nothing
				// further.
				if (response.getLoanInfo() != null) {
					loanDetail = response.getLoanInfo();
					if (!loanDetail.isLive()) {
						//判断理财项目状态是否可以购买
						alertUnCancelableMsg(StringRes.invest_loan_not_live, 103);
					} else {
						mViewHolder.showLoanInfo(loanDetail);
					}
				}
			} else {
				// Either failure kind shows the server message under code 102.
				if (response.isNotPurchasable()) {
					//这些Code对应的理财项目都不可以购买
					alertUnCancelableMsg(response.getMessage(), 102);
				} else {
					alertUnCancelableMsg(response.getMessage(), 102);
				}
			}
		}
	}

	/**
	 * 处理投资消息
	 * @param response 投资结果
	 */
	void handleInvestResponse(InvestResponse response) {
		// 处理交易返回消息式
		mViewHolder.hideProgress();
		// Re-enabled before branching, so the button works again after every outcome.
		mViewHolder.getInvestButton().setEnabled(true);
		String message = null;
		if (response == null) {
			alertCancelableMsg(StringRes.local_unknown);
			Analytics.reportError(this, new AnalyticsEvent("投资提交", "/loan/invest", "返回的ToInvestHttpResponseMessage消息为空"));
			Analytics.onEvent(this, Analytics.INVEST_FAILURE);
		} else {
			// Analytics are logged first, separately from the handling below.
			if (response.isSuccess()) {
				Analytics.onEvent(this, Analytics.INVEST_SUCCESS);
			} else {
				Analytics.reportError(this, new AnalyticsEvent("投资提交", "/loan/invest", response.getMessage()));
				Analytics.onEvent(this, Analytics.INVEST_FAILURE);
			}
			// On success the loan is recorded, the main tab refresh is posted and
			// TransferSuccessEvent carries the loan name, the amount as invested units times unit
			// amount, and the activity status. Then the screen closes.
			if (response.isSuccess()) {
				// 投资成功
				InvestRecordManager.getInstance().recordInvest(loanId);

				// 发送刷新请求
				EventBus.getInstance().post(new MainTabRefreshEvent());
				// 通知投资成功
				TransferSuccessEvent event = new TransferSuccessEvent(this, loanDetail.loanName, response.getInvestNumber() * loanDetail.getUnitAmount(), loanDetail.activityStatus);
				EventBus.getInstance().post(event);
				finishActivityAndNotSetResult();
			} else if (response.shouldExit()) {
				// The server asked to leave, so code 102 makes onConfirm close the screen.
				alertUnCancelableMsg(response.getMessage(), 102);
			} else if (response.isPayPasswordError()) {
				int currentCount = response.getFailedCount();
				int maxCount = response.getMaxCount();
				// Remaining tries = max − failed. For example, max 5 with 3 failed shows 2. At 0
				// or below, the server message is shown.
				int lefttTries = maxCount - currentCount;
				if (lefttTries > 0) {
					// The remaining count passed here is maxCount minus currentCount, the same
					// value as lefttTries.
					message = getString(StringRes.local_login_invalid_paypwd, maxCount - currentCount);
					alertCancelableMsg(message);
				} else {
					alertCancelableMsg(response.getMessage());
				}
			} else if (response.isBalanceNotEnough()) {
				// 余额不足，提示去充值
				mViewHolder.showConfirmDialog(getString(StringRes.SERVER_VEST_NO_ENOUGH_MONEY), getString(StringRes.chongzhi_goto), 101);
			} else if (response.needResetInput()) {
				// The message is shown before the inputs are cleared.
				alertCancelableMsg(response.getMessage());
				mViewHolder.resetInput();
			} else {
				alertCancelableMsg(response.getMessage());
			}
		}
	}

	/**
	 * 处理点击充值后请求的结果
	 * @param response 请求结果信息
	 */
	void handleAccountResponse(FlowInfoEvent response) {
		// Hides progress and, on success, forwards the flow info in TransferInfoEvent; a failure
		// shows the server message.
		mViewHolder.hideProgress();

		if (response == null) {
			alertCancelableMsg(StringRes.local_unknown);
		} else {
			if (response.isSuccess()) {
				TransferInfoEvent infoEvent = new TransferInfoEvent(this, response.getFlowInfo(), true);
				EventBus.getInstance().post(infoEvent);
			} else {
				alertCancelableMsg(response.getMessage());
			}
		}
	}

	/*
	 * 注册监听器
	 */
	public static final void register() {
		// Static, so it works without an instance and adds only the shared listener.
		EventBus.getInstance().register(investSubscriber);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped until the loan detail has loaded, since there is no loan info to refresh before
		// then.
		if (mViewHolder != null && loanDetail != null) {
			// 更新账户余额(从充值过来的)
			loanDetail.balance = UserManager.getInstance().getBalance();
			mViewHolder.showLoanInfo(loanDetail);
		}
	}
}
