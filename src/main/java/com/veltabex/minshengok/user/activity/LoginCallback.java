/*
 * Handles the login reply: it stores the session, then either asks the user to pick a shop or
 * completes the login directly.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

class LoginCallback extends BaseTask<User> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        if (user != null) {
            User loginUser = new User();
            // Only the session id is copied into a fresh User and saved, and this happens before
            // the shop check, so the session is stored even while shop selection is still pending.
            loginUser.setSessionId(user.getSessionId());
            UserManager.saveUser(loginUser);

            //确定用户配送点
            if (TextUtils.isEmpty(user.getShopId()) || user.getShopId().equals("null")) {
                //请选择配送点
                AddressNavigator.selectShopByList(activity, user.getId(), new LoginShopCallback(this, user));
            } else {
                // The shop id is already set, so login completes at once. A null user skips every
                // step above.
                activity.saveLogin(user);
            }
        }
    }

}//end LoginCallback
