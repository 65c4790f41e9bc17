package com.veltabex.minshengok.user;

import com.veltabex.minshengok.user.bean.User;

/**
 * Passed to UserManager.ensureLoggedIn: onSuccess once a user is logged in, onCancel when the
 * login screen is closed without a login.
 */
public interface UserCallback {

    void onSuccess(User user);

    void onCancel();
}
