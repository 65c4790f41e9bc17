package com.welravel.o2o;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.net.event.LoginIntentFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.Callable;

import o2o.server.O2oServer;
import o2o.signin.SignInActivity;

/** Base of the finance app's job tests: its server stand-in runs from its data file, and the app starts from its launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class O2oTest {
    /** A user of the stand-in's data file, with an account and a bound card. */
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc12345";

    @BeforeClass
    public static void standIn() {
        O2oServer.start();
    }

    @Before
    public void fresh() {
        O2oServer.reset();
    }

    /** The app from its launcher. */
    protected static ActivityController<MainTabActivity> start() {
        return Robolectric.buildActivity(MainTabActivity.class).setup();
    }

    /** Signs in through the sign-in service, as the screen asks for it (it pauses under the sign-in); its result goes back to the screen. */
    protected static void signIn(ActivityController<? extends Activity> controller, int requestCode) {
        Activity screen = controller.get();
        EventBus.getInstance().post(LoginIntentFactory.createLoginEvent(screen, requestCode));
        controller.pause();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        final SignInActivity login = Robolectric.buildActivity(SignInActivity.class, new Intent(request.intent)).setup().get();
        ((EditText) login.getWindow().getDecorView().findViewWithTag("phone")).setText(PHONE);
        ((EditText) login.getWindow().getDecorView().findViewWithTag("password")).setText(PASSWORD);
        login.getWindow().getDecorView().findViewWithTag("signIn").performClick();
        waitUntil(login::isFinishing);
        shadowOf(screen).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        controller.resume();
    }

    /** The list of the page of the class among the screen's pages (and their pages). */
    protected static ListView list(FragmentActivity screen, Class<? extends Fragment> page) {
        return (ListView) find(screen.getSupportFragmentManager().getFragments(), page).getView().findViewById(R.id.list);
    }

    private static Fragment find(java.util.List<Fragment> fragments, Class<? extends Fragment> page) {
        for (Fragment f : fragments) {
            if (page.isInstance(f)) {
                return f;
            }
            Fragment inner = f.getChildFragmentManager().getFragments() == null ? null : find(f.getChildFragmentManager().getFragments(), page);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Items of a pull list (its header and footer aside). */
    protected static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Shows the list's row (a frame passes). */
    protected static void select(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A pull down past the list's top (its header shown). */
    protected static void pull(ListView list) {
        list.setSelectionFromTop(1, list.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    /** The shown view with the text in the tree, or null. */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen that the app started next from the screen. */
    protected static Intent next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent != null ? intent : shadowOf(screen.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper while replies come on other threads, until the condition holds (10 s at most). */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The screen of the class that the app starts next from the screen (waited for), created and shown. */
    protected static <A extends Activity> ActivityController<A> open(Activity from, Class<A> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        Intent intent = next(from);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }
}
