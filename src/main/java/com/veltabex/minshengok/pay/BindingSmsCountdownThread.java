/*
 * Runs the same one-second countdown for StoredCardVerifyCallback. It starts from that callback's
 * activity countdownSeconds and posts each remaining value to its handler as a what-0 message.
 */
package com.veltabex.minshengok.pay;

import android.os.Message;

class BindingSmsCountdownThread extends Thread {
    int leftSeconds;
    final StoredCardVerifyCallback callback;

    BindingSmsCountdownThread(StoredCardVerifyCallback callback) {
        this.callback = callback;
        this.leftSeconds = callback.activity.countdownSeconds;
    }

    @Override
    public void run() {
        while (this.leftSeconds > 0) {
            try {
                // Interrupts are only logged, and the loop keeps going until leftSeconds reaches
                // 0.
                Thread.sleep(1000L);
                this.leftSeconds -= 1;
                Message msg = this.callback.activity.handler.obtainMessage(0, Integer.valueOf(this.leftSeconds));
                this.callback.activity.handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
