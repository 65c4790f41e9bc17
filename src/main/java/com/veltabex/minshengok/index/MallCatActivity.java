/*
 * Shows CategoryFragment on its own, in the activity_content container, with the title "分类",
 * outside the tabbed home screen.
 */
package com.veltabex.minshengok.index;

import android.os.Bundle;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.index.fragments.CategoryFragment;

public class MallCatActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    CategoryFragment categoryFragment = new CategoryFragment();
    getFragmentManager().beginTransaction().add(R.id.activity_content, categoryFragment).commit();
    setTitleText("分类");
  }

}
