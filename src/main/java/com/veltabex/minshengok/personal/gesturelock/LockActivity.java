/*
 * Lock screen that checks a drawn gesture against the stored password of the current user. Wrong
 * attempts are saved in LockPreferences, so the count survives restarts. The fifth wrong attempt
 * wipes the lock settings, logs the user out and leaves only a dialog leading to login. A correct
 * pattern hands over to LockActivityManager, which finishes this screen and resets the count.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.dialog.TipDialog;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.LoginActivity;

import java.util.List;

public class LockActivity extends BaseActivity implements View.OnClickListener, PatternListener {

	private TextView promptView, forgetPwdView;
	private LockPatternView patternView;
	LockPreferences settings;
	private int errorCount = 0;
	boolean exitPending = false;
	Handler handler = new Handler();
	/**
	 * The screen that was starting when the lock was raised. LockActivityManager sets it before
	 * launching this activity and clears it on unlock.
	 */
	public static BaseActivity sPendingActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lock);
		settings = LockPreferences.getInstance();
		promptView = (TextView) findViewById(R.id.tv_prompt);
		patternView = (LockPatternView) findViewById(R.id.lock_pattern);
		patternView.setOnPatternListener(this);
		patternView.setDrawArrow(false);
		patternView.setInStealthMode(!settings.isPathVisible());
		forgetPwdView = (TextView) findViewById(R.id.tv_forget_pwd);
		forgetPwdView.setOnClickListener(this);
		// Restores earlier failures, so reopening the lock screen does not reset the limit of
		// five.
		errorCount = settings.getErrorCount();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Fetched again because the instance returned depends on the user logged in at that
		// moment.
		settings = LockPreferences.getInstance();
	}

	@Override
	public void onPatternCleared() {

	}

	@Override
	public void onPatternStart() {
	}

	@Override
	public void onPatternCellAdded(List<Cell> pattern) {

	}

	@Override
	public void onPatternDetected(List<Cell> pattern) {

		if (LockPatternView.patternToString(pattern).equals(settings.getPassword())) {
			LockActivityManager.finishLockActivity(this);
		} else {
			// The count is saved before the limit check. From 2 earlier failures it becomes 3, and
			// the prompt offers 5 - 3 = 2 more tries.
			settings.setErrorCount(++errorCount);
			if (errorCount < 5) {
				patternView.setPatternWrong(true);
				promptView.setText(String.format("密码错误，还可以再输入%d次", 5 - errorCount));
			} else {
				settings.clear();
				settings.setForceLogout(true);
				logout();
				patternView.disableInput();
				TipDialog tipDialog = DialogFactory.showTip(LockActivity.this, "", "您已连续5次输错手势密码，手势解锁已关闭，请重新登录。", "确定",
						new LogoutClickListener(this));
				ToastUtil.showToast(this, "您已连续5次输错手势密码，手势解锁已关闭，请重新登录。");

				// Not cancelable, so its confirm button, which leads to login, is the only way on.
				tipDialog.setCancelable(false);
			}
		}
	}

	final void logout() {
		UserManager.clearUser();
	}

	@SuppressLint("NewApi")
	final void goToLogin() {
		finish();
		BaseApplication.finishAllActivities();
		Intent intent = new Intent(LockActivity.this, LoginActivity.class);
		intent.putExtra("forget_ges_pwd_key", "forget_ges_pwd_value");
		startActivity(intent);
	}

	private void showForgetPwdDialog() {
		DialogFactory.showConfirm(this, "", "忘记手势密码，需要重新登录", "重新登录", new ResetLockClickListener(this), "取消", null);
	}

	@Override
	public void onBackPressed() {
		// A second press while exitPending is true kills the process through exitApp. A first
		// press only warns and arms the flag, and ResetBackPressRunnable clears the flag 3500 ms
		// later.
		if (exitPending) {
			finish();
			LockActivityManager.exitApp();
		} else {
			ToastUtil.showToast(getApplicationContext(), "再按一次退出乐家");
			exitPending = true;
			handler.postDelayed(new ResetBackPressRunnable(this), 3500);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_forget_pwd:
			showForgetPwdDialog();
			break;
		}
	}
}
