package com.welravel.o2o.event.action;

import android.app.Activity;
import android.content.Intent;

import com.welravel.o2o.maintab.MainTabActivity;

/**
 * Asks for a tab of the main tabs: its index, whether its page loads again, and whether the screens
 * above the main tabs close.
 */
public class ActionEvent extends com.welravel.o2o.event.page.Event {
    /** The investment tab: the invest list and the transfer market. */
    public static final int TAB_INVEST = 0;
    /** The user's own tab (mine), which needs a login. */
    public static final int TAB_MINE = 1;

    public final int tabIndex;
    public final boolean forceLoad;
    public final boolean clearTop;

    public ActionEvent(int tabIndex, Activity activity, boolean forceLoad, boolean clearTop) {
        super(activity);
        this.tabIndex = tabIndex;
        this.forceLoad = forceLoad;
        this.clearTop = clearTop;
    }

    /** The event for the tab: a {@link LoginRequiredEvent} for a tab that needs a login. */
    public static ActionEvent create(int tabIndex, Activity activity, boolean forceLoad, boolean clearTop) {
        if (tabIndex == TAB_MINE) {
            return new LoginRequiredEvent(tabIndex, activity, forceLoad, clearTop);
        }
        return new ActionEvent(tabIndex, activity, forceLoad, clearTop);
    }

    /** The intent that brings the main tabs to the front on this tab. */
    public Intent toIntent() {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.putExtra("KEY_INDEX_OF_TAB", tabIndex);
        intent.putExtra("KEY_FORECE_LOAD_DATA", forceLoad);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }
}
