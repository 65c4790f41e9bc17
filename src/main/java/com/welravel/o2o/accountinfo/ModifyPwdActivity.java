/*
 * Takes a new password, entered twice, for the flow chosen by the intent's action value and posts
 * it as a ModifyPwdRequest. updatePwdLevel scores the first field's text by character classes and
 * shows a strength level. submit checks emptiness, length and that score, plus that both entries
 * match, before posting. The ModifyPwdResponse returns through modifyResultListener to
 * handleModifyResult, which passes a what-coded message to handler. The listener is registered on
 * resume and removed on destroy.
 */
package com.welravel.o2o.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.StringRes;
import com.welravel.o2o.event.api.ModifyPwdRequest;
import com.welravel.o2o.event.api.ModifyPwdResponse;
import com.welravel.o2o.event.route.RouteEvent;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.user.LoginInfoStore;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity<ViewHolder> implements View.OnClickListener {
	private NavigationBar navigationBar = null;
	

	//修改的动作，1-重置登录密码，2-设置/重置支付密码，3-找回登录密码
	int action = 0;

	private TextView rightLabel = null;
	private TextView pwdLabel = null;
	
	private InputView pwdInput = null;
	private InputView pwd2Input = null;

	private PwdLevelView pwdLevelView = null;

	private Button submitButton = null;

	/**
	 * Each pattern only tests for at least one character of its class; updatePwdLevel counts how
	 * many of the four classes match.
	 */
	private Pattern digitPattern = Pattern.compile("[0-9]");
	private Pattern lowerPattern = Pattern.compile("[a-z]");
	private Pattern upperPattern = Pattern.compile("[A-Z]");
	private Pattern symbolPattern = Pattern
			.compile("[`~!@#$%+\\-^&*()_=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]");
	/**
	 * Read from the intent and sent with every request. phone is only added for action 3.
	 */
	private String verifyCode = null;
	
	private String phone = null;
	
	ProgressBar progressBar = null;

	private View backButton = null;

	/**
	 * The number of character classes, 0 to 4, found by the last updatePwdLevel call on an 8 to 20
	 * character password. checkPassword requires at least 2.
	 */
	private int pwdStrength = 0;
	private Handler handler = new ModifyPwdHandler(this);
	
	/**
	 * activity创建是调用
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.msb_activity_modify_pwd);
		// Missing extras give action 0 and null verifyCode and phone.
		action = getIntent().getIntExtra("action", 0);
		verifyCode = getIntent().getStringExtra("verifyCode");
		phone = getIntent().getStringExtra("phone");
		initViews();
		// 初始化视图管理类
		mViewHolder = new ModifyPwdViewHolder(this,this);
	}

	/**
	 * 初始化控件
	 */
	private void initViews(){
		navigationBar = (NavigationBar)findViewById(IdRes.nav_title);
		navigationBar.setTitle(StringRes.account_modify_mobile);
		backButton = navigationBar.getBackView();
		
		rightLabel = (TextView)findViewById(IdRes.right_label);
		pwdLabel = (TextView)findViewById(IdRes.pwd_label);
		pwdInput = (InputView)findViewById(IdRes.pwd_edit);
		pwdLevelView = (PwdLevelView)findViewById(IdRes.pwd_level_view);
		pwd2Input = (InputView)findViewById(IdRes.pwd2_edit);
		submitButton = (Button)findViewById(IdRes.submit);
		progressBar = (ProgressBar)findViewById(IdRes.progressBar);
		PwdInputWatcher inputWatcher = new PwdInputWatcher(this);
		pwdInput.addInputWatcher(inputWatcher);
		
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		initTitle();
	}
	
	/**
	 * 初始化标题栏
	 */
	private void  initTitle(){
		String title = null;
		String rightTitle = null;
		String labelText = null;
		// Action 0 keeps the title set in initViews and the labels from the layout.
		if (action != 0) {
			if (action == 1) {
				title = getResources().getString(StringRes.account_reset_pwd);
				rightTitle = getResources().getString(StringRes.account_reset_pwd);
				labelText = getResources().getString(StringRes.login_pwd); 
			} else if (action == 2) {
				// The set or reset wording depends on the flag that AccountInfoActivity stores in
				// UserManager.
				if (!UserManager.getInstance().isPayPwdSet()) {
					title = getResources().getString(StringRes.set_pay_pwd);
					rightTitle = getResources().getString(StringRes.set_pay_pwd);
				} else {
					title = getResources().getString(StringRes.reset_pay_pwd);
					rightTitle = getResources().getString(StringRes.reset_pay_pwd);
				}
				
				labelText = getResources().getString(StringRes.pay_pwd); 
				pwdInput.setHint(StringRes.input_new_pay_pwd);
			} else if (action == 3) {
				title = getResources().getString(StringRes.find_login_pwd);
				rightTitle = getResources().getString(StringRes.set_login_pwd);
				labelText = getResources().getString(StringRes.login_pwd); 
			}
			navigationBar.setTitle(title);
			rightLabel.setText(rightTitle);
			pwdLabel.setText(labelText);
		}
	}

	/**
	 * 更改密码强度
	 */
	public void updatePwdLevel() {
		String pwd = pwdInput.getStringText();
		// Outside 8 to 20 characters the level view is hidden, and pwdStrength keeps its previous
		// value.
		if (pwd != null && pwd.length() >= 8 && pwd.length() <= 20) {
			pwdStrength = 0;
			Matcher m = digitPattern.matcher(pwd);
			if (m.find()) {
				pwdStrength += 1;
			}
			m = lowerPattern.matcher(pwd);
			if (m.find()) {
				pwdStrength += 1;
			}
			m = upperPattern.matcher(pwd);
			if (m.find()) {
				pwdStrength += 1;
			}
			m = symbolPattern.matcher(pwd);
			if (m.find()) {
				pwdStrength += 1;
			}
			pwdLevelView.setVisibility(View.VISIBLE);
			// Examples: "Abc12345" has digit, lower and upper, so 3 gives level 2. "abcd1234"
			// scores 2 and gives level 1. "abcdefgh" scores 1 and gives level 0, which
			// checkPassword still rejects.
			if (pwdStrength >= 3) {
				pwdLevelView.setPwdLevel(2);
			} else if (pwdStrength >= 2) {
				pwdLevelView.setPwdLevel(1);
			} else if (pwdStrength >= 1) {
				pwdLevelView.setPwdLevel(0);
			} else {
				pwdLevelView.setVisibility(View.GONE);
			}
		} else {
			pwdLevelView.setVisibility(View.GONE);
		}
	}


	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		} else {
			int res = v.getId();
			if (res == IdRes.submit) {
				submit();
			}
		}
	}
	
	/**
	 * 提交
	 */
	private void submit(){
		String pwdStr = pwdInput.getStringText();
		if (checkPassword(pwdStr)) {
			String pwdStr2 = pwd2Input.getStringText();
			if (checkPassword(pwdStr)) {
				if (!pwdStr.equals(pwdStr2)) {
					alertCancelableMsg("两次密码输入不一致");
				} else {
					// verifyCode goes into every request. Actions 1 and 3 send the new login
					// password, action 2 sends the pay password, and action 3 also sends the
					// phone.
					ModifyPwdRequest btr = new ModifyPwdRequest(action,verifyCode);
					if (action == 1) {
						btr.setLoginPwd(pwdStr);
					} else if (action == 2) {
						btr.setPayPwd(pwdStr);
					} else if (action == 3) {
						btr.setLoginPwd(pwdStr);
						btr.setPhone(phone);
					}
					progressBar.setVisibility(View.VISIBLE);
					EventBus.getInstance().post(btr);
				}
			}
		}
	}
	
	/**
	 * 检查密码是否输入正确
	 * 
	 * @return true/false
	 */
	private boolean checkPassword(String pwdStr) {
		// Length is tested before strength, so the score left unchanged for out-of-range lengths
		// is never the deciding check.
		if (AppUtil.isEmpty(pwdStr)) {
			alertCancelableMsg("密码不能为空");
		} else if (pwdStr.length() < 8 || pwdStr.length() > 20) {
			alertCancelableMsg("密码长度不正确");
		} else if (pwdStrength < 2) {
			alertCancelableMsg("密码强度不够，请重新设置");
		} else {
			return true;
		}

		return false;
	}
	
	/**
	 * 处理修改结果
	 */
	protected void handleModifyResult(ModifyPwdResponse result) {
		if (!result.isSuccess()) {
			Message m = handler.obtainMessage();
			m.what = 1;
			m.obj = result.getMessage();
			handler.sendMessage(m);
		} else {
			// Only a login-password reset stores the returned login info.
			if (action == 1) {
				LoginInfoStore.save(this, result.getLoginInfo());
			}
			Message m = handler.obtainMessage();
			m.what = 2;
			m.obj ="修改成功";
			handler.sendMessage(m);
		}
	}

	/**
	 * 提示对话框，确定返回
	 */
	@Override
	public void onConfirm(int requestCode) {
		// Other request codes are ignored. Code 1 closes the screen through
		// finishActivityAndSetResultOK with an empty intent.
		if(requestCode == 1){
			Intent intent = new Intent();
			finishActivityAndSetResultOK(intent);
		}
	}
	
	
	/**
	 * 注销事件监听
	 */
	@Override
	protected void unRegistListener() {
		super.unRegistListener();
		EventBus.getInstance().unregister(modifyResultListener);
	}
	
	/**
	 * ACTIVITY重新后注册监听
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The check keeps the same listener from being registered twice when the activity resumes
		// repeatedly.
		if(!EventBus.getInstance().isRegistered(modifyResultListener)){
			EventBus.getInstance().register(modifyResultListener);
		}
	}
	
	/**
	 * ACTIVITY销毁时调用
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegistListener();
	}
	
	/**
	 * 修改结果监听
	 */
	private EventListener<ModifyPwdResponse> modifyResultListener = new ModifyPwdResultListener(this);

	private static final EventListener<RouteEvent> modifyPwdListener = new ModifyPwdRouteListener();

	/**
	 * Registers the static route listener on the global bus; the whole class shares one instance.
	 */
	public static final void registerListener() {
		EventBus.getInstance().register(modifyPwdListener);
	}
}
