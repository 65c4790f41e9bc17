/*
 * Trims an EditText's text to max characters after each edit, moves the cursor to the end and
 * shows a toast naming the limit.
 */
package com.veltabex.minshengok.user.watcher;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.veltabex.framework.util.ToastUtil;

/**
 * Cuts the field's text back to at most max characters and says so.
 */
public class LengthLimitWatcher implements TextWatcher {
    final Context context;
    final int max;
    final EditText editText;

    public LengthLimitWatcher(Context context, int max, EditText editText) {
        this.context = context;
        this.max = max;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            // The delete re-enters afterTextChanged, which then sees exactly max characters and
            // does nothing; with max 10 and 12 pasted characters, the last 2 are removed.
            s.delete(max, s.length());
            editText.setSelection(s.length());
            ToastUtil.showToast(context, "最多输入" + max + "位");
        }
    }
}
