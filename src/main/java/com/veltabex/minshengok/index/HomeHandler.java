/*
 * Handles HomeActivity's delayed messages; message 0, sent 3 seconds after the first exit press,
 * clears exitArmed so that the next back press only warns again.
 */
package com.veltabex.minshengok.index;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {

  final HomeActivity home;

  HomeHandler(HomeActivity home) {
    super();
    this.home = home;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:
        home.exitArmed = false;
        break;
      default:
        break;
    }
  }
}
