/*
 * Handles the enter button on the last guide page: it opens HomeActivity, finishes the guide and
 * stores the current version code so that later launches skip the guide.
 */
package com.veltabex.minshengok.guide;

import android.content.Intent;
import android.view.View;

import com.veltabex.minshengok.index.HomeActivity;

class GuideEnterListener implements View.OnClickListener {
  final GuidePagerAdapter adapter;

  GuideEnterListener(GuidePagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.activity.startActivity(new Intent(adapter.activity, HomeActivity.class));
    adapter.activity.finish();
    // 保存版本号
    GuideVersionHelper.saveLocalVersion(adapter.activity);
  }
}
