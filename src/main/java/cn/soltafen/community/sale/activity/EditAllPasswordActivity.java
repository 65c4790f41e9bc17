/*
 * Security settings screen for the signed-in user: a row that opens EditPasswdActivity, a
 * gesture-lock switch with its settings row, and a fingerprint switch. Stored settings come from
 * the GestureLockManager for the current user id. onStart copies them onto the switches and then
 * shows or hides the gesture rows. Both gesture controls first open a dialog asking for the
 * account password, and verifyPassword sends that password to the API. The fingerprint switch
 * toggles at once, without verification.
 */
package cn.soltafen.community.sale.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;
import cn.soltafen.community.sale.gesturelock.GestureLockManager;
import cn.soltafen.community.sale.view.SwitchButton;

public class EditAllPasswordActivity extends BaseActivity implements View.OnClickListener {
	private TextView accountText;
	private Button confirmButton;
	private Button cancelButton;
	EditText passwordInput;
	private LinearLayout editPasswordLayout;

	private LinearLayout gesturePasswordLayout;
	private LinearLayout gestureSettingLayout;

	SwitchButton gestureLockSwitch;
	private SwitchButton fingerprintSwitch;
	private Dialog verifyDialog;
	GestureLockManager gestureLockManager;
	/**
	 * Set on every click before dispatch, so it records which control was pressed last; this
	 * matters because the gesture switch and the gesture settings row open the same dialog.
	 */
	int lastClickedId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_all_password);
		gestureLockManager = GestureLockManager.getInstance(SaleApplication.getInstance().getUserId());
		editPasswordLayout = (LinearLayout) findViewById(R.id.edit_password_layout);
		editPasswordLayout.setOnClickListener(this);
		findViewById(R.id.edit_password_text);

		gesturePasswordLayout = (LinearLayout) findViewById(R.id.gesture_password_layout);
		gestureSettingLayout = (LinearLayout) findViewById(R.id.gesture_setting_layout);
		gestureSettingLayout.setOnClickListener(this);
		gestureLockSwitch = (SwitchButton) findViewById(R.id.gesture_switch);
		gestureLockSwitch.setOnClickListener(this);
		fingerprintSwitch = (SwitchButton) findViewById(R.id.fingerprint_switch);
		fingerprintSwitch.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The switches are re-read from the stored settings each time the screen starts, so a
		// change made elsewhere shows on return.
		if (gestureLockManager.isGestureLockEnabled()) {
			gestureLockSwitch.setSwitchOn(true);
		}
		else {
			gestureLockSwitch.setSwitchOn(false);
		}
		if (gestureLockManager.isFingerprintEnabled()) {
			fingerprintSwitch.setSwitchOn(true);
		}
		else {
			fingerprintSwitch.setSwitchOn(false);
		}
		// Must come after the switch updates, because visibility reads the switch state, not the
		// stored setting.
		updateLayoutVisibility();
	}

	/**
	 * Builds a new dialog on each call and repoints verifyDialog and the input, button and account
	 * fields at it, so dismissDialog and later field reads reach only the latest dialog.
	 */
	private void showVerifyDialog() {
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_password_verify, null);
		verifyDialog = new Dialog(this, R.style.MyPasswordDialog);
		verifyDialog.setContentView(layout);
		verifyDialog.setCancelable(true);
		verifyDialog.show();
		// set up the dialog window
		passwordInput = ((EditText) layout.findViewById(R.id.input_password));
		confirmButton = (Button) layout.findViewById(R.id.confirm_button);
		cancelButton = (Button) layout.findViewById(R.id.cancel_button);
		accountText = (TextView) layout.findViewById(R.id.account);
		accountText.setText("您的帐号：" + SaleApplication.getInstance().getAccount());
		confirmButton.setOnClickListener(new VerifyClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
	}

	final void dismissDialog() {
		// Covers the case where no dialog has been shown yet and verifyDialog is still null.
		if (verifyDialog != null) {
			verifyDialog.dismiss();
		}
	}

	final void verifyPassword(String account, String password) {
		// Sends the account and the entered password; VerifyPasswordCallback, given this activity,
		// handles the reply.
		ApiClient.request(ApiRequestBuilder.build(ApiRequestBuilder.verifyPasswordParams(account, password)),
				new VerifyPasswordCallback(this, this));
	}

	@Override
	public void onClick(View view) {
		lastClickedId = view.getId();
		switch (view.getId()) {
			case R.id.edit_password_layout:
				Intent intent = new Intent(this, EditPasswdActivity.class);
				startActivity(intent);
				break;
			case R.id.gesture_switch:
				showVerifyDialog();
				break;
			case R.id.fingerprint_switch:
				// The stored setting and the switch are each flipped from their own current value,
				// rather than one being copied from the other.
				gestureLockManager.setFingerprintEnabled(!gestureLockManager.isFingerprintEnabled());
				fingerprintSwitch.setSwitchOn(!fingerprintSwitch.isSwitchOn());
				break;
			case R.id.gesture_setting_layout:
				showVerifyDialog();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	final void updateLayoutVisibility() {
		// Both gesture rows follow the switch together: visible when it is on, GONE and taking no
		// space when it is off.
		if (gestureLockSwitch.isSwitchOn()) {
			gesturePasswordLayout.setVisibility(View.VISIBLE);
			gestureSettingLayout.setVisibility(View.VISIBLE);

		}
		else {
			gesturePasswordLayout.setVisibility(View.GONE);
			gestureSettingLayout.setVisibility(View.GONE);
		}
	}
}
