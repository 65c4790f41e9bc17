/*
 * Only afterTextChanged acts: it calls the host's updatePwdLevel after each edit, so the strength
 * shown follows the full current text. The other two callbacks are left empty.
 */
package com.welravel.o2o.regist;

import android.text.Editable;
import android.text.TextWatcher;

/** Shows the pay password's strength as it is typed. */
class PayPwdTextWatcher implements TextWatcher {
    private final RegPayPwdActivity host;

    PayPwdTextWatcher(RegPayPwdActivity host) {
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
