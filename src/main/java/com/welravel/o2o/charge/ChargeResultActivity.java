/*
 * Shows the outcome of a top-up: the balance, and whether a go-invest option appears. Both values
 * are read from the intent, or from the saved bundle after recreation. Clicks can go back, post
 * BackToHomeEvent and close, or post AccountFlowEvent for the CHONGZHI flow type while staying
 * open.
 */
package com.welravel.o2o.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welravel.o2o.accountflow.FlowType;
import com.welravel.o2o.message.event.AccountFlowEvent;
import com.welravel.o2o.message.event.BackToHomeEvent;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;

/**
 * 充值结果
 */
public class ChargeResultActivity extends BaseActivity<ChargeResultViewHolder> implements View.OnClickListener {

	/**
	 * Static and shared by all instances; it is added to the bus only by register().
	 */
	private static final EventListener<Event> resultSubscriber = new ResultSubscriber();
	private String balance = null;// 余额
	private boolean showGotoInvest = false;// 是否显示去投资

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh start reads the intent; a recreation reads the same keys that
		// onSaveInstanceState writes.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				balance = intent.getStringExtra("INTENT_KEY_YUE");
				showGotoInvest = intent.getBooleanExtra("INTENT_KEY_SHOW_GOTO_INVEST", false);
			}
		} else {
			balance = savedInstanceState.getString("INTENT_KEY_YUE");
			showGotoInvest = savedInstanceState.getBoolean("INTENT_KEY_SHOW_GOTO_INVEST", false);
		}

		mViewHolder = new ChargeResultViewHolder(this);
		mViewHolder.showResult(balance, showGotoInvest);
	}

	@Override
	public void onClick(View v) {
		if (v == mViewHolder.getBackView()) {// 返回
			onBackPressed();
		} else if (v == mViewHolder.getHomeButton()) {// 返回首页
			BackToHomeEvent event = new BackToHomeEvent(ChargeResultActivity.this, true, true);
			EventBus.getInstance().post(event);
			// The home event is posted before the screen finishes without a result.
			finishActivityAndNotSetResult();
		} else if (v == mViewHolder.getFinishButton()) {
			// The finish button behaves exactly like back.
			onBackPressed();
		} else if (v == mViewHolder.getChargeFlowButton()) {// 查看充值流水
			// Unlike the home button, this leaves the result screen open beneath the flow screen.
			EventBus.getInstance().post(new AccountFlowEvent(ChargeResultActivity.this, FlowType.CHONGZHI));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// balance may be null here when the intent lacked the extra; it is stored as is.
		outState.putString("INTENT_KEY_YUE", balance);
		outState.putBoolean("INTENT_KEY_SHOW_GOTO_INVEST", showGotoInvest);
	}

	public static final void register() {
		// 充值模块
		EventBus.getInstance().register(resultSubscriber);
	}
}
