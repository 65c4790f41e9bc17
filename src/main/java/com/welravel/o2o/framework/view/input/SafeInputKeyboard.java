/*
 * Shows a SafeInputKeyboardLayout in a bottom popup as wide as the screen and as tall as the
 * measured layout. attachTo must run before showKeyboard, since showing uses the stored InputView
 * and its root view. showKeyboard first asks the InputView to make room, and hideKeyboard gives
 * the room back before dismissing.
 */
package com.welravel.o2o.framework.view.input;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.welravel.o2o.ColorRes;
import com.welravel.o2o.util.ScreenUtil;

public class SafeInputKeyboard extends PopupWindow {

	/**
	 * Key codes listed here make isCharAllowed return false.
	 */
	private static final int[] ignoredCodes = { 32 };

	private Context context = null;
	SafeInputKeyboardLayout keyboardLayout = null;
	boolean enabled = false;
	InputView inputView = null;

	// 键盘输入框的跟布局
	private View rootView = null;

	private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyActionListener(this);

	public SafeInputKeyboard(Context context) {
		super(context);
		this.context = context;
		setup();
	}

	/**
	 * This constructor does not call setup, so it sets no content, size or key listener.
	 */
	public SafeInputKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attachTo(InputView inputView) {

		this.inputView = inputView;
		rootView = inputView.getRootView();

		// 给输入框设置按下事件
		inputView.setEditTextOnTouchListener(new KeyTouchListener(this));
		inputView.setOnEditTextFocusChangeListener(new FocusChangeListener(this));
	}

	final void showKeyboard() {
		// getHeight is the height measured in setup, so the layout makes room for exactly the
		// popup.
		inputView.expandLaout(getHeight());
		showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
	}

	public void hideKeyboard() {
		if (isShowing()) {
			inputView.shrinkLaout();
			dismiss();
		}
	}

	private void setup() {
		keyboardLayout = new SafeInputKeyboardLayout(context);
		keyboardLayout.setOnKeyActionListener(keyActionListener);
		setContentView(keyboardLayout);
		// Not focusable, so the popup does not take focus from the window holding the EditText.
		setOutsideTouchable(false);
		setFocusable(false);

		setWidth(ScreenUtil.getScreenSize()[0]);
		// Measured unconstrained before showing to learn its natural height.
		keyboardLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		setHeight(keyboardLayout.getMeasuredHeight());

		setBackgroundDrawable(context.getResources().getDrawable(ColorRes.keyboard_bg));
	}

	boolean isCharAllowed(int x) {
		for (int i : ignoredCodes) {
			if (i == x) {
				return false;
			}
		}
		return true;
	}
}
