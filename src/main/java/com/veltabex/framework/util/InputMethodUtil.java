/*
 * Shows or hides the soft keyboard for a given EditText through the system InputMethodManager.
 */
package com.veltabex.framework.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 操作输入法的方法封装
 */
public class InputMethodUtil {
	
	public static void showKeyboard(EditText editText, Context context) {
       InputMethodManager imm = (InputMethodManager)
                       context.getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
       // toggleSoftInput flips the keyboard's current visibility, so its effect depends on whether
       // the preceding showSoftInput request has already taken effect.
       imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                       InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	
	public static void hideKeyboard(EditText editText, Context context) {
	    InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
	    // Uses the field's window token, so the EditText must be attached to a window.
	    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
