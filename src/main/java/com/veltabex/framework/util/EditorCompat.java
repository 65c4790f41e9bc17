/*
 * Wraps SharedPreferences editor writes so that PreferenceUtil can save through one static method,
 * which calls commit.
 */
package com.veltabex.framework.util;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

class EditorCompat {
  /**
   * Resolved once by reflection at class load; it is null when the lookup throws
   * NoSuchMethodException.
   */
  private static final Method applyMethod = findApplyMethod();

  private static Method findApplyMethod() {
    try {
      Class cls = SharedPreferences.Editor.class;
      return cls.getMethod("apply");
    } catch (NoSuchMethodException unused) {
      // fall through
    }
    return null;
  }

  public static void commit(SharedPreferences.Editor editor) {
    editor.commit();
  }
}
