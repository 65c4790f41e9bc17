/*
 * Holds a KeyboardView that shows one of three key sets loaded from XML: letters, symbols and
 * shifted symbols. toggleSymbols switches between letters and symbols, toggleShiftSymbols between
 * the two symbol pages, and toggleCaps rewrites the letter keys in place. qwertyShown,
 * symbolsShown and capsOn record which page and case are up, and the listener given to
 * setOnKeyActionListener receives the key presses.
 */
package com.welravel.o2o.framework.view.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welravel.o2o.DrawableRes;
import com.welravel.o2o.IdRes;
import com.welravel.o2o.KeyboardLayouts;
import com.welravel.o2o.LayoutRes;

import java.util.List;
import java.util.Locale;

@SuppressLint("DefaultLocale")
public class SafeInputKeyboardLayout extends RelativeLayout {

	private Context context = null;
	/**
	 * Protected so subclasses can change it after construction.
	 */
	protected KeyboardView keyboardView = null;

	/** 键盘键值，分为全键盘和符号键盘 */
	private Keyboard qwertyKeyboard = null;
	private Keyboard symbolsKeyboard = null;
	private Keyboard symbolsShiftKeyboard = null;

	/** 当前键盘的大小写档位 */
	public boolean capsOn = false;
	/** 当前是否为全键盘布局 */
	private boolean qwertyShown = true;
	/**
	 * True means the unshifted symbols page is the one in use.
	 */
	private boolean symbolsShown = true;

	public SafeInputKeyboardLayout(Context context) {
		super(context);
		this.context = context;
		initKeyboard(null);
	}

	public SafeInputKeyboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initKeyboard(attrs);
	}

	public void setOnKeyActionListener(KeyboardView.OnKeyboardActionListener listener) {
		keyboardView.setOnKeyboardActionListener(listener);
	}

	private void initKeyboard(AttributeSet attrs) {

		// Full width and content height, so the measured height is the keyboard's natural one.
		setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		LayoutInflater.from(context).inflate(LayoutRes.msb_view_safeinputkeyboardview, this);

		qwertyKeyboard = new Keyboard(context, KeyboardLayouts.qwerty);
		symbolsKeyboard = new Keyboard(context, KeyboardLayouts.symbols);
		symbolsShiftKeyboard = new Keyboard(context, KeyboardLayouts.symbols_shift);

		keyboardView = (KeyboardView) findViewById(IdRes.view_safeinputkeyboardview_keyboardview);
		keyboardView.setKeyboard(qwertyKeyboard);
		keyboardView.setEnabled(true);
		// No key preview pops up on press.
		keyboardView.setPreviewEnabled(false);

	}

	/**
	 * 切换数字键盘和字母键盘
	 */
	public void toggleSymbols() {

		// Reset so leaving and re-entering symbols always starts on the unshifted page.
		symbolsShown = true;

		if (qwertyShown) {
			qwertyShown = false;
			keyboardView.setKeyboard(symbolsKeyboard);
		} else {
			qwertyShown = true;
			keyboardView.setKeyboard(qwertyKeyboard);
		}
	}

	/**
	 * 切换数字键盘和符号键盘
	 */
	public void toggleShiftSymbols() {
		// Flips only between the two symbol pages and leaves qwertyShown unchanged.
		if (symbolsShown) {
			symbolsShown = false;
			keyboardView.setKeyboard(symbolsShiftKeyboard);
		} else {
			symbolsShown = true;
			keyboardView.setKeyboard(symbolsKeyboard);
		}
	}

	/**
	 * 切换大小写
	 */
	public void toggleCaps() {
		// Only the letter keyboard is changed; the symbol keyboards keep their keys as loaded.
		List<Keyboard.Key> mKeys = qwertyKeyboard.getKeys();
		if (capsOn) {
			capsOn = false;
			for (Keyboard.Key key : mKeys) {
				// A first code of -1 is the Keyboard class's shift code, so the shift key only
				// swaps its icon.
				if (key.codes != null && key.codes.length > 0 && key.codes[0] == -1) {
					@SuppressWarnings("deprecation")
					Drawable draw = context.getResources().getDrawable(DrawableRes.ic_keyboard_caps_off);
					key.icon = draw;
				} else {
					// isLetter is true when the lowered label occurs in the alphabet string, so
					// "q" qualifies and "1" or "@" do not.
					if (key.label != null && isLetter(key.label.toString())) {
						// The key code changes together with the label, so a press delivers the
						// case now shown.
						key.label = key.label.toString().toLowerCase(Locale.US);
						// a:97 A:65 ,小写比大写大32
						key.codes[0] = key.codes[0] + 32;
					}
				}
			}
		} else {
			capsOn = true;
			for (Keyboard.Key key : mKeys) {
				if (key.codes != null && key.codes.length > 0 && key.codes[0] == -1) {
					@SuppressWarnings("deprecation")
					Drawable draw = context.getResources().getDrawable(DrawableRes.ic_keyboard_caps_on);
					key.icon = draw;
				} else {
					if (key.label != null && isLetter(key.label.toString())) {
						key.label = key.label.toString().toUpperCase(Locale.US);
						// a:97 A:65 ,小写比大写大32
						key.codes[0] = key.codes[0] - 32;
					}
				}
			}
		}
		// Setting the keyboard again makes the view redraw the changed keys; the letter page is
		// shown afterwards whatever page was up.
		keyboardView.setKeyboard(qwertyKeyboard);
	}

	/**
	 * 判断是否字母
	 */
	private boolean isLetter(String s) {
		return "abcdefghijklmnopqrstuvwxyz".indexOf(s.toLowerCase(Locale.US)) > -1;
	}
}
