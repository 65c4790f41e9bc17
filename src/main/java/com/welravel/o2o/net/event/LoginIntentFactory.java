package com.welravel.o2o.net.event;

import android.app.Activity;
import android.content.Intent;

/** Makes the event that asks the sign-in service for a login, answered to the screen's request code. */
public final class LoginIntentFactory {
    /** The action of the sign-in service's screen. */
    public static final String ACTION_LOGIN = "com.welravel.o2o.action.LOGIN";

    private LoginIntentFactory() {
    }

    public static Event createLoginEvent(Activity activity, int requestCode) {
        return new LoginEvent(activity, requestCode);
    }

    /** Asks for a login; the sign-in's result goes to the posting screen's request code. */
    public static class LoginEvent extends com.welravel.o2o.event.page.Event {
        public final int requestCode;

        LoginEvent(Activity activity, int requestCode) {
            super(activity);
            this.requestCode = requestCode;
        }

        public Intent getIntent() {
            return new Intent(ACTION_LOGIN).setPackage(activity.getPackageName());
        }
    }
}
