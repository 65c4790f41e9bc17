/*
 * Shows a withdrawal's result. Every message first hides the loading view and re-enables submit.
 * Message 1 alerts the error text. Message 2 takes the new balance from the CashResult, stores it
 * in the session, shows it with the yuan unit and raises the non-cancelable done alert with dialog
 * id 1.
 */
package com.welravel.o2o.tixian;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welravel.o2o.R;
import com.welravel.o2o.event.data.CashResult;
import com.welravel.o2o.user.UserManager;

/** Shows a withdrawal's answer: 1 a failure's message, 2 done with the new balance, whose OK (dialog 1) closes the screen. */
class TixianHandler extends Handler {
    private final AccountTiXianActivity host;

    TixianHandler(AccountTiXianActivity host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.mViewHolder.hideLoading();
        // Re-enabling here on every message lets the user submit again after a failure.
        host.submitButton.setEnabled(true);
        if (msg.what == 1) {
            host.alertCancelableMsg((String) msg.obj);
        } else if (msg.what == 2) {
            String balance = ((CashResult) msg.obj).getBalance();
            UserManager.getInstance().setBalance(balance);
            host.amountText.setText(balance + "元");
            host.alertUnCancelableMsg(R.string.tixian_done, 1);
        }
    }
}
