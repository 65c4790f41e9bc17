/*
 * Two-step screen for creating or changing the gesture password: the user draws a pattern of at
 * least four dots, then draws it again to confirm. The intent's mode extra picks the variant: 0 is
 * a skippable first setup, 1 is setup with a back button, and 2 changes the password. step tracks
 * the stage, and updateUi sets the prompt, preview and pad for it. A confirmed pattern is saved to
 * LockPreferences and returned to the caller under lockPassword.
 */
package com.veltabex.minshengok.personal.gesturelock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class LockSetupActivity extends BaseActivity implements View.OnClickListener, PatternListener {
	private LockPatternView lockPatternView;
	private TextView setAgainView, skipView, titleView2, promptText;
	private View backView;
	private int mode, step;
	private List<Cell> firstPattern;
	private DotView dotView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_setup);
		// -1 marks a missing extra. Other unknown values fall through the switch below unchanged.
		mode = getIntent().getIntExtra("mode", -1);
		if (mode == -1) {
			finish();
			return;
		}
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		lockPatternView.setOnPatternListener(this);
		promptText = (TextView) findViewById(R.id.tv_prompt);
		dotView = (DotView) findViewById(R.id.dotView);
		setAgainView = (TextView) findViewById(R.id.tv_set_again);
		setAgainView.setOnClickListener(this);
		skipView = (TextView) findViewById(R.id.tv_skip);
		skipView.setOnClickListener(this);
		backView = findViewById(R.id.back);
		titleView2 = (TextView) findViewById(R.id.tv_title);
		switch (mode) {
		case 2:
			backView.setVisibility(View.VISIBLE);
			skipView.setVisibility(View.GONE);
			titleView2.setText("修改手势密码");
			break;
		case 1:
			backView.setVisibility(View.VISIBLE);
			skipView.setVisibility(View.GONE);
			titleView2.setText("设置手势密码");
			break;
		case 0:
			backView.setVisibility(View.GONE);
			skipView.setVisibility(View.VISIBLE);
			titleView2.setText("设置手势密码");
			break;
		default:
			break;
		}
		step = 1;
		updateUi();
	}

	private void updateUi() {
		switch (step) {
		case 1:
			// Step 1 forgets the first pattern and empties both the preview and the pad.
			dotView.clearPattern();
			promptText.setText(R.string.draw_lock_pattern);
			setAgainView.setVisibility(View.INVISIBLE);
			firstPattern = null;
			lockPatternView.clearPattern();
			break;
		case 2:
			promptText.setText(R.string.draw_lock_pattern_again);
			// The preview shows the first pattern while the user repeats it on the cleared pad.
			dotView.setPattern(firstPattern);
			lockPatternView.clearPattern();
			break;
		}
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
		if (step == 1) {
			// A three-cell stroke, for example, is marked wrong and step stays 1.
			if (pattern.size() < 4) {
				lockPatternView.setPatternWrong(true);
				ToastUtil.showToast(this, "至少连接4个点，请重试");
			} else {
				step = 2;
				firstPattern = new ArrayList<Cell>(pattern);
				updateUi();
			}
		} else if (step == 2) {
			// List equality compares cells in order, so the same dots drawn in another order do
			// not match.
			if (firstPattern.equals(pattern)) {
				String password = LockPatternView.patternToString(firstPattern);
				LockPreferences.getInstance().setPassword(password);
				switch (mode) {
				case 0:
				case 1:
					try {
						// Modes 0 and 1 also turn the lock on and clear the forced-logout flag for
						// the required user. If there is no user, the exception is printed and
						// that step is skipped.
						LockPreferences.getInstance(UserManager.requireUser().getId()).setEnabled(true);
					} catch (NoUserException e) {
						e.printStackTrace();
					}
					LockActivityManager.registerActivity(LockSetupActivity.this);
					try {
						LockPreferences.getInstance(UserManager.requireUser().getId()).setForceLogout(false);
					} catch (NoUserException e) {
						e.printStackTrace();
					}
					ToastUtil.showToast(this, "设置成功，手势密码已开启");
					break;
				case 2:
					ToastUtil.showToast(this, "手势密码已修改");
					break;
				}
				Intent intent = new Intent();
				intent.putExtra("lockPassword", password);
				setResult(RESULT_OK, intent);
				finish();
			} else {
				ToastUtil.showToast(this, R.string.lock_pattern_not_same);
				lockPatternView.setPatternWrong(true);
				// On a mismatch step stays 2, and the set-again link sends the user back to step
				// 1.
				setAgainView.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_skip:
			LockDialogs.showSkipDialog(this);
			break;
		case R.id.tv_set_again:
			step = 1;
			updateUi();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly. Each known mode asks for confirmation through a
		// dialog.
		switch (mode) {
		case 0:
			LockDialogs.showSkipDialog(this);
			break;
		case 1:
			LockDialogs.showAbandonSetupDialog(this);
			break;
		case 2:
			LockDialogs.showAbandonModifyDialog(this);
			break;
		}
	}
}
