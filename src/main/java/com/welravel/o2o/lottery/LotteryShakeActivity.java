/*
 * Runs one shake-to-win round for a lottery: it listens to the accelerometer while waiting, asks
 * the server for a prize over the EventBus, and shows the result. shakeState drives the sensor
 * through updateSensorState: 101 registers the listener, while 100, 102 and 103 remove it.
 * onCreate starts in 100 and onResume moves 100 to 101, onPause moves 101 back to 100,
 * requestPrize sets 102, and a successful PrizeResult sets 103. From 102 and 103, only the
 * shake-again button or a confirmed error alert lead back to 101. On back, the remaining chances
 * are returned to the caller under "lefttimes".
 */
package com.welravel.o2o.lottery;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.PrizeRequest;
import com.welravel.o2o.event.net.PrizeResult;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.event.ui.OpenPrizeListEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.model.LotteryInfo;

public class LotteryShakeActivity extends
		BaseActivity<LotteryShakeViewHolder> implements
		View.OnClickListener, View.OnTouchListener {

	private LotteryInfo lotteryInfo;

	/**
	 * Defaults to 1 and is sent as a string with each PrizeRequest. It comes from the
	 * "INTENT_KEY_OF_ALLPRIZE" extra and survives recreation through the saved Bundle.
	 */
	private int allPrize;

	/**
	 * Copied from lotteryInfo at creation and replaced by each successful PrizeResult. It gates
	 * the shake-again button and is returned to the caller on back.
	 */
	private int leftTimes;

	private int shakeState;

	/**
	 * Request code attached to the non-cancelable error alerts; onConfirm matches it to turn the
	 * sensor back on.
	 */
	private int confirmCode;

	private final EventListener<PrizeResult> prizeResultListener;

	private SensorManager sensorManager;

	Vibrator vibrator;

	final int shakeThreshold;

	private SensorEventListener sensorListener;
	
	private static final EventListener<Event> shakeCallback = new LotteryShakeOpenCallback();

	public LotteryShakeActivity() {
		lotteryInfo = null;
		allPrize = 1;
		leftTimes = 0;
		shakeState = 101;
		confirmCode = 188;
		prizeResultListener = new LotteryShakeResultListener(
				this);
		sensorManager = null;
		vibrator = null;
		shakeThreshold = 15;
		sensorListener = new LotteryShakeSensorListener(
				this);
	}

	@Override
	public void onClick(View view) {
		if (view == mViewHolder.getBackButton())
			onBackPressed();
		else if (view == mViewHolder.getShakeAgainButton()) {
			// With no chances left, the sensor stays off and a cancelable alert is shown.
			if (leftTimes > 0) {
				shakeState = 101;
				updateSensorState();
				mViewHolder.showReady();
			} else {
				alertCancelableMsg(StringRes.yaojiang_alert_nochance);
			}
		} else if (view == mViewHolder.getPrizeListButton() && lotteryInfo != null) {
			EventBus.getInstance().post(new OpenPrizeListEvent(this, lotteryInfo.id));
		}

	}

	@Override
	public void onConfirm(int code) {
		super.onConfirm(code);
		if (code == confirmCode) {
			shakeState = 101;
			updateSensorState();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle == null) {
			Intent intent = getIntent();
			if (intent != null) {
				lotteryInfo = LotteryInfo.fromIntent(intent);
				if (lotteryInfo != null) {
					leftTimes = lotteryInfo.leftTimes;
				}
				allPrize = intent.getIntExtra("INTENT_KEY_OF_ALLPRIZE", 1);
			}
		} else {
			lotteryInfo = LotteryInfo.fromBundle(bundle);
			if (lotteryInfo != null) {
				leftTimes = lotteryInfo.leftTimes;
			}
			// Bundle.getInt returns 0 when the key is absent, unlike the Intent path, which falls
			// back to 1.
			allPrize = bundle.getInt("INTENT_KEY_OF_ALLPRIZE");
		}
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		mViewHolder = new LotteryShakeViewHolder(this);
		mViewHolder.showReady();
		// Starting in 100 keeps the sensor unregistered here. onResume, which runs after onCreate,
		// then moves to 101 and registers it.
		shakeState = 100;
		updateSensorState();
		EventBus.getInstance().register(prizeResultListener);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("lefttimes", leftTimes);
		finishActivityAndSetResultOK(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the waiting state is suspended. States 102 and 103 already have the sensor off and
		// are left alone, so onResume does not re-register it during a pending request or while a
		// result is shown.
		if (shakeState == 101) {
			shakeState = 100;
			updateSensorState();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (shakeState == 100) {
			shakeState = 101;
			updateSensorState();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (lotteryInfo != null)
			lotteryInfo.saveTo(bundle);
		bundle.putInt("INTENT_KEY_OF_ALLPRIZE", allPrize);
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(prizeResultListener);
	}

	@Override
	public boolean onTouch(View view, MotionEvent arg1) {
		mViewHolder.onScreenTouched();
		return false;
	}

	// The accelerometer listener is registered only in state 101 (waiting for a shake).
	private void updateSensorState() {
		switch (shakeState) {
		case 100:
			if (sensorManager != null)
				sensorManager.unregisterListener(sensorListener);
			break;

		case 101:
			if (sensorManager != null) {
				// Registers for sensor type 1 with the listener built in the constructor; a
				// missing SensorManager simply skips registration.
				Sensor sensor = sensorManager.getDefaultSensor(1);
				sensorManager.registerListener(sensorListener, sensor, 3);
			}
			break;

		case 102:
			if (sensorManager != null)
				sensorManager.unregisterListener(sensorListener);
			break;

		case 103:
			if (sensorManager != null)
				sensorManager.unregisterListener(sensorListener);
			break;
		}
	}

	final void requestPrize() {
		// Without a lottery, no request is sent and the state does not change.
		if (lotteryInfo != null) {
			// Moving to 102 unregisters the sensor first, so no more sensor events arrive while
			// this request is pending.
			shakeState = 102;
			updateSensorState();
			mViewHolder.showLoading();
			PrizeRequest prizerequest = new PrizeRequest(
					lotteryInfo.id, String
							.valueOf(allPrize));
			EventBus.getInstance().post(prizerequest);
		}
	}

	final void handlePrizeResult(PrizeResult prizeresult) {		
		mViewHolder.hideLoading();
		// The failure paths keep state 102 with the sensor off; confirming the alert (code 188)
		// moves back to 101.
		if (prizeresult == null) {
			alertUnCancelableMsg(StringRes.local_unknown, confirmCode);
		} else if (prizeresult.isSuccess()) {
			shakeState = 103;
			updateSensorState();
			leftTimes = prizeresult.getLeftTimes();
			mViewHolder.showResult(prizeresult);
		} else {
			alertUnCancelableMsg(prizeresult.getMessage(), confirmCode);
		}
	}
	
	public static final void launch() {
		EventBus.getInstance().register(shakeCallback);
	}
	
}
