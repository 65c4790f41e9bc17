/*
 * Keeps the open screens in one shared list through add and remove, so that exit can finish every
 * one of them at once.
 */
package com.welravel.o2o.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the app's open screens; exit closes them all. */
public class ExitManager {
    private static final ExitManager INSTANCE = new ExitManager();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ExitManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // The loop walks a copy, so a remove during finish cannot disturb the iteration.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        // Cleared afterwards so that no finished screen stays referenced.
        activities.clear();
    }
}
