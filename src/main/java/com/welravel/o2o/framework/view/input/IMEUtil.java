/*
 * Hides the system soft keyboard for the window holding the given input, with no flags, through
 * the InputMethodManager service.
 */
package com.welravel.o2o.framework.view.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** The system's input method. */
class IMEUtil {
    static void hideSystemKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
