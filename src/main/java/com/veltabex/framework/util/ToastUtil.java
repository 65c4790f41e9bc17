/*
 * Shows short, screen-centred toasts for text or string resources, and skips them entirely while
 * the static enabled flag is false.
 */
package com.veltabex.framework.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Public and mutable; setting it to false turns every showToast call, including show, into a
     * no-op.
     */
    public static boolean enabled = true;

    /**
     * 弹出提示信息
     * 
     * @param context 上下文
     * @param content 显示的内容
     */
    public static void showToast(Context context, CharSequence content) {
        if (enabled) {
            centerToast(Toast.makeText(context, content, Toast.LENGTH_SHORT)).show();
        }
    }
    public static void show(Context context, CharSequence content) {
        showToast(context, content);
    }

    /**
     * 居中
     */
    private static Toast centerToast(Toast toast){
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 弹出提示信息
     * 
     * @param context 上下文
     * @param resId 资源Id
     */
    public static void showToast(Context context, int resId) {
        if (enabled) {
            // The int overload lets Toast.makeText resolve the string resource itself.
            centerToast(Toast.makeText(context, resId, Toast.LENGTH_SHORT)).show();
        }
    } 
}
