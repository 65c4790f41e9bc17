/*
 * Re-rates the new password after every edit by calling the activity's updatePwdLevel; that call
 * gets no text, so the activity reads the field itself, and the other two callbacks are left
 * empty.
 */
package com.welravel.o2o.accountinfo;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the new password's strength as it is typed. */
class PwdInputWatcher implements TextWatcher {
    private final ModifyPwdActivity host;

    PwdInputWatcher(ModifyPwdActivity host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        host.updatePwdLevel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
