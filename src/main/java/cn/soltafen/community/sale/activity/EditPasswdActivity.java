/*
 * Password change form with old, new and confirm fields, which are package-visible so
 * PasswordSubmitListener can read them. changePassword sends the old and new passwords with the
 * current user id, and PasswordChangeCallback handles the reply.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;

public class EditPasswdActivity extends BaseActivity {
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_password);
		oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new PasswordSubmitListener(this));
	}

	/**
	 * The confirm field is not part of the request; only the old and new values and the stored
	 * user id are sent.
	 */
	final void changePassword(String oldPassword, String newPassword) {
		ApiClient.request(
				ApiRequestBuilder.build(ApiRequestBuilder.changePasswordParams(oldPassword,
						newPassword, SaleApplication.getInstance().getUserId())),
				new PasswordChangeCallback(this, this));
	}
}
