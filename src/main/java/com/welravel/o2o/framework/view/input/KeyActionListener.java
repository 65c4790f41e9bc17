/*
 * Turns each key of the safe keyboard into an edit of its input view or a change of its layout,
 * reading both through the keyboard's fields. onKey handles one code at a time against the current
 * cursor; press, release, text and swipes do nothing.
 */
package com.welravel.o2o.framework.view.input;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;

/**
 * Types the safe keyboard's keys into its input: delete, shift (case), mode change (letters or
 * symbols), alt (the other symbols page), done; other keys insert their character where allowed.
 */
class KeyActionListener implements KeyboardView.OnKeyboardActionListener {
    private final SafeInputKeyboard keyboard;

    KeyActionListener(SafeInputKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = keyboard.inputView.getText();
        // getSelectionStart is -1 when the input has no cursor: delete then does nothing and a
        // character goes in at position 0.
        int start = keyboard.inputView.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (start > 0) {
                // Removes the one character before the cursor; at position 0 there is nothing to
                // remove.
                text.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            keyboard.keyboardLayout.toggleCaps();
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            keyboard.keyboardLayout.toggleSymbols();
        } else if (primaryCode == Keyboard.KEYCODE_ALT) {
            keyboard.keyboardLayout.toggleShiftSymbols();
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            keyboard.hideKeyboard();
        } else if (keyboard.isCharAllowed(primaryCode)) {
            // Characters refused by isCharAllowed are dropped with no feedback; the code is cast
            // to one char, so code 65 types A at the cursor.
            text.insert(Math.max(start, 0), String.valueOf((char) primaryCode));
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
