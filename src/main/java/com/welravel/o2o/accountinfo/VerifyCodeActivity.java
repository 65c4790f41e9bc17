/*
 * Requests an SMS verification code and submits it, in action mode 3 together with an ID card
 * number. The "action" extra picks the titles and whether the card field shows. Requests go out on
 * the EventBus. responseListener, registered in onResume and removed through unRegistListener,
 * passes replies to onVerifyCodeResponse. That method either starts a one-second countdown timer
 * or forwards a message to the handler. release, run from onDestroy, stops the timer and
 * unregisters the listener.
 */
package com.welravel.o2o.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.net.SendVerifyCodeRequest;
import com.welravel.o2o.event.net.VerifyCodeResponse;
import com.welravel.o2o.event.ui.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyCodeActivity extends BaseActivity<ViewHolder> implements View.OnClickListener{

	/**
	 * Static, so it exists before any instance; register() adds it to the bus.
	 */
	private static final EventListener<Event> entryListener = new VerifyCodeEntryListener();

	/**
	 * Stays null unless actionType is 3. Both the code request and the submit request carry this
	 * value.
	 */
	private String requestType = null;

	private NavigationBar navigationBar = null;

	private TextView leftLabel = null;

	private TextView rightLabel = null;

	private TextView oldMobile = null;

	/**
	 * Read from the "action" extra with default 0; the value 3 selects the pay-password flow with
	 * the card number input.
	 */
	int actionType;
	Button verifyCodeButton = null;
	private EditText verifyCodeEdit = null;
	private EditText cardNoEdit = null;
	private RelativeLayout cardNoLayout = null;
	private Button submitButton = null;

	/**
	 * Starting value for the countdown, which the timer advances once per second.
	 */
	int countdown = 60;
	Timer timer = null;
	String verifyCode = null;
	ProgressBar progressBar = null;
	private View backView = null;

	/**
	 * onVerifyCodeResponse sends this handler what=2 with the error text in obj, or an empty
	 * what=3.
	 */
	Handler handler = new VerifyCodeHandler(this);

	private EventListener<VerifyCodeResponse> responseListener = new VerifyCodeResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.msb_activity_verify_code);
		actionType = getIntent().getIntExtra("action", 0);
		initViews();
		updateTitles();
	}

	private void initViews(){
		navigationBar = (NavigationBar)findViewById(IdRes.nav_title);
		navigationBar.setTitle(StringRes.account_modify_mobile);
		backView = navigationBar.getBackView();

		leftLabel = (TextView)findViewById(IdRes.nav_left_label);
		rightLabel = (TextView)findViewById(IdRes.nav_right_label);
		oldMobile = (TextView)findViewById(IdRes.old_mobile);
		verifyCodeButton = (Button)findViewById(IdRes.get_verify_code_btn);
		verifyCodeEdit = (EditText)findViewById(IdRes.verify_code_edit);
		cardNoEdit = (EditText)findViewById(IdRes.card_no_edit);
		submitButton = (Button)findViewById(IdRes.submit);
		progressBar = (ProgressBar)findViewById(IdRes.progressBar);

		verifyCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backView.setOnClickListener(this);

		cardNoLayout = (RelativeLayout)findViewById(IdRes.card_no_layout);
		oldMobile.setText(UserManager.getInstance().getMobile());
		// Created only after every view lookup above, and the activity is passed as the click
		// listener.
		mViewHolder = new VerifyCodeViewHolder(this, this);
	}

	private void updateTitles() {
		String title = null;
		String leftContent = null;
		String rightContent = null;

		// With action 0 the title stays as set in initViews. Any nonzero action first hides the
		// card field, and only action 3 shows it again.
		if (actionType != 0){
			cardNoLayout.setVisibility(View.GONE);
			if (actionType == 3) {
				if (!UserManager.getInstance().isPayPwdSet()) {
					title = getResources().getString(StringRes.set_pay_pwd);
					leftContent = getResources().getString(StringRes.validate_identity);
					rightContent = getResources().getString(StringRes.set_pay_pwd);
				} else {
					title = getResources().getString(StringRes.reset_pay_pwd);
					leftContent = getResources().getString(StringRes.validate_identity);
					rightContent = getResources().getString(StringRes.reset_pay_pwd);
				}

				cardNoLayout.setVisibility(View.VISIBLE);
				requestType = "updatePayPwd";
			}
			navigationBar.setTitle(title);
			leftLabel.setText(leftContent);
			rightLabel.setText(rightContent);
		}
	}

	@Override
	public void onClick(View v) {
		// The back view comes from the navigation bar, so it is matched by identity rather than by
		// id.
		if (v == backView) {
			finish();
		} else {
			int resId = v.getId();

			if (resId == IdRes.get_verify_code_btn) {
				// Carries requestType, which is null unless action 3.
				SendVerifyCodeRequest request = new SendVerifyCodeRequest(requestType);
				EventBus.getInstance().post(request);

			} else if (resId == IdRes.submit) {
				submit();
			}
		}
	}

	private void submit() {
        verifyCode = verifyCodeEdit.getText().toString();

        // Empty input shows an alert and stops before any request is built.
        if ((verifyCode == null) || (verifyCode.length() == 0)) {
            this.alertCancelableMsg("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }

        // With action 0 nothing is posted once the code check passes.
        if (actionType != 0){
        	String cardNoStr = null;
			if (actionType == 3) {
				cardNoStr = cardNoEdit.getText().toString().trim();

				if (AppUtil.isEmpty(cardNoStr)) {
					alertCancelableMsg("请输入身份证号");
					return;
				}
			}
			verifyCode = verifyCode.trim();
			SendVerifyCodeRequest request = new SendVerifyCodeRequest(requestType);
			request.setVerifyCode(verifyCode);
			// The card number is set only in action 3 and only when it is non-empty; otherwise the
			// request goes without it.
			if (!AppUtil.isEmpty(cardNoStr)) {
				request.setIdCardNo(cardNoStr);
			}
			progressBar.setVisibility(View.VISIBLE);
			EventBus.getInstance().post(request);
		}

	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(responseListener);
	}

	/**
	 * There are three outcomes. A failure sends handler message 2 with the error text. A success
	 * whose result is null or empty means the code was sent, so the countdown starts. A success
	 * with any other result sends message 3.
	 */
	protected void onVerifyCodeResponse(VerifyCodeResponse response) {
		if (!response.isSuccess()) {
			// 2: request failed, the message text travels in obj
			Message msg = handler.obtainMessage();
			msg.what = 2;
			msg.obj = response.getErrorMessage();
			handler.sendMessage(msg);
		} else {
			if (response.getResult() == null || "".equals(response.getResult())) {
				// code was sent: start the one-second countdown on the button
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				TimerTask timerTask = new CountdownTimerTask(this);
				// With delay 0 the first tick runs at once, then every 1000 ms on the Timer's own
				// thread.
				timer.scheduleAtFixedRate(timerTask, 0, 1000);
				verifyCodeButton.setEnabled(false);
			} else {
				handler.sendEmptyMessage(3);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		release();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The check stops a second registration, since onResume runs again after every pause.
		if (!EventBus.getInstance().isRegistered(responseListener)) {
			EventBus.getInstance().register(responseListener);
		}
	}

	/**
	 * Called from onDestroy. The button is re-enabled and its text reset only when a countdown
	 * timer exists.
	 */
	final void release() {
		unRegistListener();
		if (timer != null) {
			timer.cancel();
			timer = null;
			verifyCodeButton.setEnabled(true);
			verifyCodeButton.setText("获取验证码");
		}
	}

	public static final void register() {
		EventBus.getInstance().register(entryListener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 0 closes this screen as well, whatever the result code.
		if (requestCode == 0){
			finish();
		}
	}
}
