/*
 * Runs the one-second countdown for NewCardPayActivity's SMS button. It starts from smsCountdown
 * and posts each remaining value to countdownHandler as a what-0 message. The last message carries
 * 0, and a start value of 0 or less posts nothing.
 */
package com.veltabex.minshengok.pay;

import android.os.Message;

class NewCardCountdownThread extends Thread {
    int leftSeconds;
    final NewCardSmsCallback callback;

    NewCardCountdownThread(NewCardSmsCallback callback) {
        this.callback = callback;
        leftSeconds = callback.activity.smsCountdown;
    }

    @Override
    public void run() {
        while (this.leftSeconds > 0) {
            try {
                // Interrupts are only logged, and the loop keeps going until leftSeconds reaches
                // 0.
                Thread.sleep(1000L);
                this.leftSeconds -= 1;
                Message msg = this.callback.activity.countdownHandler.obtainMessage(0, Integer.valueOf(this.leftSeconds));
                this.callback.activity.countdownHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
