/*
 * Lets the user set a payment password and submits it through the app's event bus. onCreate
 * registers the init, submit-result and SMS listeners, builds the views, and then posts an init
 * request while a progress bar shows. updatePwdLevel counts the kinds of characters in the
 * password, stores that count in pwdStrength and shows the strength meter. submit reads that
 * stored count rather than computing it again, so its strength check uses the last password of 8
 * to 20 characters that was rated. onDestroy removes the three instance listeners from the bus.
 */
package com.welravel.o2o.regist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.accountinfo.PwdLevelView;
import com.welravel.o2o.event.net.PayPwdInitRequest;
import com.welravel.o2o.event.net.PayPwdInitResult;
import com.welravel.o2o.event.net.PayPwdResult;
import com.welravel.o2o.event.net.PayPwdSmsResult;
import com.welravel.o2o.event.net.PayPwdSubmitRequest;
import com.welravel.o2o.event.net.VcodeRequest;
import com.welravel.o2o.event.page.Event;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置支付密码
 * 
 */
public class RegPayPwdActivity extends BaseActivity<ViewHolder> implements OnClickListener {
	
	/**
	 * Made visible by loadData and by submit just before each request is posted.
	 */
	ProgressBar progressBar;

	LinearLayout vcodeContainer;

	TextView mobileTxt;

	Button getVerifyCodeBtn;

	private EditText vcodeEdit;

	private PwdLevelView pwdLevelView; // 密码强度
	/**
	 * Read only by submit: while false, the password is sent even when the verification code field
	 * is empty.
	 */
	boolean needVcode;

	int countdownSeconds = 60;

	Timer countdownTimer = null;

	/**
	 * Static, so one listener serves every instance; only registerPayPwdListener adds it to the
	 * bus, not onCreate, and onDestroy leaves it registered.
	 */
	private static final EventListener<Event> payPwdListener = new PayPwdJumpListener();

	/**
	 * 输入密码的edittext
	 */
	private InputView pwdEdit = null;
	/**
	 * 确认密码的edittext
	 */
	private InputView pwdConfirmEdit = null;
	/**
	 * 提交按钮
	 */
	private Button submitBtn = null;

	private NavigationBar navBar = null;

	private View backBtn = null;

	/**
	 * 密码包含的字符种类数
	 */
	private int pwdStrength = 0;

	/**
	 * 数字
	 */
	private Pattern digitPattern = Pattern.compile("[0-9]");

	/**
	 * 小写字母
	 */
	private Pattern lowerPattern = Pattern.compile("[a-z]");

	/**
	 * 大写字母
	 */
	private Pattern upperPattern = Pattern.compile("[A-Z]");

	/**
	 * 特殊字符
	 */
	private Pattern symbolPattern = Pattern
			.compile("[`~!@#$%+_\\-^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");

	/**
	 * initViews must run before loadData because loadData uses progressBar. The listeners go on
	 * the bus before the init request they answer is posted. The listener fields are instance
	 * initializers, so they already exist here even though they are declared further down.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.msb_activity_regist_paypwd);
		// The isRegistered checks keep a listener from being added to the bus twice.
		if (!EventBus.getInstance().isRegistered(initResListener)) {
			EventBus.getInstance().register(initResListener);
		}
		if (!EventBus.getInstance().isRegistered(payResListener)) {
			EventBus.getInstance().register(payResListener);
		}
		if (!EventBus.getInstance().isRegistered(smsResListener)) {
			EventBus.getInstance().register(smsResListener);
		}
		initViews();
		loadData();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		navBar = (NavigationBar) findViewById(IdRes.regist_navi);
		navBar.setTitle(StringRes.reg_paypwd_title);
		backBtn = navBar.getBackView();
		pwdEdit = (InputView) findViewById(IdRes.regist_paypwd_edit);
		pwdConfirmEdit = (InputView) findViewById(IdRes.regist_paypwd_edit2);
		vcodeContainer = (LinearLayout) findViewById(IdRes.phone_vcode_container);
		mobileTxt = (TextView) findViewById(IdRes.mobile_txt);
		getVerifyCodeBtn = (Button) findViewById(IdRes.get_verify_code_btn);
		vcodeEdit = (EditText) findViewById(IdRes.vcode_edit);
		pwdLevelView = (PwdLevelView) findViewById(IdRes.pwd_level_view);
		submitBtn = (Button) findViewById(IdRes.submit);
		progressBar = (ProgressBar) findViewById(IdRes.progressBar);
		getVerifyCodeBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		backBtn.setOnClickListener(this);

		mViewHolder = new PayPwdViewHolder(this, this);
		PayPwdTextWatcher pwdTextWatcher = new PayPwdTextWatcher(this);
		// Only the first password field gets the watcher; the confirmation field is read only at
		// submit time.
		pwdEdit.addInputWatcher(pwdTextWatcher);
	}

	/**
	 * 更新密码强度等级
	 */
	public void updatePwdLevel() {
		// Text shorter than 8 or longer than 20 characters hides the meter and returns without
		// touching pwdStrength, so submit may still see the count from the last in-range text.
		// Inside that range each pattern adds at most one, however often it matches: "abc12345"
		// gives 2 (digit and lower case), and "Abc1234!" gives 4.
		String pwdString = pwdEdit.getStringText();
		if (pwdString == null || pwdString.length() < 8
				|| pwdString.length() > 20) {
			pwdLevelView.setVisibility(View.GONE);
		} else {
			pwdStrength = 0;
			Matcher m;
			m = digitPattern.matcher(pwdString);
			if (m.find()) {
				pwdStrength++;
			}
			m = lowerPattern.matcher(pwdString);
			if (m.find()) {
				pwdStrength++;
			}
			m = upperPattern.matcher(pwdString);
			if (m.find()) {
				pwdStrength++;
			}
			m = symbolPattern.matcher(pwdString);
			if (m.find()) {
				pwdStrength++;
			}
			 pwdLevelView.setVisibility(View.VISIBLE);
			// Counts 3 and 4 share the top level 2, a count of 2 gives level 1 and a count of 1
			// gives level 0. A count of 0, for example eight spaces, hides the meter again right
			// after it was shown.
			if (pwdStrength >= 3) {
				pwdLevelView.setPwdLevel(2);
			} else if (pwdStrength >= 2) {
				pwdLevelView.setPwdLevel(1);
			} else if (pwdStrength >= 1) {
				pwdLevelView.setPwdLevel(0);
			} else {
				pwdLevelView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 数据加载
	 */
	private void loadData() {
		// The progress bar is shown first so the user sees the wait while the init request is
		// pending.
		progressBar.setVisibility(View.VISIBLE);
		EventBus.getInstance().post(new PayPwdInitRequest());
	}

	@Override
	public void onClick(View v) {
		if (v == backBtn) {
			finishActivityAndNotSetResult();
		} else if (v == getVerifyCodeBtn) {
			// Asks for a verification code through the bus; the argument 3 is passed as given.
			EventBus.getInstance().post(new VcodeRequest(3));
		} else if (v == submitBtn) {
			submit();
		}
	}

	/**
	 * These listeners and the handler are each created with the activity itself, so the listeners
	 * hold it until unRegistListener removes them in onDestroy.
	 */
	EventListener<PayPwdSmsResult> smsResListener = new PayPwdSmsResListener(this);
	
	Handler handler = new PayPwdHandler(this);

	EventListener<PayPwdInitResult> initResListener = new PayPwdInitResListener(this);

	EventListener<PayPwdResult> payResListener = new PayPwdPayResListener(this);

	/**
	 * 提交密码
	 */
	private void submit() {
		// The checks run in a fixed order and stop at the first failure: empty, strength below 2,
		// length outside 8 to 20, mismatch with the confirmation, then the code. Because strength
		// is tested before length, "abcdefgh" (one kind) is refused as too weak. An in-range
		// password with two kinds goes on to the length check.
		String pwd = pwdEdit.getStringText();
		String pwdConfirm = pwdConfirmEdit.getStringText(); // 确认密码
		String vcode = vcodeEdit.getText().toString(); // 验证码
		if (pwd == null || pwd.length() == 0) {
			alertCancelableMsg("请输入密码");
		} else {
			if (pwdStrength < 2) {
				alertCancelableMsg("密码强度不够，请重新设置");
			} else {
				if (pwd.length() < 8 || pwd.length() > 20) {
					alertCancelableMsg("密码长度应为8-20位");
				} else {
					if (!pwd.equals(pwdConfirm)) {
						alertCancelableMsg("两次密码输入不一致");
					} else {
						// The request is posted when no code is needed or the code field is not
						// empty; only needVcode true with an empty field shows the code prompt.
						// The code is sent as typed, even when it is empty.
						if (!needVcode
								|| !(vcode == null || vcode.length() == 0)) {
							progressBar.setVisibility(View.VISIBLE);
							EventBus.getInstance().post(new PayPwdSubmitRequest(vcode, pwd));

						} else {
							alertCancelableMsg("请输入验证码");
						}

					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing the listeners here stops results from reaching a finished activity; the static
		// payPwdListener is not among them.
		unRegistListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(payResListener);
		EventBus.getInstance().unregister(initResListener);
		EventBus.getInstance().unregister(smsResListener);
	}

	/**
	 * Adds the shared static listener to the bus directly, with no isRegistered check; onCreate
	 * does not call it.
	 */
	public static final void registerPayPwdListener() {
		EventBus.getInstance().register(payPwdListener);
	}


}
