/*
 * Drives the order list screen end to end through the app, the way a user reaches it. Orders are
 * made with the shared checkout helper, and the screen is opened from the 我的 tab. Each test then
 * reads the four tab titles and the rows of a tab's ListView; each title carries a count, as in
 * 未支付(5). Loads finish asynchronously, so tests wait on visible text with waitUntil, and use
 * settle() where the expected outcome is that nothing changes. scrollToEnd imitates a fling that
 * ends on the last row, which makes a list ask for its next page.
 */
package com.veltabex.minshengok.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.framework.view.refresh.MSRefreshView;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;
import com.veltabex.minshengok.pay.PayActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.soltafen.community.sale.R;

public class MyOrdersTest extends OrderAppTest {

    @Test
    public void tabsCountPullToRefreshAndMoreAtTheEnd() {
        HomeActivity home = home();
        for (int i = 0; i < 5; i++) {
            checkout(home);
        }
        MyOrderActivity orders = myOrders(home);
        // Each tab title is its status plus the order count; all five checkouts are unpaid, so the
        // all tab also reads 5 and the paid and cancelled tabs read 0.
        assertEquals("未支付(5)", text(orders, R.id.tv_shopping_order_obligation));
        assertEquals("已支付(0)", text(orders, R.id.tv_shopping_order_pay));
        assertEquals("已取消(0)", text(orders, R.id.tv_shopping_order_cancel));
        assertEquals("全部(5)", text(orders, R.id.tv_shopping_order_all));
        // the unpaid list shows one page (its footer aside)
        ListView unpaid = list(orders, R.id.tv_shopping_order_obligation);
        assertEquals(5, unpaid.getAdapter().getCount() - 1);

        // The sixth order is made while the list is already open, so only a refresh can bring it
        // in.
        checkout(home);
        ((MSRefreshView) unpaid.getParent()).onRefresh();
        // The title count moves to 6 after the refresh, yet the list keeps 5 rows: the refresh
        // reloads only the first page, which the test expects to hold five orders.
        waitUntil(() -> "未支付(6)".equals(text(orders, R.id.tv_shopping_order_obligation)));
        assertEquals(5, unpaid.getAdapter().getCount() - 1);

        // Scrolling to the last row asks for the next page, which adds the sixth order.
        scrollToEnd(unpaid);
        waitUntil(() -> unpaid.getAdapter().getCount() - 1 == 6);
        // all 6 are shown: no further page
        scrollToEnd(unpaid);
        // settle() is used here instead of waitUntil because the expected outcome is that nothing
        // changes, and a wait for a condition that already holds would pass at once.
        settle();
        assertEquals(6, unpaid.getAdapter().getCount() - 1);
    }

    @Test
    public void emptyViewThenRetryShowsANewOrder() {
        HomeActivity home = home();
        MyOrderActivity orders = myOrders(home);
        // Tab fragments are tagged with the string form of the tab view's id, so this tag finds
        // the unpaid tab's fragment.
        View tab = orders.getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_shopping_order_obligation)).getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_order_null).getVisibility());
        assertEquals("您还没有相关订单", ((TextView) tab.findViewById(R.id.tv_order_null_tip)).getText().toString());

        // The order is created after the screen opened, so the empty view stays until its retry
        // button reloads the list.
        String orderNo = checkout(home).getIntent().getStringExtra("outTradeNo");
        tab.findViewById(R.id.btn_order_refresh).performClick();
        waitUntil(() -> "未支付(1)".equals(text(orders, R.id.tv_shopping_order_obligation)));
        assertEquals(View.GONE, tab.findViewById(R.id.view_order_null).getVisibility());
        ListView list = list(orders, R.id.tv_shopping_order_obligation);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(orderNo, ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());
    }

    @Test
    public void cancelAfterConfirmReloadsEveryList() {
        HomeActivity home = home();
        checkout(home);
        // The second order's number is kept; since it is the one found in row 0 below, the newest
        // order comes first.
        String orderNo = checkout(home).getIntent().getStringExtra("outTradeNo");
        MyOrderActivity orders = myOrders(home);
        ListView unpaid = list(orders, R.id.tv_shopping_order_obligation);
        View row = unpaid.getChildAt(0);
        assertEquals(orderNo, ((TextView) row.findViewById(R.id.tv_order_number)).getText().toString());

        // The first cancel press is dismissed with the dialog's cancel button; the count still
        // reading 2 shows nothing was cancelled.
        row.findViewById(R.id.btn_order_cancel).performClick();
        assertEquals("您确定要取消订单吗？", dialogText());
        dialogClick(R.id.btn_cancel);
        assertEquals("未支付(2)", text(orders, R.id.tv_shopping_order_obligation));

        // The same row view is reused because nothing reloaded after the dismissed dialog; this
        // time the confirm button goes ahead with the cancel.
        row.findViewById(R.id.btn_order_cancel).performClick();
        dialogClick(R.id.btn_ok);
        // Both titles must change, which shows the cancel reloads the cancelled and unpaid lists
        // and not only the row's own tab.
        waitUntil(() -> "已取消(1)".equals(text(orders, R.id.tv_shopping_order_cancel))
                && "未支付(1)".equals(text(orders, R.id.tv_shopping_order_obligation)));
        assertEquals("已支付(0)", text(orders, R.id.tv_shopping_order_pay));
        // The all tab still counts 2 because a cancelled order stays in it.
        assertEquals("全部(2)", text(orders, R.id.tv_shopping_order_all));
        assertEquals(1, unpaid.getAdapter().getCount() - 1);

        click(orders, R.id.tv_shopping_order_cancel);
        ListView cancelled = list(orders, R.id.tv_shopping_order_cancel);
        // More than one child means at least one order row has been laid out besides the footer.
        waitUntil(() -> cancelled.getChildCount() > 1);
        assertEquals(orderNo, ((TextView) cancelled.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("订单取消", ((TextView) cancelled.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());

        // The cancelled order's details hide the bottom bar, which the unpaid order's details in
        // OrderDetailsTest show.
        OrderDetailsActivity details = OrderDetailsTest.details(orders, R.id.tv_shopping_order_cancel);
        assertEquals(orderNo, text(details, R.id.tv_order_number));
        assertEquals("订单取消", text(details, R.id.tv_order_status));
        assertEquals(View.GONE, details.findViewById(R.id.rl_bottom).getVisibility());
    }

    @Test
    public void cancelFromAllOrdersReloadsEveryList() {
        HomeActivity home = home();
        checkout(home);
        MyOrderActivity orders = myOrders(home);
        // Opening the all tab first makes its list load before it is read.
        click(orders, R.id.tv_shopping_order_all);
        ListView all = list(orders, R.id.tv_shopping_order_all);
        waitUntil(() -> all.getChildCount() > 1);
        all.getChildAt(0).findViewById(R.id.btn_order_cancel).performClick();
        dialogClick(R.id.btn_ok);
        waitUntil(() -> "已取消(1)".equals(text(orders, R.id.tv_shopping_order_cancel))
                && "未支付(0)".equals(text(orders, R.id.tv_shopping_order_obligation)));
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // The row in the all tab keeps its place but its status changes after the reload, and its
        // unpaid button area is then hidden.
        waitUntil(() -> "订单取消".equals(((TextView) all.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString()));
        assertEquals(View.GONE, all.getChildAt(0).findViewById(R.id.ll_no_pay).getVisibility());
    }

    @Test
    public void payNowOpensPaymentOfThatOrder() {
        HomeActivity home = home();
        String orderNo = checkout(home).getIntent().getStringExtra("outTradeNo");
        MyOrderActivity orders = myOrders(home);
        // Row 0 is the only order, the one just checked out.
        list(orders, R.id.tv_shopping_order_obligation).getChildAt(0).findViewById(R.id.btn_pay_now).performClick();
        PayActivity pay = next();
        assertEquals(orderNo, pay.getIntent().getStringExtra("outTradeNo"));
        // The payment screen shows the amount formatted without a space after ¥.
        assertEquals("¥12.00", text(pay, R.id.tv_pay_amont));
    }

    @Test
    public void serviceOrdersOpenTheirPageWithTheSession() throws Exception {
        MyOrderActivity orders = myOrders(home());
        click(orders, R.id.ll_order_service);
        click(orders, R.id.rl_group_buy);
        // The web page is only requested by an intent; the test reads that intent from the shadow
        // application instead of running the activity.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        User user = UserManager.requireUser();
        // The URL carries the logged-in user's session id, user id and phone as query parameters.
        assertEquals("https://mall.example/order/myorder.html?sessionId=" + user.getSessionId() + "&userId=" + user.getId()
                + "&mobile=" + PHONE, web.getStringExtra("url"));
        // Without this check, a user with an empty session id would still match the URL built from
        // it.
        assertFalse(user.getSessionId().isEmpty());
    }

    @Test
    public void leavingWhileTheListsLoadLetsThemLoadNextTime() {
        HomeActivity home = home();
        checkout(home);
        // Login already happened during checkout, so the 我的 tab opens without a login screen; the
        // order screen's intent is taken by hand rather than through myOrders, which would run the
        // screen all the way up.
        click(home, R.id.home_tab5);
        GridView grid = (GridView) home.getFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab5))
                .getView().findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // created and started only: the lists' requests are out and nothing has answered yet
        ActivityController<MyOrderActivity> left = Robolectric.buildActivity(MyOrderActivity.class, intent).create().start();
        // Both the unpaid and the all lists report a request in flight at this point.
        assertTrue(OrderManager.getInstance().isNoPayLoading() && OrderManager.getInstance().isAllLoading());
        // Stopping and destroying before any answer, then settling, lets those answers arrive with
        // no screen to show them.
        left.stop().destroy();
        settle();

        // A new screen from the same intent must still reach every count, so the requests left
        // over from the destroyed screen must not keep these lists from loading.
        MyOrderActivity orders = (MyOrderActivity) open(intent);
        waitUntil(() -> "未支付(1)".equals(text(orders, R.id.tv_shopping_order_obligation))
                && "已支付(0)".equals(text(orders, R.id.tv_shopping_order_pay))
                && "已取消(0)".equals(text(orders, R.id.tv_shopping_order_cancel))
                && "全部(1)".equals(text(orders, R.id.tv_shopping_order_all)));
    }

    @Test
    public void listsLoadAgainAfterTheyWereAskedForWithoutAUser() throws Exception {
        HomeActivity home = home();
        checkout(home);
        User user = UserManager.requireUser();
        // Clearing the user makes the opening and the pull to refresh below ask for lists with no
        // session.
        UserManager.clearUser();
        // The screen is opened directly rather than through 我的, which would ask for a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        MyOrderActivity none = (MyOrderActivity) open(intent);
        ((MSRefreshView) list(none, R.id.tv_shopping_order_obligation).getParent()).onRefresh();
        settle();
        none.finish();

        // After the same user is restored, a new screen must load the one order into both the
        // unpaid and the all tabs.
        UserManager.saveUser(user);
        MyOrderActivity orders = (MyOrderActivity) open(intent);
        waitUntil(() -> "未支付(1)".equals(text(orders, R.id.tv_shopping_order_obligation))
                && "全部(1)".equals(text(orders, R.id.tv_shopping_order_all)));
        assertEquals(1, list(orders, R.id.tv_shopping_order_obligation).getAdapter().getCount() - 1);
    }

    /** A fling that comes to rest on the last row. */
    static void scrollToEnd(ListView list) {
        // getCount includes the footer, so count minus 2 is the last order row; with 5 orders and
        // a footer, position 4 is selected.
        list.setSelection(list.getCount() - 2);
        // Measuring and laying out at the list's current size applies the selection, so the
        // children and the visible positions reflect the new scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // reportScrollStateChange is not public, so it is reached by reflection; reporting a fling
        // first makes the idle report a change of state, as at the end of a real fling.
        ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange",
                ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_FLING));
        ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange",
                ClassParameter.from(int.class, AbsListView.OnScrollListener.SCROLL_STATE_IDLE));
    }
}
