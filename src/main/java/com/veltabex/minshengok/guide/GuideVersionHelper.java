/*
 * Compares the installed version code with the one stored in the local_version preferences to
 * decide whether the guide pages should show, and stores the installed code once the guide is
 * left.
 */
package com.veltabex.minshengok.guide;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltabex.framework.util.AppUtil;

public class GuideVersionHelper {
  /**
   * 
   * 判断两个版本号是否一致，一致不显示导航页面。
   */
  public static boolean isVersionChanged(Context context) {
    int installed = AppUtil.getVersionCode(context);
    SharedPreferences local = context.getSharedPreferences("local_version", Context.MODE_PRIVATE);
    // A missing entry reads as -1, so the first launch always counts as changed.
    int version = local.getInt("local_version", -1);
    if (version == -1 || version != installed) {
      return true;
    }
    return false;
  }

  public static void saveLocalVersion(Context context) {
    int installed = AppUtil.getVersionCode(context);
    SharedPreferences local = context.getSharedPreferences("local_version", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = local.edit();
    editor.putInt("local_version", installed);
    // commit writes synchronously before returning.
    editor.commit();
  }

}
