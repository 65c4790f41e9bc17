/*
 * Pays a group-buy order through UnionPay from the service orders page. The bridge's unionPay runs
 * on its own thread while the test waits for the start request that carries
 * UPPayAssistEx.REQUEST_CODE, then hands the UnionPay screen's result back to the page so that the
 * pending call returns its JSON. The same bridge is used twice: it answers failed first and, after
 * UPPayAssistEx.setPaid(true), true.
 */
package com.veltabex.minshengok.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.veltabex.minshengok.order.OrderAppTest;
import com.veltabex.minshengok.order.activity.MyOrderActivity;
import com.veltabex.minshengok.webview.JsBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import cn.soltafen.community.sale.R;

/** The service orders' page pays a group-buy order through UnionPay, from the JS bridge. */
public class UnionPayTest extends OrderAppTest {

    /** The page's msok.unionPay, on the page's thread; UnionPay's screen answers to the page's screen. */
    static String unionPay(Activity page, JsBridge bridge) throws Exception {
        FutureTask<String> answer = new FutureTask<String>(() -> bridge.unionPay("TN0001"));
        new Thread(answer).start();
        ShadowActivity.IntentForResult request;
        // The page may start other activities for a result first; the loop drops each request
        // whose code is not UnionPay's.
        do {
            waitUntil(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
            request = shadowOf(page).getNextStartedActivityForResult();
        } while (request.requestCode != UPPayAssistEx.REQUEST_CODE);
        assertEquals("TN0001", request.intent.getStringExtra("orderInfo"));
        Activity unionPay = next();
        // Handing the UnionPay screen's result to the page is what lets the blocked bridge call
        // return.
        shadowOf(page).receiveResult(request.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        return answer.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void unpaidThenPaidComesBackToThePage() throws Exception {
        MyOrderActivity orders = myOrders(home());
        click(orders, R.id.ll_order_service);
        click(orders, R.id.rl_group_buy);
        Activity page = next();
        settle();
        JsBridge bridge = (JsBridge) shadowOf(PayInsuranceTest.webView(page.getWindow().getDecorView())).getJavascriptInterface("msok");

        assertEquals("{\"payStatus\":\"failed\",\"payMessage\":\"支付失败\"}", unionPay(page, bridge));
        UPPayAssistEx.setPaid(true);
        assertEquals("{\"payStatus\":\"true\",\"payMessage\":\"支付成功\"}", unionPay(page, bridge));
    }
}
