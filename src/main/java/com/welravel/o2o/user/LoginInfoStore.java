package com.welravel.o2o.user;

import android.content.Context;

import com.google.gson.Gson;
import com.welravel.o2o.bean.UserInfo;
import com.welravel.o2o.event.net.AccountRequest;
import com.welravel.o2o.framework.bus.EventBus;

/** Keeps the signed-in user's login (token, ids and info) across starts of the app. */
public class LoginInfoStore {
    private static final String PREFS = "o2o_login";

    /** Keeps the login; the session then holds this user (and a login that waits for it gets the user's info). */
    public static void save(Context context, UserInfo info) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("info", new Gson().toJson(info)).commit();
        UserManager.getInstance().user = info;
        if (UserManager.loginWaiting) {
            UserManager.loginWaiting = false;
            EventBus.getInstance().post(new AccountRequest("UserManager"));
        }
    }

    /** The kept login, or null. */
    static UserInfo load(Context context) {
        return new Gson().fromJson(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("info", null), UserInfo.class);
    }
}
