/*
 * Shows the three guide images in a ViewPager with a circle indicator, using GuidePagerAdapter,
 * whose last page has the button that leads on to HomeActivity.
 */
package com.veltabex.minshengok.guide;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.base.BaseActivity;
import com.veltabex.minshengok.widget.viewpagerindicator.CirclePageIndicator;

public class NavigationPicActivity extends BaseActivity {
  int[] guideImages = {
      R.drawable.user_guide_1, R.drawable.user_guide_2, R.drawable.user_guide_3,
  };

  GuidePagerAdapter adapter;
  ViewPager viewPager;
  CirclePageIndicator indicator;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_single_product_bigimage);

    initViewPager();
  }

  /**
   * 初始化图片展示ViewPager
   */
  private void initViewPager() {
    adapter = new GuidePagerAdapter(this, guideImages);

    viewPager = (ViewPager) findViewById(R.id.sigle_pager);
    viewPager.setAdapter(adapter);

    indicator = (CirclePageIndicator) findViewById(R.id.sigle_indicator);
    indicator.setViewPager(viewPager);

  }

  @Override
  protected void onDestroy() {
    // Frees the backgrounds of views registered in ViewBackgroundCache under this activity's hash
    // code; if none were registered under that key, nothing happens.
    super.onDestroy();
    // 快速回收背景图片
    ViewBackgroundCache.getInstance().releaseCachedViews(hashCode());
  }
}
