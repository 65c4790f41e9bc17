/*
 * Image view that keeps an on/off flag and shows one of two background drawables for it. The
 * constructors apply the unchecked background, and setChecked stores the flag and switches the
 * drawable.
 */
package cn.soltafen.community.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SwitchButton extends ImageView {

	boolean checked = false;

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		updateBackground();
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		updateBackground();
	}

	public SwitchButton(Context context) {
		super(context);
		updateBackground();
	}

	private void updateBackground() {
		if (checked) {
			setBackgroundResource(2130838188);
		} else {
			setBackgroundResource(2130838187);
		}
	}

	/**
	 * Sets the given value rather than toggling it; no click handling is attached in this class.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		if (checked) {
			setBackgroundResource(2130838188);
		} else {
			setBackgroundResource(2130838187);
		}
	}

	public boolean isChecked() {
		return checked;
	}

}
