/*
 * Dialog button listener bound to the settings activity; its click handler takes no action for any
 * button index it receives.
 */
package com.veltabex.minshengok.user.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final UserSettingActivity activity;

    CancelDialogListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
