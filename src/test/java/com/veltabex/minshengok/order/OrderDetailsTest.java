/*
 * Checks the order details screen that is opened from a row of the order list, for an unpaid order
 * and for a paid one. details() is shared with MyOrdersTest and opens the first row's details in a
 * given tab. The paid test pays through payWithBoundCard, returns to the order list, and follows
 * the details on into the logistics screen.
 */
package com.veltabex.minshengok.order;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.order.activity.LogisticsInfoActivity;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.order.activity.OrderDetailsActivity;
import com.veltabex.minshengok.pay.PayActivity;
import com.veltabex.framework.util.TimeFormat;

import org.junit.Test;

import cn.soltafen.community.sale.R;

public class OrderDetailsTest extends OrderAppTest {

    /** Taps the first row's picture in a tab of 商品订单; returns the details it opens. */
    static OrderDetailsActivity details(MyOrderActivity orders, int tab) {
        ListView list = list(orders, tab);
        // More than one child means an order row is there besides the footer.
        waitUntil(() -> list.getChildCount() > 1);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.order_shop_recyclerview)).getChildAt(0).performClick();
        OrderDetailsActivity details = next();
        // The name is filled in only once the details have loaded, so waiting on it waits for the
        // load.
        waitUntil(() -> !text(details, R.id.tv_order_name).isEmpty());
        return details;
    }

    @Test
    public void unpaidOrderShowsItsDetailsAndPaysFromThere() {
        HomeActivity home = home();
        String orderNo = checkout(home).getIntent().getStringExtra("outTradeNo");
        OrderDetailsActivity details = details(myOrders(home), R.id.tv_shopping_order_obligation);
        assertEquals("张三", text(details, R.id.tv_order_name));
        assertEquals(PHONE, text(details, R.id.tv_order_phone));
        assertEquals("北京市北京市朝阳区朝阳门外大街8号院3号楼", text(details, R.id.tv_receive_address));
        assertEquals(orderNo, text(details, R.id.tv_order_number));
        assertEquals("未支付", text(details, R.id.tv_order_status));
        // Only the first ten characters of the formatted times are compared, so the order time and
        // the current time need only agree on that prefix.
        assertEquals(TimeFormat.format(System.currentTimeMillis()).substring(0, 10), text(details, R.id.tv_order_time).substring(0, 10));
        assertEquals("送货上门", text(details, R.id.tv_order_dispatching_mode));
        ListView items = (ListView) details.findViewById(R.id.order_details_pic_lv);
        assertEquals(1, items.getCount());
        assertEquals("x1", ((TextView) items.getChildAt(0).findViewById(R.id.tv_pro_num)).getText().toString());
        // Details show amounts with a space after ¥, unlike the payment screen; the product money
        // and the order amount differ.
        assertEquals("¥ 6.50", text(details, R.id.tv_order_product_money));
        assertEquals("¥ 12.00", text(details, R.id.tv_order_amount));
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("1", text(details, R.id.tv_total_num));
        // The logistics row is hidden for an unpaid order; the paid test below opens it.
        assertEquals(View.GONE, details.findViewById(R.id.rl_order_check_logistics).getVisibility());

        click(details, R.id.tv_pay_now);
        PayActivity pay = next();
        assertEquals(orderNo, pay.getIntent().getStringExtra("outTradeNo"));
        assertEquals("¥12.00", text(pay, R.id.tv_pay_amont));
    }

    @Test
    public void paidOrderShowsItsSubOrderAndLogistics() {
        HomeActivity home = home();
        PayActivity pay = checkout(home);
        String orderNo = pay.getIntent().getStringExtra("outTradeNo");
        click(payWithBoundCard(pay), R.id.bt_pay_next);
        // The result screen's next button leads straight to the order list.
        MyOrderActivity orders = next();
        click(orders, R.id.tv_shopping_order_pay);
        OrderDetailsActivity details = details(orders, R.id.tv_shopping_order_pay);
        // The paid tab shows a sub-order, numbered with _1 after the order number.
        assertEquals(orderNo + "_1", text(details, R.id.tv_order_number));
        assertEquals("已支付-待发货", text(details, R.id.tv_order_status));
        assertEquals("张三", text(details, R.id.tv_order_name));
        assertEquals("¥ 12.00", text(details, R.id.tv_order_amount));
        assertEquals(View.GONE, details.findViewById(R.id.rl_bottom).getVisibility());

        click(details, R.id.rl_order_check_logistics);
        LogisticsInfoActivity logistics = next();
        waitUntil(() -> !text(logistics, R.id.tv_logistics_company).isEmpty());
        assertEquals("民生OK配送", text(logistics, R.id.tv_logistics_company));
        // The tracking number is YT, then the order number's digits, then 1; an order number A12B3
        // would give YT1231.
        assertEquals("YT" + orderNo.replaceAll("\\D", "") + "1", text(logistics, R.id.tv_logistics_num));
        assertEquals("未签收", text(logistics, R.id.tv_logistics_status));
        ListView log = (ListView) logistics.findViewById(R.id.lv_logistics_info);
        assertEquals(1, log.getCount());
        // The order info list fills later than the company text, so it is waited for separately.
        waitUntil(() -> ((ListView) logistics.findViewById(R.id.lv_logistics_order_info)).getCount() == 1);
    }
}
