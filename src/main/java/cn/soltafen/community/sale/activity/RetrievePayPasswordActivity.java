/*
 * Lets a signed-in user reset the payment password. The user id and phone come from
 * SaleApplication rather than from input, and the phone is shown masked. Requesting a code sends
 * the user id and phone and disables the send button. Submission checks the phone, ID card number,
 * SMS code and both passwords in that order and stops at the first failure. It also requires
 * validCodeResponse to be set, and that response's phone token is sent with the reset. An SMS that
 * matches the fixed template fills in the code field.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.ValidCodeForFindPayPwdResponse;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.util.PriceFormatter;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.AlphaButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 找回支付密码
 */
public class RetrievePayPasswordActivity extends BaseActivity implements View.OnClickListener, SmsCodeListener {
	AlphaButton sendCodeButton;
	AlphaButton submitButton;
	TextView maskedPhoneView;
	EditText codeInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	EditText idCardInput;

	int countdown = 60;// 发送验证码按钮倒计时
	String userId;
	String phone;
	/**
	 * Submission is refused with a toast while this is null; once it is set, its phone token goes
	 * into the reset request.
	 */
	ValidCodeForFindPayPwdResponse validCodeResponse;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_pay_password);
		initViews();
	}

	private void initViews() {
		sendCodeButton = (AlphaButton) findViewById(R.id.sendCodeButton);
		sendCodeButton.setOnClickListener(this);
		submitButton = (AlphaButton) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);

		// Read once here; the send and submit paths both use these stored values rather than any
		// typed input.
		userId = SaleApplication.getInstance().getUserId();
		phone = SaleApplication.getInstance().getPhone();
		// 显示脱敏电话
		String maskedPhoneNumber = phone.substring(0, 3) + "****" + phone.substring(7, 11);
		maskedPhoneView = (TextView) findViewById(R.id.maskedPhone);
		maskedPhoneView.setText(maskedPhoneNumber);
		// 输入验证码
		codeInput = (EditText) findViewById(R.id.codeInput);
		// 输入新密码
		newPasswordInput = (EditText) findViewById(R.id.newPasswordInput);
		// 确认新密码
		confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
		// 输入身份证号
		idCardInput = (EditText) findViewById(R.id.idCardInput);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sendCodeButton:// 获取验证码按钮点击
				sendPayCode();
				break;
			case R.id.submitButton:
				submitPayPassword();// 提交
				break;
		}
	}

	/**
	 * 提交找回支付密码
	 */
	private void submitPayPassword() {
		// The stored phone goes through the same empty and format checks as a typed one before
		// anything else is validated.
		String phone = this.phone;
		if (phone!=null) {
			phone=phone.trim();
		}
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "手机号码不能为空！");
			return ;
		}
		if (!PriceFormatter.isMobile(phone)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "请输入正确的手机号");
			return ;
		}

		// Checked before the SMS code and passwords; PriceFormatter.isIdCardNumber decides which
		// formats are accepted.
		String idNumber = idCardInput.getText().toString();
		if (idNumber!=null) {
			idNumber=idNumber.trim();
		}
		if (TextUtils.isEmpty(idNumber)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "身份证号码不能为空！");
			return ;
		}
		if (!PriceFormatter.isIdCardNumber(idNumber)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "证件号码错误！");
			return ;
		}

		String smsCode = codeInput.getText().toString();
		if (smsCode!=null) {
			smsCode=smsCode.trim();
		}
		if (TextUtils.isEmpty(smsCode)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "验证码不能为空！");
			return;
		}

		String password = newPasswordInput.getText().toString();
		if (password!=null) {
			password=password.trim();
		}
		if (TextUtils.isEmpty(password)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "密码不能为空！");
			return;
		}
		String confirmPassword = confirmPasswordInput.getText().toString();
		if (confirmPassword!=null) {
			confirmPassword=confirmPassword.trim();
		}
		if (TextUtils.isEmpty(confirmPassword)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "密码不能为空！");
			return;
		}
		if (!password.equals(confirmPassword)) {
			ToastUtil.show(getApplicationContext(), "两次输入的密码不一致！");
			return;
		}
		// Both passwords are checked with PriceFormatter.isValidPassword, after the equality
		// check; the rule itself is defined in that method.
		if (!PriceFormatter.isValidPassword(password)) {
			ToastUtil.show(getApplicationContext(), "密码需要由英文字母及数字组合,密码长度6-16个字符");
			return;
		}
		if (!PriceFormatter.isValidPassword(confirmPassword)) {
			ToastUtil.show(getApplicationContext(), "密码需要由英文字母及数字组合,密码长度6-16个字符");
			return;
		}
		// Only the else branch sends the request; a null response leaves the form unchanged and
		// asks the user to request a code first.
		if (validCodeResponse == null) {
			ToastUtil.show(getApplicationContext(), "请您先获取验证码");
		}
		else {
			requestPayPasswordReset(userId, phone, idNumber, validCodeResponse.getPhoneToken(), password, smsCode);
		}
	}

	/**
	 * fromQuery carries the phone token from validCodeResponse. All six values are built into one
	 * request, and ResetPayPasswordCallback handles its outcome.
	 */
	void requestPayPasswordReset(String userId, String phone, String idCard, String fromQuery, String newPayPassword, String code) {
		ApiClient.request(RequestBuilder.build(RequestBuilder.resetPayPassword(userId, phone, idCard, fromQuery, newPayPassword, code)),
				new ResetPayPasswordCallback(this, this, false));
	}

	/**
	 * 请求短信验证码
	 */
	private void sendPayCode() {
		String phone = this.phone;
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "手机号码不能为空！");
			return ;
		}
		if (!PriceFormatter.isMobile(phone)) {
			ToastUtil.show(RetrievePayPasswordActivity.this, "请输入正确的手机号");
			return ;
		}

		// Disabled before the request so that further taps cannot send more code requests while
		// this one is pending.
		sendCodeButton.setClickable(false);

		// No captcha is involved here; the request carries only the user id and phone.
		ApiClient.request(RequestBuilder.build(RequestBuilder.sendPayPasswordCode(userId, phone)),
				new SendPayCodeCallback(this, this, false));
	}

	/**
	 * Uses the same template as the login reset screen: group 1 captures six word characters, and
	 * the whole SMS must match without crossing a line break.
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
	final Handler handler = new PayCountdownHandler(this);
}
