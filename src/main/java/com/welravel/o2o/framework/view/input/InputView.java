/*
 * Wraps an EditText and a delete button in one view, configured from XML attributes for hint, text
 * size, left drawable, delete button and password mode. A password field gets its own
 * SafeInputKeyboard, which attaches to this view and drives it through the package-private methods
 * at the bottom that forward to the EditText. When a ScrollView and a placeholder view are set,
 * expandLaout and shrinkLaout make room for that keyboard by showing the placeholder and scrolling
 * the field above it.
 */
package com.welravel.o2o.framework.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welravel.o2o.IdRes;
import com.welravel.o2o.LayoutRes;
import com.welravel.o2o.R;
import com.welravel.o2o.RoundProgressBarAttrs;
import com.welravel.o2o.framework.image.A;
import com.welravel.o2o.util.ScreenUtil;

public class InputView extends LinearLayout {

	private Context mContext = null;
	EditText mEditText = null;
	private View mDelView = null;
	// 键盘
	private SafeInputKeyboard mKeyboard = null;

	/** 键盘弹出时需要滚动的外层视图 */
	ScrollView mScrollView = null;
	/** 键盘占位view */
	private View mPlaceHoldKeyboard = null;


	public InputView(Context context) {
		super(context);
		mContext = context;
		initUI(null);
	}

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initUI(attrs);
	}

	public void addInputWatcher(TextWatcher textWatcher) {
		mEditText.addTextChangedListener(textWatcher);
	}

	/**
	 * 设置输入框的内容
	 */
	public void setText(String text) {
		String data = getInputData(text);
		if (data == null) {
			return;
		}
		mEditText.setText(text);
	}

	public String getStringText() {
		// Gives an empty string rather than null when there is no Editable.
		return mEditText.getText() != null ? mEditText.getText().toString() : "";
	}

	public int getTextLength() {
		return mEditText.getText() != null ? mEditText.getText().length() : 0;
	}

	public void dismissKeyboard() {
		if (mKeyboard != null) {
			// Dropping the reference makes later calls do nothing.
			mKeyboard.dismiss();
			mKeyboard = null;
		}
	}

	public void setHint(int id) {
		if (mEditText == null) {
			return;
		}
		mEditText.setHint(id);
	}

	public static String getInputData(String text) {
		return "data" + A.getBb(text) + "input";
	}

	private void initUI(AttributeSet attrs) {

		LayoutInflater.from(mContext).inflate(LayoutRes.msb_view_inputview, this);

		mEditText = (EditText) findViewById(IdRes.view_inputview_edit);
		mDelView = findViewById(IdRes.view_inputview_del);
		mDelView.setOnClickListener(mDelListener);

		if (attrs != null) {
			TypedArray typedArray = mContext.obtainStyledAttributes(attrs, RoundProgressBarAttrs.InputView);
			String hint = typedArray.getString(R.styleable.InputView_inputHint);
			mEditText.setHint(hint);
			// Falls back to 20 pixels; getDimension already returns pixels, hence COMPLEX_UNIT_PX.
			float textSize = typedArray.getDimension(R.styleable.InputView_inputTextSize, 20);
			mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			// 0 means the attribute was not set, so no drawable is added.
			int drawableId = typedArray.getResourceId(R.styleable.InputView_inputLeftDrawable, 0);
			if (drawableId != 0) {
				Drawable drawable = mContext.getResources().getDrawable(drawableId);
				mEditText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			}
			boolean isPassword = typedArray.getBoolean(R.styleable.InputView_inputPassword, false);
			if (isPassword) {
				mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				// Only password fields get the custom keyboard; attachTo installs its touch and
				// focus listeners on the EditText.
				mKeyboard = new SafeInputKeyboard(mContext);
				mKeyboard.attachTo(this);
			}
			// The delete button shows unless the attribute turns it off.
			boolean isShowDel = typedArray.getBoolean(R.styleable.InputView_inputShowDel, true);
			if (!isShowDel) {
				mDelView.setVisibility(View.GONE);
			}
			// A TypedArray must be recycled once it has been read.
			typedArray.recycle();
		}

	}

	private android.view.View.OnClickListener mDelListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clearing the text also reaches any TextWatcher added through addInputWatcher.
			mEditText.setText(null);
		}
	};

	/**
	 * Both views must be set before expandLaout or shrinkLaout has any effect; until then they
	 * return at once.
	 */
	public void setScrollViewAndPlaceholdKeyboard(ScrollView scrollView, View placeHoldKeyboard) {
		mScrollView = scrollView;
		mPlaceHoldKeyboard = placeHoldKeyboard;
	}

	/**
	 * 键盘输入时扩张布局
	 * 如果键盘的高度超过了布局的最后位置，则要向上滑动
	 */
	void expandLaout(int keyboardHeight) {

		if (mScrollView == null || mPlaceHoldKeyboard == null) {
			return;
		}
		int[] xy = new int[2];
		getLocationOnScreen(xy);
		if (xy.length > 1) {
			// Example: top at 1500 with height 100 gives bottom 1600; on a 1920 screen with a 500
			// keyboard the visible limit is 1420, so distance is 180 and a ScrollRunnable for 180
			// is posted.
			int bottomY = xy[1] + getMeasuredHeight();
			int screenHeight = ScreenUtil.getScreenSize()[1];
			int distance = bottomY - (screenHeight - keyboardHeight);
			// In both branches the placeholder becomes INVISIBLE, which keeps its space in the
			// layout and so reserves the keyboard's room below the field.
			if (distance > 0) {
				// 键盘的高度超过了布局的最后位置，向上滑动输入框距离键盘的距离
				mPlaceHoldKeyboard.setVisibility(View.INVISIBLE);
				// Posted so the scroll runs after the layout pass that gives the placeholder its
				// space.
				mScrollView.post(new ScrollRunnable(this, distance));

			} else {
				// 键盘高度没有超过布局的最后位置
				mPlaceHoldKeyboard.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Hides the placeholder with GONE, which, unlike INVISIBLE, frees its space again.
	 */
	void shrinkLaout() {
		if (mScrollView == null || mPlaceHoldKeyboard == null) {
			return;
		}
		// 设置键盘隐藏
		mPlaceHoldKeyboard.setVisibility(View.GONE);
	}

	void setEditTextOnTouchListener(OnTouchListener listener) {
		mEditText.setOnTouchListener(listener);
	}

	void onExitTextTouchEvent(MotionEvent event) {
		// Passes a touch on to the EditText's own handling, so a touch listener set on the field
		// can still let it react.
		mEditText.onTouchEvent(event);
	}

	void setOnEditTextFocusChangeListener(OnFocusChangeListener l) {
		mEditText.setOnFocusChangeListener(l);
	}

	void hideSystemKeyboard() {
		IMEUtil.hideSystemKeyboard(mContext, mEditText);
	}

	int getInputType() {
		return mEditText.getInputType();
	}

	void setInputType(int type) {
		mEditText.setInputType(type);
	}

	void setSelection(int len) {
		mEditText.setSelection(len);
	}

	Editable getText() {
		return mEditText.getText();
	}

	int getSelectionStart() {
		return mEditText.getSelectionStart();
	}
}
