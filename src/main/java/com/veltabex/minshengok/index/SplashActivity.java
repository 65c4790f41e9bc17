/*
 * Shows the splash layout, starts a location request at once, and after 2500 ms lets
 * SplashDelayTask call openNextScreen. That opens the guide pages when the stored version differs
 * from the installed one, and HomeActivity otherwise, then finishes the splash.
 */
package com.veltabex.minshengok.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.location.LocationHelper;
import com.veltabex.minshengok.guide.GuideVersionHelper;
import com.veltabex.minshengok.guide.NavigationPicActivity;

public class SplashActivity extends AppCompatActivity {
  /**
   * Set in onDestroy so that the delayed task does not open a screen after the splash is gone.
   */
  boolean destroyed=false;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    // 提前发起定位请求
    LocationHelper.getInstance().requestLocation(new SplashLocationListener(this));

    // 停留指定时间
    final Handler handler = new Handler();
    handler.postDelayed(new SplashDelayTask(this), 2500);
  }

  void openNextScreen() {
    boolean isVersionChanged = GuideVersionHelper.isVersionChanged(this);
    if (isVersionChanged) {// 版本发生改变才显示引导页.
      startActivity(new Intent(this, NavigationPicActivity.class));
    } else {
      startActivity(new Intent(this, HomeActivity.class));
    }
    finish();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroyed=true;
  }
}
