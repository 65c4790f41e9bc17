package com.veltabex.minshengok.user.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.application.BaseApplication;
import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.prefs.PreferenceHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * What the user jobs' tests share: the login screen from 我的, dialogs, toasts, screen results,
 * the shop list and a restart of the app.
 */
public abstract class UserAppTest extends AppTest {

    /** The user has put off the stand-in's app update (2.0.0), so its screen doesn't come between. */
    @Before
    public void updateIgnored() {
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "ignore", "2.0.0");
    }

    /** Home → 我的 while logged out: the login screen. */
    protected static LoginActivity openLogin(HomeActivity home) {
        click(home, R.id.home_tab5);
        return next();
    }

    /** From the start to 我的, logged in as the data file's user. */
    protected static HomeActivity startLoggedIn() {
        HomeActivity home = startToHome();
        logIn(openLogin(home), PHONE, PASSWORD);
        waitUntil(() -> home.findViewById(R.id.home_tab5).isSelected());
        return home;
    }

    /** Opens an item of 我的's grid (0 orders ... 5 password screen) once the grid has loaded. */
    protected static <T extends Activity> T openGridItem(HomeActivity home, int position) {
        clickGridItem(home, position);
        return next();
    }

    protected static void clickGridItem(HomeActivity home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter().getCount() > position);
        grid.performItemClick(null, position, position);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog last shown when it still shows, else null. */
    protected static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the dialog now showing, one after the other. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static View collect(View view, Object textsOrWanted) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            String text = ((TextView) view).getText().toString();
            if (textsOrWanted instanceof StringBuilder) {
                ((StringBuilder) textsOrWanted).append(text).append('|');
            } else if (text.equals(textsOrWanted)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = collect(((ViewGroup) view).getChildAt(i), textsOrWanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the button of the showing dialog that reads so. */
    protected static void press(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View view = collect(dialog.getWindow().getDecorView(), button);
        assertNotNull("no button " + button + " in " + dialogText(), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the shop list screen: city, district, then the shop's 选择 button. */
    protected static void pickShop(Activity list, String city, String district, String shop) {
        StickyListHeadersListView cities = (StickyListHeadersListView) list.findViewById(R.id.list);
        clickRow(cities.getWrappedList(), city);
        clickRow(visibleList(list), district);
        ListView shops = visibleList(list);
        waitUntil(() -> row(shops, shop) != null);
        row(shops, shop).findViewById(R.id.btn_item_shop_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView visibleList(Activity list) {
        ViewGroup container = (ViewGroup) list.findViewById(R.id.container);
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ListView) container.getChildAt(i).findViewById(R.id.list);
            }
        }
        throw new AssertionError("no list showing");
    }

    private static View row(ListView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (collect(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void clickRow(ListView list, String text) {
        waitUntil(() -> row(list, text) != null);
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app is closed and started again: its screens are gone and the user is read from storage. */
    protected static void restart() {
        BaseApplication.finishAllActivities();
        UserManager.init(RuntimeEnvironment.getApplication());
    }
}
