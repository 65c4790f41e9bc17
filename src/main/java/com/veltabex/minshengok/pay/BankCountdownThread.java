/*
 * Counts the bank SMS resend timer down on a background thread, starting from the activity's
 * smsCountdown and posting each new value to payHandler once per second.
 */
package com.veltabex.minshengok.pay;

import android.os.Message;

class BankCountdownThread extends Thread {
  final BankSmsCallback owner;

  int remainingSeconds;

  BankCountdownThread(BankSmsCallback owner) {
    this.owner = owner;
    remainingSeconds = owner.activity.smsCountdown;
  }

  @Override
  public void run() {
    while (remainingSeconds > 0) {
      try {
        Thread.sleep(1000);
        remainingSeconds--;
        //通知handler更新UI
        Message msg = owner.activity.payHandler.obtainMessage(0,remainingSeconds);
        owner.activity.payHandler.sendMessage(msg);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
