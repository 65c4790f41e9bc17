/*
 * Drives shop switching from 我的's grid into the switch screen. A shop is picked through the city,
 * district and shop lists, the map's markers, or the nearby rows. The tests check the confirm
 * dialogs, the shop id UserManager then holds, and the toasts. A logged-in user confirms the
 * switch, and with goods in the cart also confirms clearing them; a guest switches with no dialog.
 * Pick screens finish, and returnResult passes their result by hand to the screen that started
 * them.
 */
package com.veltabex.minshengok.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.personal.bean.CommunityShop;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.MyShopActivity;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.widget.SideBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.soltafen.community.sale.R;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Shops: picked by list or map, switched by a user or a guest. */
public class ShopTest extends PersonalPaths {

    /** 我的 → 我的门店 (grid item 3): the shop switch. */
    static SelectShopActivity switchShop(String phone) {
        // Grid position 3 is the shop item, the same target PersonalCenterTest expects there.
        GridView grid = (GridView) mineView(mine(phone)).findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        return next();
    }

    /** The first view of the type under the root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked before its children, and the first child subtree holding a
        // match wins. Null means no view of the type anywhere below.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a finger on the side index's letter, as far down the strip as the letter's row. */
    static void touch(SideBar side, String letter) {
        Object[] sections = side.getSectionIndexer().getSections();
        // The letter's row is centred within its share of the strip. With 27 sections on a 270 px
        // strip, index 1 gives y = 270 × 1.5 / 27 = 15. indexOf returns -1 for an absent letter,
        // which puts y above the strip.
        float y = side.getHeight() * (Arrays.asList(sections).indexOf(letter) + 0.5f) / sections.length;
        // A down and then an up at the same point, 5 px from the left edge, make one tap. The 100
        // ms idle gives the list time to scroll.
        side.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        side.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        idleFor(100);
    }

    @Test
    @Config(qualifiers = "w360dp-h240dp")
    public void picksAShopByListThroughTheIndexAndHotCities() {
        SelectShopActivity select = switchShop(PHONE);
        waitUntil(() -> select.currentShopLayout.getChildCount() > 0);
        // The first current shop shown is the user's bound shop, 1001.
        assertEquals("1001", ((TextView) select.currentShopLayout.findViewById(R.id.tv_item_shop_id)).getText().toString());
        click(select, R.id.tv_select_shop_by_list);
        SelectShopByListActivity list = next();
        View cities = list.cityFragment.getView();
        SideBar side = (SideBar) cities.findViewById(R.id.sideBar);
        waitUntil(() -> side.getSectionIndexer() != null);
        StickyListHeadersListView rows = (StickyListHeadersListView) cities.findViewById(R.id.list);
        touch(side, "B");
        assertEquals("B", ((TextView) cities.findViewById(R.id.sectionName)).getText().toString());
        // B's section starts at list position 1. Touching # scrolls back to 0, so the hot-city
        // grid is laid out under the list again before find looks for it.
        assertEquals(1, rows.getFirstVisiblePosition());
        touch(side, "#");
        assertEquals(0, rows.getFirstVisiblePosition());
        GridView hot = find(rows, GridView.class);
        // Each pick fills the next fragment: a city fills its districts, and a district fills its
        // shops.
        tapItem(hot, "深圳市");
        ListView districts = (ListView) list.districtFragment.getView().findViewById(R.id.list);
        tapItem(districts, "南山区");
        ListView shops = (ListView) list.shopFragment.getView().findViewById(R.id.list);
        waitUntil(() -> shops.getChildCount() > 0);
        shops.getChildAt(0).findViewById(R.id.btn_item_shop_select).performClick();
        // Selecting a shop finishes the list screen. Its result, handed to the switch screen,
        // brings up the confirm dialog.
        assertTrue(list.isFinishing());
        returnResult(list, select);
        answer(true);
        // The switch is done once UserManager holds the new id. The current-shop row is redrawn
        // later, so it gets its own wait.
        waitUntil(() -> "1004".equals(UserManager.getShopId()));
        assertEquals("恭喜您！成功更换门店", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> select.currentShopLayout.getChildCount() > 0 && "1004".equals(
                ((TextView) select.currentShopLayout.findViewById(R.id.tv_item_shop_id)).getText().toString()));
    }

    /** On the map: the fix brings the shops near it as markers; tapping one shows it, 选择 hands it back. */
    static SelectShopByMapActivity pickOnMap(String shopId) {
        SelectShopByMapActivity map = next();
        // Setting the location is what loads the nearby shops. The point lies between shops 1001
        // and 1002, so the wait is for two markers.
        setLocation(39.9527, 116.383, "北京市", "110105");
        waitUntil(() -> map.markers.size() == 2);
        for (Marker marker : map.markers) {
            if (shopId.equals(((CommunityShop) marker.getObject()).getCommunityShopId())) {
                // The screen's listener is called directly, as a map tap would call it. Only the
                // marker whose shop id matches is tapped.
                new MarkerClickListener(map).onMarkerClick(marker);
            }
        }
        assertEquals(shopId, text(map, R.id.tv_item_shop_id));
        click(map, R.id.btn_item_shop_select);
        assertTrue(map.isFinishing());
        return map;
    }

    @Test
    public void picksAShopOnTheMap() {
        SelectShopActivity select = switchShop(PHONE);
        click(select, R.id.tv_select_shop_by_map);
        // The map's result goes straight to the switch screen, which asks before UserManager
        // changes.
        returnResult(pickOnMap("1002"), select);
        answer(true);
        waitUntil(() -> "1002".equals(UserManager.getShopId()));
    }

    @Test
    public void theListsMapButtonHandsTheMapsPickOn() {
        SelectShopActivity select = switchShop(PHONE);
        click(select, R.id.tv_select_shop_by_list);
        SelectShopByListActivity list = next();
        click(list, R.id.btn_choose_by_map);
        // Started from the list screen, the map hands its pick to the list, which finishes with
        // it. The switch screen then asks about the map's shop by name.
        returnResult(pickOnMap("1002"), list);
        assertTrue(list.isFinishing());
        returnResult(list, select);
        assertEquals("确定要更换门店到民生OK便利店(中关村店)吗？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    /** The row of the nearby shop with this id, once the nearby shops are shown. */
    static View nearby(SelectShopActivity select, String shopId) {
        // Nearby shops are plain children of a LinearLayout. A child without a shop id view is
        // skipped.
        LinearLayout rows = (LinearLayout) select.findViewById(R.id.nearby_shop_layout);
        waitUntil(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView id = (TextView) rows.getChildAt(i).findViewById(R.id.tv_item_shop_id);
            if (id != null && shopId.equals(id.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no nearby shop " + shopId);
    }

    @Test
    public void aUserWithGoodsInTheCartConfirmsClearingItFirst() {
        HomeActivity home = locatedHome();
        click(product(home), R.id.button_add_cart);
        logIn(next(), PHONE, PASSWORD);
        waitUntil(() -> cartCount() > 0);
        click(home, R.id.home_tab5);
        GridView grid = (GridView) mineView(home).findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        SelectShopActivity select = next();
        // The first yes answers the switch dialog. The cart question comes as a second dialog, and
        // the wait reads whichever dialog was shown last.
        nearby(select, "1002").findViewById(R.id.btn_item_shop_select).performClick();
        answer(true);
        waitUntil(() -> "搬家需要清空您购物车里的商品，是否继续？".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString()));
        // Declining keeps shop 1001. settle lets any late switch run before that check.
        answer(false);
        settle();
        assertEquals("1001", UserManager.getShopId());
        nearby(select, "1002").findViewById(R.id.btn_item_shop_select).performClick();
        answer(true);
        waitUntil(() -> "搬家需要清空您购物车里的商品，是否继续？".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString()));
        answer(true);
        waitUntil(() -> "1002".equals(UserManager.getShopId()));
        // Confirming empties the cart on the server, which cartCount reads back.
        assertEquals(0, cartCount());
    }

    /** 我的门店 (MyShopActivity): nothing in the program starts it, so it is opened directly. */
    static MyShopActivity myShop() {
        return (MyShopActivity) open(new Intent(RuntimeEnvironment.getApplication(), MyShopActivity.class));
    }

    @Test
    public void myShopShowsTheBoundShopAndOpensTheSwitch() {
        mine(PHONE);
        MyShopActivity shop = myShop();
        waitUntil(() -> !text(shop, R.id.tv_shop_name).isEmpty());
        assertEquals("民生OK便利店(朝阳门店)", text(shop, R.id.tv_shop_name));
        assertEquals("北京市朝阳区朝阳门外大街8号", text(shop, R.id.tv_shop_address));
        assertEquals("北京市", text(shop, R.id.tv_shop_city));
        click(shop, R.id.btn_change_shop);
        SelectShopActivity select = next();
        waitUntil(() -> select.currentShopLayout.getChildCount() > 0);
        // Reached from 我的门店, the current shop's row shows no select button.
        assertEquals(View.GONE, select.currentShopLayout.findViewById(R.id.btn_item_shop_select).getVisibility());
    }

    @Test
    public void aGuestSwitchesWithoutBeingAsked() {
        locatedHome();
        // A guest's shop comes from the location alone; here it is 1001.
        waitUntil(() -> "1001".equals(UserManager.getShopId()));
        MyShopActivity shop = myShop();
        click(shop, R.id.btn_change_shop);
        SelectShopActivity select = next();
        nearby(select, "1002").findViewById(R.id.btn_item_shop_select).performClick();
        // Without a login there is no dialog: the tap itself switches the shop, finishes the
        // screen and toasts the new shop's name.
        assertTrue(select.isFinishing());
        assertEquals("1002", UserManager.getShopId());
        assertEquals("恭喜您！成功更换门店到民生OK便利店(中关村店)", ShadowToast.getTextOfLatestToast());
        // Calling onStart again makes 我的门店 show the new shop.
        ShadowInstrumentation.getInstrumentation().callActivityOnStart(shop);
        waitUntil(() -> "民生OK便利店(中关村店)".equals(text(shop, R.id.tv_shop_name)));
    }

    @Test
    public void aUserWithoutAShopBindsOneNearbyWhenLoggingIn() {
        HomeActivity home = locatedHome();
        click(home, R.id.home_tab5);
        Activity login = next();
        // This number belongs to a user with no bound shop, so the login sends them to the switch
        // screen before it completes.
        type(login, R.id.et_login_input_phone, "13800138001");
        type(login, R.id.et_login_input_password, PASSWORD);
        click(login, R.id.btn_reg_password_next_step);
        SelectShopActivity select = next();
        nearby(select, "1002").findViewById(R.id.btn_item_shop_select).performClick();
        waitUntil(login::isFinishing);
        assertTrue(select.isFinishing());
        assertEquals("1002", UserManager.getShopId());
        assertTrue(home.findViewById(R.id.home_tab5).isSelected());
        // Logging in again through the request builders shows the pick was stored on the server,
        // not only in UserManager.
        assertEquals("1002", PersonalPaths.<User>send(ApiRequests.login("13800138001", PASSWORD)).getShopId());
    }
}
