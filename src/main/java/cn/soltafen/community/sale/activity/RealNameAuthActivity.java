/*
 * Collects a phone number, real name, ID number and a payment password twice, then sends a
 * real-name request with document type "1". The phone field is pre-filled from the number stored
 * in SaleApplication. Checks run in a fixed order, and the first failure shows a toast and stops
 * the submit. The outcome of a successful response depends on forResult.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.RealNameAuthResponse;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.LoadingDialogHandler;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.PriceFormatter;
import com.veltabex.minshengok.personal.activity.PasswordManagerActivity;
import com.veltabex.framework.util.ToastUtil;

/**
 * 
 *   实名认证
 *
 */
public class RealNameAuthActivity extends BaseActivity implements
		View.OnClickListener {

    private EditText phoneInput;
	private EditText nameInput;
	private TextView hintView;
	private EditText idNumberInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	
	private Button submitButton;
    
    /**
     * When true, success saves the phone number and returns RESULT_OK to the caller. Otherwise it
     * opens the password screen (PasswordManagerActivity) and this screen stays open.
     */
    boolean forResult = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_real_name_auth);
		// Read once at creation. A caller that starts this screen for a result sets this extra to
		// true.
		forResult = getIntent().getBooleanExtra(
				"ActivatePreCardActivity_EXTRA_FOR_RESULT", false);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		String s = SaleApplication.getInstance().getPhoneNum();
        if (!TextUtils.isEmpty(s)) {
            phoneInput.setText(s);
            Editable etext = phoneInput.getText();
            // Puts the cursor after the pre-filled number so typing continues at its end.
            Selection.setSelection(etext, etext.length());
        }
		nameInput = (EditText) findViewById(R.id.name_input);
		hintView = (TextView) findViewById(R.id.hint_view);
		idNumberInput = (EditText) findViewById(R.id.id_number_input);
		passwordInput = (EditText) findViewById(R.id.password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_button:
		    
			String phoneNum = phoneInput.getText().toString();
			String name = nameInput.getText().toString();
			String idNumber = idNumberInput.getText().toString();
			String password = passwordInput.getText().toString();
			String confirmPassword = confirmPasswordInput.getText().toString();
                    
            // Each failed check shows its toast and breaks out of the switch, so only the first
            // problem is reported. Emptiness checks come first, then password equality, then the
            // format checks.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.show(getApplicationContext(), "请输入手机号码!");
                break;
            }

            if (!PriceFormatter.isPhoneNumber(phoneNum)) {
                ToastUtil.show(getApplicationContext(), "请输入正确的手机号码！");
                break;
            }
			if (TextUtils.isEmpty(name)) {
				ToastUtil.show(getApplicationContext(), "请输入真实姓名！");
				break;
			}

			if (TextUtils.isEmpty(idNumber)) {
				ToastUtil.show(getApplicationContext(), "请输入证件号码！");
				break;
			}

			if (TextUtils.isEmpty(password)) {
				ToastUtil.show(getApplicationContext(), "请输入支付密码！");
				break;
			}

			if (TextUtils.isEmpty(confirmPassword)) {
				ToastUtil.show(getApplicationContext(), "请输入确认密码！");
				break;
			}

			// This exact comparison runs before any format check. Two different passwords are
			// reported as a mismatch even if one of them is also badly formed.
			if (!password.equals(confirmPassword)) {
				ToastUtil.show(getApplicationContext(), "两次输入的密码不一致！");
				break;
			}

            if (!PriceFormatter.isValidPassword(password)) {
                ToastUtil.show(getApplicationContext(), "密码需要由英文字母及数字组合,密码长度6-16个字符");
                break;
            }

            if (!PriceFormatter.isValidPassword(confirmPassword)) {
                ToastUtil.show(getApplicationContext(), "密码需要由英文字母及数字组合,密码长度6-16个字符");
                break;
            }
            
            // The ID number format is checked only after both passwords have passed.
            if (!PriceFormatter.isIdCardNumber(idNumber)) {
                ToastUtil.show(getApplicationContext(), "证件号码错误！");
                break;
            }

			// Emptiness was already rejected above, so this catches one-character names such as
			// "A".
			if (!TextUtils.isEmpty(name) && name.length() < 2) {
				ToastUtil.show(getApplicationContext(), "请输入真实姓名！");
				break;
			}

			submitAuth(phoneNum, name, "1", idNumber, password);
			break;
		default:
			break;
		}
	}

	void submitAuth(final String phoneNum, final String name, String docType,
            final String idNumber, final String password) {
		String accessToken = RequestBuilder.realNameAuth(phoneNum, name, docType, idNumber, password);
		ApiClient.send(RequestBuilder.buildRequest(accessToken),
				new LoadingDialogHandler<RealNameAuthResponse>(this,
						false) {

					@Override
					public void onResponse(
							RealNameAuthResponse response) {
						super.onResponse(response);
						// Only code 0 triggers anything here. Other codes get no handling beyond
						// super.onResponse.
						if (response.getCode() == 0) {
							// 实名认证成功
							if (forResult) {
                                // The phone number is saved only when a result is returned, and it
                                // is saved just before finishing.
                                SaleApplication.getInstance().setPhoneNum(phoneNum);
								setResult(RESULT_OK, new Intent());
								finish();
							} else {
								// In this path the screen is not finished, so going back from the
								// password screen returns here.
								startActivity(new Intent(
										RealNameAuthActivity.this,
										PasswordManagerActivity.class));
							}
						}
					}
				});
	}

}
