/*
 * Second dialog button listener for the settings activity; its click handler takes no action,
 * whichever button index is passed.
 */
package com.veltabex.minshengok.user.activity;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    CancelDialogListener2(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
