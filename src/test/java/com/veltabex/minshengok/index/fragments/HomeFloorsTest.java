/*
 * Robolectric tests of the home tab: each starts Home, sets a location, waits for the floor list,
 * then checks the chosen shop, the city text, where each floor's views lead, the cart badge and
 * pull-to-refresh. Helpers find the tab's fragment and count the floor wrappers that are shown.
 * opened() turns the next started intent into a short string, and tap and tapItem click a view and
 * then return that string. Each opened() call uses up one started intent, so each click must be
 * followed by exactly one read. The tests also share the logged-in user in UserManager and the
 * api.server system property.
 */
package com.veltabex.minshengok.index.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.veltabex.framework.ViewIds;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.network.ui.SimpleListener;
import com.veltabex.framework.request.BaseRequest;
import com.veltabex.framework.view.refresh.MSRefreshView;
import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.mall.activity.ProductListActivtiy;
import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.mall.bean.AddCart;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.mall.activity.SingleProductActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.soltafen.community.sale.R;

/** Tab 1 首页: location and shop, the floors and their taps, the cart badge, refresh. */
public class HomeFloorsTest extends AppTest {

    /**
     * The tab's fragment is found by a tag that is the decimal string of the tab's view id, as the
     * activity registers it.
     */
    static MainTabFragment mainTab(HomeActivity home) {
        return (MainTabFragment) home.getFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab1));
    }

    /** Home located at the shop 1001 in Beijing, with all ten floors filled. */
    static MainTabFragment homeWithFloors() {
        HomeActivity home = startToHome();
        setLocation(39.9219, 116.4551, "北京市", "110105");
        MainTabFragment main = mainTab(home);
        // Ten is the number of floors in the floor list, matching the ten marks checked in the
        // floors test.
        waitUntil(() -> filled(main) == 10);
        return main;
    }

    /**
     * Counts only wrappers that are VISIBLE and hold at least one child view. For example, ten
     * wrappers with one GONE and one empty count as 8.
     */
    static int filled(MainTabFragment main) {
        int n = 0;
        for (int i = 0; i < main.floorContainer.getChildCount(); i++) {
            View wrapper = main.floorContainer.getChildAt(i);
            n += wrapper.getVisibility() == View.VISIBLE && ((ViewGroup) wrapper).getChildCount() > 0 ? 1 : 0;
        }
        return n;
    }

    /** What the app started last: a web page's URL, a tab of Home, or a screen with its main extra. */
    static String opened() {
        // getNextStartedActivity removes the intent it returns, so a second call after a single
        // click finds nothing and fails the assertNotNull.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        String name = intent.getComponent().getClassName();
        if (name.equals(WebViewActivity.class.getName())) {
            return intent.getStringExtra("url");
        } else if (name.equals(HomeActivity.class.getName())) {
            // The tab extra holds a resource id, which is turned back into its entry name, so tab
            // two reads "tab home_tab2".
            return "tab " + RuntimeEnvironment.getApplication().getResources()
                    .getResourceEntryName(intent.getIntExtra("select_tab_index", 0));
        } else if (name.equals(SingleProductActivity.class.getName())) {
            // Concatenation prints a missing extra as "null" and an empty one as nothing. "product
            // 100001 1001 " with a trailing space therefore means the sale id extra was an empty
            // string.
            return "product " + intent.getStringExtra("noid") + " " + intent.getStringExtra("communityShopId")
                    + " " + intent.getStringExtra("communitySaleId");
        } else if (name.equals(ProductListActivtiy.class.getName())) {
            // A category link gives "list 11 null" (no keyword), and a keyword link gives "list
            // null 矿泉水".
            return "list " + intent.getStringExtra("productCategoryId") + " " + intent.getStringExtra("keyWord");
        }
        // Other screens come back as their full class name, which is what callers compare with
        // ShopCartActivity.class.getName().
        return name;
    }

    static String tap(View floor, int id) {
        floor.findViewById(id).performClick();
        // ButterKnife's listeners take one click per pass of the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return opened();
    }

    static String tapItem(View floor, int id, int position) {
        AdapterView<?> list = (AdapterView<?>) floor.findViewById(id);
        // The child at the position is passed as the row view. The position doubles as the item
        // id. Child index and adapter position agree only while the list shows its first rows from
        // the top.
        list.performItemClick(list.getChildAt(position), position, position);
        // No looper pass runs here, unlike tap, so the item click must start its screen at once
        // for opened() to find it.
        return opened();
    }

    @Test
    public void firstStartLocatesTheNearestShopKeepsItAndShowsTheCity() {
        HomeActivity home = startToHome();
        setLocation(39.9834, 116.3105, "北京市", "110108");
        MainTabFragment main = mainTab(home);
        // This waits only for the floor list to arrive, not for every floor to fill.
        waitUntil(() -> main.floorList != null);
        assertEquals("1002", UserManager.getShopId());
        assertEquals("北京市", main.cityText.getText().toString());

        // the next start, located by the other shop, keeps the shop it has
        idleFor(181000);
        HomeActivity again = startToHome();
        setLocation(39.9219, 116.4551, "北京市", "110105");
        waitUntil(() -> mainTab(again).floorList != null);
        assertEquals("1002", UserManager.getShopId());
    }

    @Test
    public void floorsFollowTheFloorListAndEachTapOpensItsPage() throws Exception {
        MainTabFragment main = homeWithFloors();
        // One view id for each floor, in container order. Floor i must contain marks[i], which
        // pins the order of the ten floors.
        int[] marks = {R.id.rollvp_image, R.id.layout_subject_total3, R.id.gridview, R.id.layout_finance_item,
                R.id.tv_msg1, R.id.iv_left, R.id.image1, R.id.gv_product, R.id.vp_indicator, R.id.listView};
        View[] floors = new View[marks.length];
        for (int i = 0; i < marks.length; i++) {
            floors[i] = main.floorContainer.getChildAt(i);
            assertNotNull("floor " + i, floors[i].findViewById(marks[i]));
        }

        // banner carousel: a sale's product list, a poster
        ViewPager banner = (ViewPager) floors[0].findViewById(R.id.viewPager);
        // The pages go into a set, so the check does not depend on the order in which the pager
        // keeps its page children.
        Set<String> pages = new HashSet<String>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            pages.add(opened());
        }
        assertEquals(new HashSet<String>(Arrays.asList(
                "http://promo.app.example/page/o2o/productList.html?shop=1001&sale=CS01",
                "http://promo.app.example/page/o2o/productList.html?shop=1001&sale=CS02",
                "http://promo.app.example/page/o2o/poster.html?imgurl=http%3A%2F%2Fimg.example%2Fbanner%2Fposter.png"
                        + "&title=%25E6%25B5%25B7%25E6%258A%25A5%25E8%25AF%25A6%25E6%2583%2585")), pages);
        // subjects
        assertEquals("零食狂欢节", ((TextView) floors[1].findViewById(R.id.tv_main_name_left)).getText().toString());
        // The image's URL is read from the view's tag rather than from a loaded bitmap.
        assertEquals("http://img.example/topic/1_title.png", String.valueOf(floors[1].findViewById(R.id.dv_left).getTag()));
        assertEquals("http://mall.example/page/o2o/productList.html?shop=1001&sale=CS01", tap(floors[1], R.id.rl_left));
        assertEquals("http://shop.example/page/o2o/topicList.html?communityShopId=1001", tap(floors[1], R.id.tv_more));
        // function buttons, one of each link type
        assertEquals("list 11 null", tapItem(floors[2], R.id.gridview, 0));
        assertEquals("list null 矿泉水", tapItem(floors[2], R.id.gridview, 2));
        // The trailing space is the empty sale id; see opened().
        assertEquals("product 100001 1001 ", tapItem(floors[2], R.id.gridview, 3));
        assertEquals("http://deals.example/service/phonerechargelist.html", tapItem(floors[2], R.id.gridview, 4));
        // finance
        assertEquals("http://loan.app.example/page/loan/item.html?loanId=L001", tap(floors[3], R.id.final_btn_buy));
        assertEquals("tab home_tab2", tap(floors[3], R.id.final_tv_more));
        // top line: flips every 5 s; a picture opens the poster page
        assertEquals("http://promo.app.example/page/o2o/notice1.html", tap(floors[4], R.id.tv_msg1));
        // Five seconds on the clock make the top line flip once, so tv_msg2 then shows the next
        // notice.
        idleFor(5000);
        assertEquals("新人注册即送优惠券", ((TextView) floors[4].findViewById(R.id.tv_msg2)).getText().toString());
        assertEquals("http://promo.app.example/page/o2o/poster.html?imgurl=http%3A%2F%2Fimg.example%2Ftopline%2Fcoupon.png"
                + "&title=%25E4%25BB%258A%25E6%2597%25A5%25E5%25A4%25B4%25E6%259D%25A1", tap(floors[4], R.id.tv_msg2));
        // new and seckill
        assertEquals("http://promo.app.example/page/o2o/productList.html?shop=1001&sale=CS01", tap(floors[5], R.id.iv_left));
        assertEquals("http://promo.app.example/page/o2o/productList.html?shop=1001&sale=CS02", tap(floors[5], R.id.iv_right));
        // good buy
        assertEquals("product 100001 1001 CS01", tap(floors[6], R.id.image1));
        assertEquals("tab home_tab3", tap(floors[6], R.id.tv_more));
        // group deals: good life, navigation pages, guess you like
        assertEquals("http://groupon.example/groupon/detail.html?goodsCode=G001&storeCode=ST01",
                tapItem(floors[7], R.id.gv_product, 0));
        assertEquals("tab home_tab4", tap(floors[7], R.id.tv_more));
        ViewPager navigation = (ViewPager) floors[8].findViewById(R.id.viewPager);
        // The navigation floor has two pages; only the first page's views are tapped below.
        assertEquals(2, navigation.getAdapter().getCount());
        // The first page holds rows of cells: the four cells of row 0 are tapped in turn, then the
        // first cell of row 1, giving five links in that order.
        ViewGroup cells = (ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(0);
        List<String> links = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            cells.getChildAt(i).performClick();
            links.add(opened());
        }
        ((ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(1)).getChildAt(0).performClick();
        links.add(opened());
        assertEquals(Arrays.asList("http://deals.example/groupon/list.html?type=food&sessionId=&userId=&mobile=",
                "http://deals.example/movie/List.html?sessionId=&userId=&mobile=", "tab home_tab3", "tab home_tab2",
                "tab home_tab4"), links);
        assertEquals("http://group.app.example/groupon/detail.html?goodsCode=G002&storeCode=ST02",
                tapItem(floors[9], R.id.listView, 0));
        assertEquals("tab home_tab4", tap(floors[9], R.id.tv_more));
    }

    @Test
    public void theCartAsksForLoginOpensAndItsCountShowsOnTheBadge() throws Exception {
        MainTabFragment main = homeWithFloors();
        // Before any login the badge is hidden.
        assertEquals(View.GONE, main.productBuyNumText.getVisibility());
        main.shopCartLayout.performClick();
        // The cart tap first opens the login screen; once logged in, the cart screen is started.
        logIn(next(), PHONE, PASSWORD);
        assertEquals(ShopCartActivity.class.getName(), opened());

        // three bottles go into the user's cart, as the product page puts them there
        String userId = UserManager.getUser().getId();
        // A one-element array, because the anonymous listener must write a flag that the lambda
        // below reads, and captured locals must be effectively final.
        final boolean[] added = {false};
        // The same add-to-cart request the product page sends, putting 3 of product 100003 from
        // shop 1001 into the user's cart. That 3 is the count the badge shows on the next start.
        RequestManager.forTag(this).add(TradeRequests.addCart(userId, userId, "", "1001", "CS01", "100003", "3"),
                new SimpleListener<AddCart>() {
                    @Override
                    public void onSuccess(BaseRequest<AddCart> request, AddCart result) {
                        added[0] = true;
                    }
                });
        waitUntil(() -> added[0]);

        // the next start shows the count, and the cart opens without a login
        MainTabFragment again = mainTab(startToHome());
        waitUntil(() -> again.productBuyNumText.getVisibility() == View.VISIBLE);
        assertEquals("3", again.productBuyNumText.getText().toString());
        again.shopCartLayout.performClick();
        assertEquals(ShopCartActivity.class.getName(), opened());
    }

    @Test
    public void pullToRefreshReloadsTheFloorsAndAFailedLoadShowsTheError() {
        MainTabFragment main = homeWithFloors();
        // The first wrapper is kept so the wait below can tell a real reload, with new wrappers,
        // from the old views still standing.
        View firstFloor = main.floorContainer.getChildAt(0);
        pull(main.refreshView);
        waitUntil(() -> main.floorContainer.getChildAt(0) != firstFloor && filled(main) == 10);

        // The old server is saved so it can be put back after the failing pull.
        String server = System.getProperty("api.server");
        // Port 1 on the local host accepts no connection, so the reload's request fails and the
        // error dialog shows.
        System.setProperty("api.server", "http://127.0.0.1:1");
        try {
            pull(main.refreshView);
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The server is restored in finally, so a failed wait does not leave later tests
            // pointed at the unreachable address.
            System.setProperty("api.server", server);
        }
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("网络连接失败，请检查网络设置", ((TextView) error.findViewById(ViewIds.dialog_content)).getText().toString());
        // A failed reload leaves the ten floors already shown in place.
        assertEquals(10, filled(main));
    }

    /** A finger drawn down the page from its top until the spinner turns; then its settling calls the listener. */
    static void pull(MSRefreshView refresh) {
        // Event times are offset from one start time by the y value, giving the gesture a steady
        // speed.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Eighteen moves from y 60 to 400 in steps of 20, after a down at y 50.
        for (int y = 60; y <= 400; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        // The drag must already have put the view into its refreshing state before the listener is
        // called by hand.
        assertTrue(refresh.isRefreshing());
        // Robolectric runs no frames of the spinner's animation, at whose end the layout calls this
        refresh.onRefresh();
    }
}
