package com.welravel.o2o.user;

import com.welravel.o2o.util.PlatformApplication;

/** The login state of the app's session. */
public class LoginManager {
    /** Calls that refresh the signed-in user and have not answered yet. */
    static int refreshing = 0;

    /** Takes the kept login into the session (at the app's start). */
    public static void init() {
        UserManager.getInstance().user = LoginInfoStore.load(PlatformApplication.getContext());
    }

    public static boolean isLoggedIn() {
        return UserManager.getInstance().getToken() != null;
    }

    /** A screen may be left unless the signed-in user's refresh (before an action) is still running. */
    public static boolean canGoBack() {
        return refreshing == 0;
    }
}
