/*
 * Handles the registration reply: a user with no shop is sent to pick one first, and otherwise
 * registration finishes at once through onRegisterSuccess.
 */
package com.veltabex.minshengok.user.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.veltabex.framework.network.ui.BaseTask;
import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.user.bean.User;

class RegisterCallback extends BaseTask<User> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, Activity base) {
        super(base);
        this.activity = activity;
    }

    @Override
    public void onSuccess(User user) {
        // A null user ends here with no action. A shop id that is empty, or is the literal text
        // null, counts as missing.
        if (user != null) {
            //确定用户配送点
            if (TextUtils.isEmpty(user.getShopId()) || user.getShopId().equals("null")) {
                //请选择配送点
                AddressNavigator.selectShopByList(activity, user.getId(), new RegisterShopCallback(this, user));
            } else {
                activity.onRegisterSuccess(user);
            }
        }
    }

}//end RegisterCallback
