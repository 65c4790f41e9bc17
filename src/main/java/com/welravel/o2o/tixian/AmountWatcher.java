/*
 * Trims the amount field to two decimal places as the user types.
 */
package com.welravel.o2o.tixian;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the amount to two decimals as it is typed. */
class AmountWatcher implements TextWatcher {
    private final AccountTiXianActivity host;

    AmountWatcher(AccountTiXianActivity host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        // Example: in 12.345 the dot is at index 2 and the length is 6. Since 6 − 2 = 4 > 3,
        // everything from index 5 on is deleted, leaving 12.34. Text with no dot, or with at most
        // two decimals, is left alone.
        if (dot >= 0 && s.length() - dot > 3) {
            // The edit calls this watcher again, and that second pass finds nothing to trim, so it
            // stops.
            s.delete(dot + 3, s.length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
