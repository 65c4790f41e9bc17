/*
 * Counts the insurance SMS resend timer down on a background thread, starting from the activity's
 * smsCountdown and posting each new value to verifyHandler once per second.
 */
package com.veltabex.minshengok.pay;

import android.os.Message;

class InsuranceCountdownThread extends Thread {
  final InsuranceSmsCallback owner;

  int remainingSeconds;

  InsuranceCountdownThread(InsuranceSmsCallback owner) {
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
        Message msg = owner.activity.verifyHandler.obtainMessage(0,remainingSeconds);
        owner.activity.verifyHandler.sendMessage(msg);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
