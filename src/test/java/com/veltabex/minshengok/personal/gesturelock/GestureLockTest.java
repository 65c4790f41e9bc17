/*
 * Covers the gesture lock: turning it on by drawing a pattern twice, turning it off, and the lock
 * screen shown when the app returns. The lock screen's exits are the right pattern, the five-miss
 * limit and the forgotten-pattern link. freshLock resets the lock's static state before each test.
 * lockedApp drives the password screen through a controller so it can be stopped and restarted.
 * draw turns dot numbers into touch events.
 */
package com.veltabex.minshengok.personal.gesturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.personal.activity.PasswordManagerActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.LoginActivity;
import com.veltabex.minshengok.user.activity.UserAppTest;
import com.veltabex.minshengok.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * The gesture lock: set up and turned off on the password screen (我的 → 我的密码), the lock screen
 * when the app comes back, and its ways out.
 */
public class GestureLockTest extends UserAppTest {

    /** The lock's state lives in statics that outlast a test's app; each test starts as a new process. */
    @Before
    public void freshLock() throws Exception {
        // All three statics are reset, so neither a pending lock screen nor a count of started
        // screens from an earlier test can cause or block a lock.
        setStatic(LockPreferences.class, "sInstance", null);
        LockActivity.sPendingActivity = null;
        setStatic(LockActivityManager.class, "startedCount", 0);
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on that class itself. A null target works
        // because the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void setUpOnThePasswordScreenAndTurnOff() {
        HomeActivity home = startLoggedIn();
        // Grid item 5 of 我的 opens the password screen.
        PasswordManagerActivity passwords = openGridItem(home, 5);
        assertFalse(gestureSwitch(passwords).isChecked());
        click(passwords, R.id.swibtn_show_psd_gesture);
        LockSetupActivity setup = next();
        // Three dots are refused. Four dots (1-2-3-6) count as the first draw, and the prompt then
        // asks for the pattern again.
        draw(setup, 1, 2, 3);
        assertEquals("至少连接4个点，请重试", toast());
        draw(setup, 1, 2, 3, 6);
        assertEquals(setup.getString(R.string.draw_lock_pattern_again), text(setup, R.id.tv_prompt));
        // A differing second draw is refused. The next matching draw stores the pattern as its dot
        // numbers joined, "1236".
        draw(setup, 1, 2, 3, 5);
        assertEquals(setup.getString(R.string.lock_pattern_not_same), toast());
        draw(setup, 1, 2, 3, 6);
        assertTrue(setup.isFinishing());
        assertTrue(LockPreferences.getInstance().isEnabled());
        assertEquals("1236", LockPreferences.getInstance().getPassword());

        PasswordManagerActivity again = openGridItem(home, 5);
        assertTrue(gestureSwitch(again).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_show_psd_gesture).getVisibility());
        click(again, R.id.swibtn_show_psd_gesture);
        assertFalse(gestureSwitch(again).isChecked());
        assertFalse(LockPreferences.getInstance().isEnabled());
    }

    @Test
    public void lockScreenWhenTheAppReturnsOpensWithThePattern() throws Exception {
        LockActivity lock = lockedApp();
        draw(lock, 1, 2, 3, 5);
        // One miss leaves 4 of the 5 tries.
        assertEquals("密码错误，还可以再输入4次", text(lock, R.id.tv_prompt));
        draw(lock, 1, 2, 3, 6);
        assertTrue(lock.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        // A right pattern resets the miss count to 0.
        assertEquals(0, LockPreferences.getInstance().getErrorCount());
    }

    @Test
    public void fiveMissesLogOutAndOpenLogin() throws Exception {
        LockActivity lock = lockedApp();
        String uid = UserManager.getUser().getId();
        for (int i = 0; i < 5; i++) {
            draw(lock, 1, 2, 3, 5);
        }
        assertFalse(UserManager.isLoggedIn());
        press("确定");
        LoginActivity login = next();
        // The lock is read by the saved id because the user is already logged out.
        assertFalse(LockPreferences.getInstance(uid).isEnabled());
        // every screen was closed: Home comes back after the login
        logIn(login, PHONE, PASSWORD);
        // With every screen closed, logging in starts Home.
        assertTrue(next() instanceof HomeActivity);
    }

    @Test
    public void forgotPatternLogsOutAndOpensLogin() throws Exception {
        LockActivity lock = lockedApp();
        String uid = UserManager.getUser().getId();
        click(lock, R.id.tv_forget_pwd);
        press("重新登录");
        assertFalse(UserManager.isLoggedIn());
        LoginActivity login = next();
        assertNull(LockPreferences.getInstance(uid).getPassword());
        click(login, R.id.iv_login_close);
        assertTrue(next() instanceof HomeActivity);
    }

    /**
     * Logged in with the lock set up (pattern 1-2-3-6) on the password screen, the app goes to the
     * background and comes back: the lock screen that then opens.
     */
    static LockActivity lockedApp() throws Exception {
        // The grid click's intent is built into a controller instead of being opened by next(), so
        // the test can drive the password screen's lifecycle itself.
        clickGridItem(startLoggedIn(), 5);
        ActivityController<PasswordManagerActivity> passwords = Robolectric.buildActivity(PasswordManagerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        click(passwords.get(), R.id.swibtn_show_psd_gesture);
        LockSetupActivity setup = next();
        draw(setup, 1, 2, 3, 6);
        draw(setup, 1, 2, 3, 6);
        // Under the system only the top screen is still started now (the harness stops none).
        setStatic(LockActivityManager.class, "startedCount", 1);
        passwords.pause().stop();
        // Stopping starts nothing. The lock screen opens only on the restart.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        passwords.restart().resume();
        return next();
    }

    static SwitchButton gestureSwitch(Activity passwords) {
        return (SwitchButton) passwords.findViewById(R.id.swibtn_show_psd_gesture);
    }

    /** A finger drawn over the dots (1 to 9, row by row), as the screen gets it. */
    static void draw(Activity screen, int... dots) {
        View view = screen.findViewById(R.id.lock_pattern);
        // The view is split into 3 × 3 cells, each a third of its width, and dot n is the centre
        // of column (n-1)%3, row (n-1)/3. For dot 6 on a 300 px view, cell = 100, x = 2.5 × 100 =
        // 250 and y = 1.5 × 100 = 150.
        float cell = view.getWidth() / 3f;
        long time = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < dots.length; i++) {
            x = ((dots[i] - 1) % 3 + 0.5f) * cell;
            y = ((dots[i] - 1) / 3 + 0.5f) * cell;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN
                    : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event repeats the last dot's point to end the stroke. Idling the main looper runs
        // what the screen posted in response.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
