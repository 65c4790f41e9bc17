/*
 * Runs after the splash delay and opens the next screen only if the splash activity has not been
 * destroyed in the meantime.
 */
package com.veltabex.minshengok.index;

class SplashDelayTask implements Runnable {
  final SplashActivity splashActivity;

  SplashDelayTask(SplashActivity splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public void run() {
    if (!splashActivity.destroyed) {
      // 界面未销毁时进入下一个界面
      splashActivity.openNextScreen();
    }
  }
}
