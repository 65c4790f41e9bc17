/*
 * Dialog button listener on the settings screen that empties the image pipeline caches and then
 * confirms with a toast.
 */
package com.veltabex.minshengok.user.activity;

import android.content.DialogInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.veltabex.framework.util.ToastUtil;

class ClearCacheDialogListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    ClearCacheDialogListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clears the pipeline's memory and disk caches, so images are loaded again the next time
        // they are shown.
        Fresco.getImagePipeline().clearCaches();
        ToastUtil.showToast(activity, "缓存清除成功!");
    }
}
