package com.welravel.o2o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.maintab.tabc.TabCFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import o2o.signin.SignInActivity;

/** Base of the account's job tests: the mine tab's menu, the screens that a screen starts, and alerts. */
public abstract class AccountTest extends O2oTest {
    /** The data file's other user: no card bound yet (a binding by withholding was dropped), no pay password. */
    protected static final String OTHER_PHONE = "13900139000";

    /** The app from its launcher, signed in (as the first user unless another signed in before), on the mine tab. */
    protected static MainTabActivity mine() {
        ActivityController<MainTabActivity> app = start();
        if (!com.welravel.o2o.user.LoginManager.isLoggedIn()) {
            signIn(app, 1511);
        }
        app.get().findViewById(R.id.tab_mine).performClick();
        return app.get();
    }

    /** Signs the other user in at the sign-in service, before the app starts. */
    protected static void signInOther() {
        SignInActivity login = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) login.getWindow().getDecorView().findViewWithTag("phone")).setText(OTHER_PHONE);
        ((EditText) login.getWindow().getDecorView().findViewWithTag("password")).setText(PASSWORD);
        login.getWindow().getDecorView().findViewWithTag("signIn").performClick();
        waitUntil(login::isFinishing);
    }

    /** Chooses the mine tab's menu item (0 My invest, 1 My transfer, 2 flow, 4 charge, 5 withdraw, 6 account info) and runs the screen it opens. */
    protected static <T extends Activity> ActivityController<T> open(MainTabActivity main, int item, Class<T> screen) {
        ListView menu = list(main, TabCFragment.class);
        menu.performItemClick(null, item + 1, 0);
        return started(main, screen);
    }

    /** Runs the screen that the screen started next, once it has. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        Intent intent = next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The message of the alert that shows next, which is then answered OK. */
    protected static String alert() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }
}
