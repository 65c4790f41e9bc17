/*
 * Opens HomeActivity with the select_tab_index extra set to one tab's view id; HomeActivity reads
 * it in onCreate or onNewIntent and selects that tab. startWebTab and startCategoryTab add
 * FLAG_ACTIVITY_NEW_TASK when given an Application context, which Android requires for starting an
 * activity from a context that is not an activity.
 */
package com.veltabex.minshengok.index;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.soltafen.community.sale.R;

/**
 * 处理Home界面的Tab跳转
 */
public class HomeNavigator {

  /**
   * Same as startHomeTab, which selects the first tab.
   */
  public static void startHome(Context context) {
    startHomeTab(context);
  }

  public static void startHomeTab(Context context) {// 启动首页Tab
    Intent intent = new Intent(context, HomeActivity.class);
    intent.putExtra("select_tab_index", R.id.home_tab1);
    context.startActivity(intent);
  }

  public static void startLifeTab(Context context) {// 启动生活Tab
    Intent intent = new Intent(context, HomeActivity.class);
    intent.putExtra("select_tab_index", R.id.home_tab4);
    context.startActivity(intent);
  }

  public static void startWebTab(Context context) {// 启动易带Tab
    Intent intent = new Intent(context, HomeActivity.class);
    if (context instanceof Application) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("select_tab_index", R.id.home_tab2);
    context.startActivity(intent);
  }

  public static void startCategoryTab(Context context) {// 启动分类Tab
    Intent intent = new Intent(context, HomeActivity.class);
    if (context instanceof Application) {
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra("select_tab_index", R.id.home_tab3);
    context.startActivity(intent);
  }

  public static void startPersonalTab(Context context) {// 启动我的Tab
    Intent intent = new Intent(context, HomeActivity.class);
    intent.putExtra("select_tab_index", R.id.home_tab5);
    context.startActivity(intent);
  }
}
