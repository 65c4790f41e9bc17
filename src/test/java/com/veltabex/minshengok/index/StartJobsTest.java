/*
 * Drives the app's start and Home navigation through its screens. The splash delay and the
 * three-page guide on a first start are checked, then a later start that goes straight to Home.
 * Home's five tabs each show a fragment tagged with the tab's id, and the fifth appears only after
 * login. Further tests cover a tab asked for by an intent to the running single-task Home, and
 * Back stepping through the tab history until two presses within three seconds on the first tab
 * exit the app.
 */
package com.veltabex.minshengok.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.guide.NavigationPicActivity;
import com.veltabex.minshengok.index.fragments.CategoryFragment;
import com.veltabex.minshengok.index.fragments.LifeWebViewFragment;
import com.veltabex.minshengok.index.fragments.MainTabFragment;
import com.veltabex.minshengok.index.fragments.PersonalCenterFragment;
import com.veltabex.minshengok.user.activity.LoginActivity;
import com.veltabex.minshengok.webview.DefaultWebViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;

/** The first and later starts, Home's five tabs and leaving the app with Back. */
public class StartJobsTest extends AppTest {

    /**
     * The order matches the labels and fragment classes below by index.
     */
    static final int[] TABS = {R.id.home_tab1, R.id.home_tab2, R.id.home_tab3, R.id.home_tab4, R.id.home_tab5};

    /** The fragment of a tab, which Home tags with the tab's id. */
    static Fragment tab(HomeActivity home, int tabId) {
        // Null until the tab has been shown once, which the checks below rely on for the fifth tab
        // before login.
        return home.getFragmentManager().findFragmentByTag(String.valueOf(tabId));
    }

    static void back(Activity screen) {
        screen.onBackPressed();
        // settle rather than a single idle, so any request a back press starts has answered before
        // assertions.
        settle();
    }

    @Test
    public void firstStartShowsTheGuideAndLaterStartsGoStraightHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2400);
        // Nothing is started at 2400 ms; the 200 ms more below reach the splash delay.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        idleFor(200);
        NavigationPicActivity guide = next();

        ViewPager pager = (ViewPager) guide.findViewById(R.id.sigle_pager);
        // Only the last page's start button is visible, and pager children need not be in page
        // order, so the visible one is searched for among the live pages.
        assertEquals(3, pager.getAdapter().getCount());
        View firstButton = pager.getChildAt(0).findViewById(R.id.start_button);
        assertEquals(View.GONE, firstButton.getVisibility());
        pager.setCurrentItem(2);
        settle();
        View lastButton = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.start_button);
            if (button.getVisibility() == View.VISIBLE) {
                lastButton = button;
            }
        }
        lastButton.performClick();
        assertTrue(next() instanceof HomeActivity);
        assertTrue(guide.isFinishing());

        // The guide's finish is remembered, so the second start skips it and opens Home.
        Activity again = startApp();
        assertTrue(again instanceof HomeActivity);
    }

    @Test
    public void theGuidePagedToItsEndAndBackHoldsOnlyTheLivePages() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(2600);
        NavigationPicActivity guide = next();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.sigle_pager);
        // Going to page 2 and back to 0 makes the pager create and then destroy pages away from
        // the current one.
        pager.setCurrentItem(2);
        settle();
        pager.setCurrentItem(0);
        settle();
        // Pages 0 and 1 are live; page 2, destroyed on the way back, has left the pager.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void homeShowsFiveTabsEachWithItsFragmentAndMineAfterLogin() {
        HomeActivity home = startToHome();
        String[] labels = {"首页", "易带", "分类", "生活", "我的"};
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(labels[i], text(home, TABS[i]));
        }
        // Home draws no title bar of the base screen above its tabs' own headers.
        assertEquals(View.GONE, home.findViewById(R.id.top_box).getVisibility());

        Class<?>[] fragments = {MainTabFragment.class, DefaultWebViewFragment.class, CategoryFragment.class,
                LifeWebViewFragment.class};
        // Tab 0 is visited last so each click changes the tab and the first tab is shown again
        // after others; a fragment not yet created counts as not visible.
        for (int i : new int[]{1, 2, 3, 0}) {
            click(home, TABS[i]);
            assertTrue(fragments[i].isInstance(tab(home, TABS[i])));
            for (int j = 0; j < fragments.length; j++) {
                assertEquals(i == j, tab(home, TABS[j]) != null && tab(home, TABS[j]).isVisible());
                assertEquals(i == j, home.findViewById(TABS[j]).isSelected());
            }
        }

        // Without a login the fifth tab gets no fragment and opens the login screen; after login
        // its fragment shows in place of the first tab.
        click(home, R.id.home_tab5);
        assertNull(tab(home, R.id.home_tab5));
        LoginActivity login = next();
        logIn(login, PHONE, PASSWORD);
        assertTrue(tab(home, R.id.home_tab5) instanceof PersonalCenterFragment);
        assertTrue(tab(home, R.id.home_tab5).isVisible());
        assertFalse(tab(home, R.id.home_tab1).isVisible());
    }

    @Test
    public void aTabAskedForFromAnotherScreenOpensOnTheRunningHome() throws Exception {
        HomeActivity home = startToHome();
        // Robolectric does not route a singleTask start to the running Home, so the test checks
        // the manifest's launch mode and delivers the intent through onNewIntent itself.
        HomeNavigator.startLifeTab(home);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityInfo info = home.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        home.onNewIntent(intent);
        settle();
        assertTrue(tab(home, R.id.home_tab4).isVisible());
        // A plain Home intent with no tab request leaves the life tab showing.
        home.onNewIntent(new Intent(home, HomeActivity.class));
        settle();
        assertTrue(tab(home, R.id.home_tab4).isVisible());
        assertFalse(tab(home, R.id.home_tab1).isVisible());
    }

    @Test
    public void backWalksTheTabsAndTwiceWithinThreeSecondsOnTabOneLeaves() {
        HomeActivity home = startToHome();
        click(home, R.id.home_tab2);
        click(home, R.id.home_tab3);
        // Back walks the tab history in reverse: from tab 3 to tab 2, then to tab 1.
        back(home);
        assertTrue(tab(home, R.id.home_tab2).isVisible());
        back(home);
        assertTrue(tab(home, R.id.home_tab1).isVisible());

        // The first back on tab 1 only shows the toast; after 3.1 s the window has passed, so the
        // next back shows it again rather than leaving.
        back(home);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        idleFor(3100);
        back(home);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        // The back right after that falls within three seconds and exits with status 0, killing
        // the process.
        assertEquals(0, exitStatus(home::onBackPressed));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
