/*
 * Puts a clear icon in an EditText's right compound-drawable slot while the field holds text, and
 * empties the field when a touch ends on that icon. The constructor installs the touch listener
 * itself, but the object must also be added as the field's text watcher for the icon to follow
 * edits.
 */
package com.veltabex.minshengok.user.watcher;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.soltafen.community.sale.R;

/**
 * Shows a clear icon at the end of the field while it holds text; a tap on the icon empties it.
 */
public class ClearIconWatcher implements TextWatcher, View.OnTouchListener {
    final EditText editText;
    final Drawable clearIcon;

    @SuppressLint("ClickableViewAccessibility")
    public ClearIconWatcher(EditText editText) {
        this.editText = editText;
        clearIcon = editText.getResources().getDrawable(R.drawable.icon_edit_clear);
        // setCompoundDrawables draws a drawable with the bounds it already has, so bounds are set
        // here once.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        editText.setOnTouchListener(this);
        showIcon(editText.length() > 0);
    }

    void showIcon(boolean show) {
        Drawable[] drawables = editText.getCompoundDrawables();
        // Indexes 0 to 3 are left, top, right and bottom; only the right slot changes.
        editText.setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        showIcon(s.length() > 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // It is a hit when the icon is showing and x falls in the icon's strip at the right edge:
        // width 600, right padding 20 and icon width 40 make any x from 540 up a hit.
        if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null
                && event.getX() >= editText.getWidth() - editText.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            editText.setText("");
            return true;
        }
        return false;
    }
}
