package com.veltabex.minshengok.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veltabex.framework.application.BaseApplication;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.PreferenceUtil;
import com.veltabex.minshengok.user.activity.EditNickActivity;
import com.veltabex.minshengok.user.activity.LoginActivity;
import com.veltabex.minshengok.user.activity.UpdateLoginPsdActivity;
import com.veltabex.minshengok.user.activity.UserInfoEditActivity;
import com.veltabex.minshengok.user.activity.UserSettingActivity;
import com.veltabex.minshengok.user.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user and the chosen shop, kept in a preference file so they survive a restart,
 * and the callbacks waiting for a login.
 */
public class UserManager {
    static final String PREFERENCE_NAME = "user";
    static final String KEY_USER = "user";
    static final String KEY_SHOP_ID = "shopId";

    private static Context context;
    private static User user;
    private static String shopId;
    private static boolean loaded;
    private static final List<UserCallback> callbacks = new ArrayList<UserCallback>();

    /**
     * Called once when the app starts: reads the stored session and takes expired sessions to login.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
        loaded = false;
        load();
        takeCallbacks();
        RequestManager.setReloginHandler(new SessionExpiredHandler(context));
    }

    private static Context getContext() {
        if (context == null) {
            context = BaseApplication.getInstance();
        }
        return context;
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        String json = PreferenceUtil.getString(getContext(), KEY_USER, "", PREFERENCE_NAME);
        user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
        shopId = PreferenceUtil.getString(getContext(), KEY_SHOP_ID, "", PREFERENCE_NAME);
    }

    /**
     * The stored user, also while a login is still waiting for its shop (session id only).
     */
    public static synchronized User getUser() throws NoUserException {
        load();
        if (user == null) {
            throw new NoUserException();
        }
        return user;
    }

    public static User requireUser() throws NoUserException {
        return getUser();
    }

    public static User getCurrentUser() throws NoUserException {
        return getUser();
    }

    /**
     * True once a login or registration has stored a user with an id.
     */
    public static synchronized boolean isLoggedIn() {
        load();
        return user != null && !TextUtils.isEmpty(user.getId());
    }

    public static synchronized void saveUser(User newUser) {
        load();
        user = newUser;
        PreferenceUtil.putString(getContext(), KEY_USER, newUser == null ? "" : new Gson().toJson(newUser),
                PREFERENCE_NAME);
    }

    public static synchronized void clearUser() {
        saveUser(null);
    }

    /**
     * The shop the app shows; a guest has one too.
     */
    public static synchronized String getShopId() {
        load();
        return shopId;
    }

    public static synchronized void setShopId(String id) {
        load();
        shopId = id;
        PreferenceUtil.putString(getContext(), KEY_SHOP_ID, id, PREFERENCE_NAME);
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            user.setShopId(id);
            saveUser(user);
        }
    }

    /**
     * Runs the callback at once for a logged-in user; otherwise opens the login screen and runs it
     * when the login succeeds (onSuccess) or the screen closes without one (onCancel).
     */
    public static void ensureLoggedIn(Context context, UserCallback callback) {
        if (isLoggedIn()) {
            callback.onSuccess(user);
            return;
        }
        synchronized (callbacks) {
            callbacks.add(callback);
        }
        startLogin(context);
    }

    static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void dispatchLoginSuccess(User user) {
        for (UserCallback callback : takeCallbacks()) {
            callback.onSuccess(user);
        }
    }

    /**
     * The login screen closed without a login: the half-stored session is dropped and the waiting
     * callbacks are cancelled.
     */
    public static void dispatchLoginCancel() {
        if (!isLoggedIn()) {
            clearUser();
        }
        for (UserCallback callback : takeCallbacks()) {
            callback.onCancel();
        }
    }

    private static List<UserCallback> takeCallbacks() {
        synchronized (callbacks) {
            List<UserCallback> list = new ArrayList<UserCallback>(callbacks);
            callbacks.clear();
            return list;
        }
    }

    public static void startEditNick(Context context) {
        context.startActivity(new Intent(context, EditNickActivity.class));
    }

    public static void startUpdateLoginPsd(Context context) {
        context.startActivity(new Intent(context, UpdateLoginPsdActivity.class));
    }

    public static void startUserInfoEdit(Context context) {
        context.startActivity(new Intent(context, UserInfoEditActivity.class));
    }

    public static void startUserSettings(Context context) {
        context.startActivity(new Intent(context, UserSettingActivity.class));
    }
}
