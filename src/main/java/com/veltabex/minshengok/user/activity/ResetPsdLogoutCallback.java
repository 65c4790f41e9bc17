/*
 * Login callback for the password reset flow: a successful login closes the reset activity, and a
 * cancel does nothing.
 */
package com.veltabex.minshengok.user.activity;

import com.veltabex.minshengok.user.UserCallback;
import com.veltabex.minshengok.user.bean.User;

class ResetPsdLogoutCallback implements UserCallback {
    final ResetPsdCallback owner;

    ResetPsdLogoutCallback(ResetPsdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(User user) {
        owner.activity.finish();
    }

    @Override
    public void onCancel() {
    }

}//end ResetPsdLogoutCallback
