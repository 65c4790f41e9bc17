/*
 * Lets a user reset the login password after SMS verification. Tapping the captcha image reloads
 * it. Sending a code needs a valid phone number and a typed captcha, and the send button is
 * disabled before the request goes out. Submitting checks the phone, SMS code and both password
 * fields in turn, stops at the first failure with a toast, and otherwise sends phone, new password
 * and code in one reset request. An incoming SMS that fits the fixed template fills the code field
 * automatically.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.image.ImageConfig;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.AlphaButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过短信验证找回密码
 */
public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener, SmsCodeListener {

	AlphaButton sendCodeButton;
	AlphaButton submitButton;
	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmPasswordInput;
	EditText captchaInput;
	ImageView captchaImage;

	int countdown = 60;// 倒计时


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_password);
		initViews();
	}

	private void initViews() {
		sendCodeButton = (AlphaButton) findViewById(R.id.sendCodeButton);
		sendCodeButton.setOnClickListener(this);
		submitButton = (AlphaButton) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);

		phoneInput = (EditText) findViewById(R.id.phoneInput);
		codeInput = (EditText) findViewById(R.id.codeInput);
		passwordInput = (EditText) findViewById(R.id.passwordInput);
		// 确认密码
		confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);

		//图形验证码
		captchaInput = (EditText) findViewById(R.id.captchaInput);
		captchaImage = (ImageView) findViewById(R.id.captchaImage);
		captchaImage.setOnClickListener(this);
		// Loaded once at start so a captcha image is already showing, since requesting an SMS code
		// needs its text.
		loadCaptcha();
	}


	//加载图形验证码
	private void loadCaptcha() {
		// RequestBuilder builds the captcha URL from the argument "2", and the image is displayed
		// into captchaImage; each tap on the image calls this again.
		String url = RequestBuilder.captchaUrl("2");
		ImageConfig.displayImage(url, captchaImage);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sendCodeButton:// 获取验证码按钮点击
				sendSmsCode();
				break;
			case R.id.submitButton:
				submitReset();//提交
				break;
			case R.id.captchaImage:
				loadCaptcha();
				break;
		}
	}

	/**
	 * 提交找回密码请求
	 */
	private void submitReset() {
		// Each field is read, trimmed and checked in turn; the first failing check shows a toast
		// and returns, so later fields are never checked.
		String phone = phoneInput.getText().toString();
		if (phone!=null) {
			phone=phone.trim();
		}
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(RetrievePasswordActivity.this, "手机号码不能为空！");
			return ;
		}
		if (!PriceFormatter.isMobile(phone)) {
			ToastUtil.show(RetrievePasswordActivity.this, "请输入正确的手机号");
			return ;
		}

		String smsCode = codeInput.getText().toString();
		if (smsCode!=null) {
			smsCode=smsCode.trim();
		}
		if (TextUtils.isEmpty(smsCode)) {
			ToastUtil.show(RetrievePasswordActivity.this, "验证码不能为空！");
			return;
		}

		String password = passwordInput.getText().toString();
		if (password!=null) {
			password=password.trim();
		}
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(RetrievePasswordActivity.this, "密码不能为空！");
			return;
		}
		String confirmPassword = confirmPasswordInput.getText().toString();
		if (confirmPassword!=null) {
			confirmPassword=confirmPassword.trim();
		}
		if (TextUtils.isEmpty(confirmPassword)) {
			ToastUtil.show(RetrievePasswordActivity.this, "密码不能为空！");
			return;
		}
		// Trimmed values are compared, so "abc123 " and "abc123" count as the same password.
		if (!password.equals(confirmPassword)) {
			ToastUtil.show(getApplicationContext(), "两次输入的密码不一致！");
			return;
		}
		// Length must be 6 to 20 inclusive: "abc12" (5 characters) is rejected and a 20-character
		// password passes. The reset request is sent only when both length checks pass.
		if (password.length() < 6 || password.length() > 20) {
			ToastUtil.show(getApplicationContext(), "密码为6到20位");

		} else if (confirmPassword.length() < 6 || confirmPassword.length() > 20) {
			ToastUtil.show(getApplicationContext(), "密码为6到20位");

		} else {
			requestPasswordReset(phone, password, smsCode);
		}
	}


	/**
	 * 找回密码
	 */
	void requestPasswordReset(String mobile, String newPassword, String code) {
		// Phone, new password and SMS code go into one request, and ResetPasswordCallback handles
		// its outcome.
		ApiClient.request(RequestBuilder.build(RequestBuilder.resetPassword(mobile, newPassword, code)),
				new ResetPasswordCallback(this, this, false));
	}

	/**
	 * 请求短信验证码
	 */
	private void sendSmsCode() {
		String phone = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(RetrievePasswordActivity.this, "手机号码不能为空！");
			return ;
		}
		if (!PriceFormatter.isMobile(phone)) {
			ToastUtil.show(RetrievePasswordActivity.this, "请输入正确的手机号");
			return ;
		}
		// The typed captcha is sent with the phone number, so the user must read the loaded image
		// before a code can be requested.
		String captcha = captchaInput.getText().toString();
		if (TextUtils.isEmpty(captcha)) {
			ToastUtil.show(RetrievePasswordActivity.this, "图片验证码不能为空！");
			return ;
		}

		// Disabled before the request so that repeated taps cannot send more code requests while
		// this one is pending.
		sendCodeButton.setClickable(false);

		ApiClient.request(RequestBuilder.build(RequestBuilder.sendResetCode(phone, captcha)),
				new SendCodeCallback(this, this, false));
	}

	/**
	 * matches() must cover the whole SMS. The leading and trailing .* allow text around the
	 * template, but without DOTALL they do not cross line breaks. Group 1 captures exactly six
	 * word characters, and the spacing around it must match the template exactly.
	 */
	private static final Pattern PATERN = Pattern.compile(".*尊敬的用户您好，此验证码只用于您的注册使用，(\\w{6})  （示例商城验证码），再次提醒，请勿转发。.*");

	// 接收短信回调
	@Override public void onSmsReceived(String phoneNumber, String sms) {
		Matcher mather =PATERN.matcher(sms);
		if (mather.matches()) {
			String code = mather.group(1);
			codeInput.setText(code);
			// Moves the cursor to the end of the filled-in code.
			Selection.setSelection(codeInput.getText(), code.length());
		}
	}

	@Override protected void onDestroy() {
		// Unregisters this listener from SmsCodeManager before the activity is torn down.
		SmsCodeManager.unregister(this);
		super.onDestroy();
	}
	
	// 倒计时
	final Handler handler = new CountdownHandler3(this);
}
