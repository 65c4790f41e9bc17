/*
 * Shows a finished investment with the loan name, the invested amount and the activity status.
 * These come from the intent or, after recreation, from the saved bundle under the same keys.
 * Clicks post navigation events for home, the invest record, continuing to invest or the account.
 * Only the home button also closes this screen, and clicks on any other view go to the view
 * holder.
 */
package com.welravel.o2o.doinvest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.message.event.BackToHomeEvent;
import com.welravel.o2o.message.event.ShowAccountEvent;
import com.welravel.o2o.message.event.ShowInvestRecordEvent;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;

/**
 * 投资成功页面
 */
public class InvestSuccessActivity extends BaseActivity<InvestSuccessViewHolder> implements View.OnClickListener {
	// string 投资的产品名称
	private String loanName = null;
	// double 投资的金额
	private double investNum = 0;
	// 活动状态
	private int activityStatus = 0;
	/**
	 * Static and shared by all instances; added to the bus only by register().
	 */
	private static final EventListener<Event> resultSubscriber = new ResultSubscriber();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				loanName = intent.getStringExtra("IntentKeyOfLoanName");
				// Missing extras give an amount of 0 and an activity status of 0.
				investNum = intent.getDoubleExtra("IntentKeyOfInvestNum", 0);
				activityStatus = intent.getIntExtra("IntentKeyOfActivityStatus", 0);
			}
		} else {
			loanName = savedInstanceState.getString("IntentKeyOfLoanName");
			// Without a default argument getDouble still yields 0.0 for a missing key, matching
			// the intent path.
			investNum = savedInstanceState.getDouble("IntentKeyOfInvestNum");
			activityStatus = savedInstanceState.getInt("IntentKeyOfActivityStatus", 0);
		}

		mViewHolder = new InvestSuccessViewHolder(this);
		mViewHolder.showResult(loanName, investNum, activityStatus);
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) { // 返回上页
			onBackPressed();
		} else if (v == mViewHolder.getHomeButton()) { // 返回首页
			BackToHomeEvent event = new BackToHomeEvent(this, true, true);
			EventBus.getInstance().post(event);
			// The home event is posted first, then the screen finishes without a result.
			finishActivityAndNotSetResult();
		} else if (v == mViewHolder.getInvestRecordButton()) { // 查看投资详情
			EventBus.getInstance().post(new ShowInvestRecordEvent(this));
		} else if (v == mViewHolder.getContinueInvestButton()) {
			// 点击继续投资
			EventBus.getInstance().post(new BackToHomeEvent(InvestSuccessActivity.this, true, true));
		} else if (v == mViewHolder.getAccountButton()) {
			EventBus.getInstance().post(new ShowAccountEvent(InvestSuccessActivity.this));
		} else {
			// Any view not matched above is passed to the view holder.
			mViewHolder.handleOtherClick();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("IntentKeyOfLoanName", loanName);
		outState.putDouble("IntentKeyOfInvestNum", investNum);
		// These keys match the ones read back in onCreate.
		outState.putInt("IntentKeyOfActivityStatus", activityStatus);
	}

	/*
	 * 注册监听器 , 交易模块
	 */
	public static final void register() {
		// Static, so it adds the shared listener without any instance of this screen.
		EventBus.getInstance().register(resultSubscriber);
	}
}
