package com.welravel.o2o.framework.view.input;

import android.view.View;

/** The safe keyboard goes when its input loses the focus. */
class FocusChangeListener implements View.OnFocusChangeListener {
    private final SafeInputKeyboard keyboard;

    FocusChangeListener(SafeInputKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            keyboard.hideKeyboard();
        }
    }
}
