/*
 * Shows one lottery's details and lets the user shake for a prize, open its prize list or open the
 * rules page. The LotteryInfo is read from the launching Intent on first creation and from the
 * saved Bundle afterwards, and onSaveInstanceState writes it back so both paths find it. The shake
 * screen is launched for a result with request code 102. The remaining-times count it returns is
 * copied into lotteryInfo and the view is redrawn.
 */
package com.welravel.o2o.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenLotteryShakeForResultEvent;
import com.welravel.o2o.event.ui.OpenPrizeListEvent;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.model.LotteryInfo;

public class LotteryInfoActivity extends
		BaseActivity<LotteryInfoViewHolder> implements
		View.OnClickListener, View.OnTouchListener {

	private LotteryInfo lotteryInfo;
	
	/**
	 * Static listener that launch() registers on the shared EventBus, so it exists before any
	 * instance of this activity is created.
	 */
	private static final EventListener<Event> infoCallback = new InfoCallback();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				lotteryInfo = LotteryInfo.fromIntent(intent);
			}
		} else {
			lotteryInfo = LotteryInfo.fromBundle(savedInstanceState);
		}

		mViewHolder = new LotteryInfoViewHolder(this);
		mViewHolder.setData(lotteryInfo);
	}

	@Override
	public void onBackPressed() {
		finishActivityAndSetResultOK(null);
	}

	@Override
	protected void onActivityResult(int i, int j, Intent intent) {
		super.onActivityResult(i, j, intent);
		// 102 matches the request code passed with OpenLotteryShakeForResultEvent. The result code
		// is not checked, and a missing "lefttimes" extra yields 0, after which the shake button
		// shows the no-chance alert.
		if (i == 102 && intent != null) {
			int k = intent.getIntExtra("lefttimes", 0);
			lotteryInfo.leftTimes = k;
			mViewHolder.setData(lotteryInfo);
		}
	}

	@Override
	public void onClick(View view) {
		if (view == mViewHolder.getBackButton())
			onBackPressed();
		else if (view == mViewHolder.getShakeButton()) {
			// The shake screen opens only with at least one chance left; zero or a negative count
			// shows a cancelable message instead.
			if (lotteryInfo.leftTimes > 0)
				EventBus.getInstance().post(
						new OpenLotteryShakeForResultEvent(this, 102, lotteryInfo,
								mViewHolder.getAllPrize()));
			else
				super.alertCancelableMsg(StringRes.yaojiang_no_chance);
		} else if (view == mViewHolder.getPrizeListButton())
			EventBus.getInstance().post(new OpenPrizeListEvent(this, lotteryInfo.id));
		else if (view == mViewHolder.getRuleButton()) {
			String url = (new StringBuilder(String.valueOf(ServerConfig.getInstance()
					.getBaseUrl()))).append("/common/getLotteryInfo")
					.toString();
			EventBus.getInstance().post(new OpenUrlEvent(this, url));
		}
	}

	@Override
	protected void onSaveInstanceState(android.os.Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (lotteryInfo != null)
			lotteryInfo.saveTo(bundle);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		mViewHolder.onScreenTouched();
		// Returning false leaves the touch unconsumed, so the view's normal handling still runs.
		return false;
	}
	
	public static final void launch() {
		EventBus.getInstance().register(infoCallback);
	}
	
}
