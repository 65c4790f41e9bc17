package com.welravel.o2o.framework.view.input;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the password input places its cursor and shows the safe keyboard instead of the system's. */
class KeyTouchListener implements View.OnTouchListener {
    private final SafeInputKeyboard keyboard;

    KeyTouchListener(SafeInputKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        keyboard.inputView.onExitTextTouchEvent(event);
        keyboard.inputView.hideSystemKeyboard();
        if (event.getAction() == MotionEvent.ACTION_UP && !keyboard.isShowing()) {
            keyboard.showKeyboard();
        }
        return true;
    }
}
