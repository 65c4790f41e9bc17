/*
 * Trims an amount field's text in afterTextChanged, after each edit.
 */
package cn.soltafen.community.sale.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to yuan and fen: at most two decimals, and a leading point becomes "0.".
 */
public class AmountWatcher implements TextWatcher {
    private final EditText field;

    public AmountWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int point = s.toString().indexOf('.');
        if (point == 0) {
            // For ".5" this gives "0.5". The insert fires afterTextChanged again, which then finds
            // the point at index 1.
            s.insert(0, "0");
        } else if (point > 0 && s.length() > point + 3) {
            // For "12.345" the point is at 2, so everything from index 5 is dropped, leaving
            // "12.34".
            s.delete(point + 3, s.length());
            field.setSelection(s.length());
        }
    }
}
