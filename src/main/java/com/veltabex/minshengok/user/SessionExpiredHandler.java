package com.veltabex.minshengok.user;

import android.content.Context;

import com.veltabex.framework.network.model.BaseRequest;
import com.veltabex.framework.network.ui.ReloginHandler;

/**
 * A reply with code "21" (session expired): the stored user is dropped and the login screen opens.
 */
class SessionExpiredHandler implements ReloginHandler {
    final Context context;

    SessionExpiredHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onRelogin(BaseRequest request) {
        UserManager.clearUser();
        UserManager.startLogin(context);
    }
}
