/*
 * Tests the in-app web page screen and the JavaScript bridge its WebView exposes to scripts as
 * msok. Pages are opened through WebViewLauncher, and the WebView is reached through the fragment
 * in webview_container. js runs each bridge method on its own thread, as a page's script would
 * call it. answer keeps the main looper running until that call returns, so methods that wait on a
 * dialog, a login or a pay screen can finish. opened takes the next started intent off the queue
 * and reduces it to a short string for the asserts.
 */
package com.veltabex.minshengok.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;
import com.veltabex.framework.ViewIds;
import com.veltabex.minshengok.AppTest;
import com.veltabex.minshengok.accounts.AccountActivity;
import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.index.fragments.LifeWebViewFragment;
import com.veltabex.minshengok.pay.PayActivity;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import cn.soltafen.community.sale.R;

/** A web page in WebViewActivity, its links, and the JS bridge "msok" its scripts call. */
public class WebViewJobsTest extends AppTest {

    static WebViewActivity openPage(Activity from, String url) {
        WebViewLauncher.openWebView(url, from);
        // The launcher starts the activity itself; next returns the one it started.
        return next();
    }

    static DefaultWebViewFragment fragment(WebViewActivity page) {
        return (DefaultWebViewFragment) page.getFragmentManager().findFragmentById(R.id.webview_container);
    }

    static AppWebView webView(WebViewActivity page) {
        return fragment(page).mRefreshWebview.getWebView();
    }

    static JsBridge bridge(WebViewActivity page) {
        // The object registered on the page's WebView under "msok", cast to the bridge type.
        return (JsBridge) shadowOf(webView(page)).getJavascriptInterface("msok");
    }

    /** A bridge function called on a thread of its own, as the page's JavaScript calls it. */
    static <T> FutureTask<T> js(Callable<T> function) {
        FutureTask<T> call = new FutureTask<T>(function);
        // The separate thread keeps the main looper free, so a bridge method that waits for work
        // on the main thread cannot block the test while waitUntil runs that work.
        new Thread(call, "JavaBridge").start();
        return call;
    }

    /** What the page gets back, once the app has answered (the main looper runs meanwhile). */
    static <T> T answer(FutureTask<T> call) throws Exception {
        waitUntil(call::isDone);
        // Once done, get returns the method's value or rethrows its exception wrapped in an
        // ExecutionException.
        return call.get();
    }

    static String opened() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent reads as action and data, such as ACTION_VIEW followed by a tel: URI.
        // An explicit one reads as its class name, with everything up to the last dot removed,
        // plus the select_tab_index extra (0 if absent), such as "HomeActivity" and a tab id.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData()
                : intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getIntExtra("select_tab_index", 0);
    }

    @Test
    public void openWebViewShowsThePageAndItsTelAndNativeLinksDoWhatTheClientSays() {
        HomeActivity home = startToHome();
        WebViewActivity page = openPage(home, "http://promo.app.example/page/o2o/notice1.html");
        AppWebView view = webView(page);
        assertEquals("http://promo.app.example/page/o2o/notice1.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fragment(page).rlTitle.getVisibility());
        // The chrome client's title callback is called directly, as the page would report its
        // title, and the fragment shows it in the title bar.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "开业公告");
        assertEquals("开业公告", fragment(page).tvWebviewTitle.getText().toString());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A tel: link is taken over (true) and handed to the system as ACTION_VIEW with the same
        // URI.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4008895533"));
        assertEquals(Intent.ACTION_VIEW + " tel:4008895533", opened());
        // The nativeFunction query parameter picks a home tab: shopping opens tab 3 and earn opens
        // tab 2, and the page itself is not loaded.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://shop.example/index.html?nativeFunction=shopping"));
        assertEquals("HomeActivity " + R.id.home_tab3, opened());
        assertTrue(client.shouldOverrideUrlLoading(view, "http://shop.example/index.html?nativeFunction=earn"));
        assertEquals("HomeActivity " + R.id.home_tab2, opened());
        // The link to promo.app.example loads inside the WebView (false), while the link to
        // elsewhere.test is passed out as ACTION_VIEW.
        assertFalse(client.shouldOverrideUrlLoading(view, "http://promo.app.example/page/o2o/notice3.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://elsewhere.test/page.html"));
        assertEquals(Intent.ACTION_VIEW + " http://elsewhere.test/page.html", opened());
        assertFalse(view.getSettings().getAllowFileAccess());

        // The back-home view opens HomeActivity on tab 1, and the back view finishes the page.
        fragment(page).tvBackHome.performClick();
        assertEquals("HomeActivity " + R.id.home_tab1, opened());
        fragment(page).back.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeShowsLoadingAndTipsLocatesAndTakesTheChosenCityToTheLifeTab() throws Exception {
        HomeActivity home = startToHome();
        click(home, R.id.home_tab4);
        LifeWebViewFragment life = (LifeWebViewFragment) home.getFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.home_tab4));
        life.getView().findViewById(R.id.tv_mall_cat).performClick();
        WebViewActivity page = next();
        JsBridge msok = bridge(page);

        // This is the dialog already recorded when the page opened; the bridge's loading dialog
        // must be a different object.
        Dialog pageLoading = ShadowDialog.getLatestDialog();
        answer(js(() -> {
            msok.showLoading();
            return null;
        }));
        settle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(pageLoading, loading);
        assertTrue(loading.isShowing());
        answer(js(() -> {
            msok.dismissLoading();
            return null;
        }));
        settle();
        assertFalse(loading.isShowing());

        FutureTask<Object> tip = js(() -> {
            msok.showTip("{\"parameters\":{\"title\":\"提示\",\"content\":\"领取成功\"}}");
            return "closed";
        });
        // The tip is shown from the bridge thread, so the test waits for a dialog other than the
        // loading one rather than for a fixed time.
        waitUntil(() -> ShadowDialog.getLatestDialog() != loading);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("领取成功", ((TextView) dialog.findViewById(ViewIds.dialog_content)).getText().toString());
        // showTip holds the bridge thread until the dialog is closed, so the call is still running
        // while the dialog shows and returns only after OK.
        assertFalse(tip.isDone());
        dialog.findViewById(ViewIds.dialog_ok).performClick();
        assertEquals("closed", answer(tip));

        FutureTask<String> location = js(msok::getLocation);
        // The fix is supplied only after getLocation has started, so the call must wait for it;
        // its JSON returns latitude and longitude as strings with the same digits.
        setLocation(39.9219, 116.4551, "北京市", "110105");
        JSONObject here = new JSONObject(answer(location));
        assertEquals("010", here.getString("cityCode"));
        assertEquals("39.9219", here.getString("latitude"));
        assertEquals("116.4551", here.getString("longitude"));
        assertEquals("110105", here.getString("adCode"));
        FutureTask<String> again = js(msok::relocate);
        settle();
        setLocation(39.9834, 116.3105, "北京市", "110108");
        // relocate answers with the second fix's adCode, not the first one's.
        assertEquals("110108", new JSONObject(answer(again)).getString("adCode"));

        answer(js(() -> {
            msok.selectCity("021", "上海市");
            return null;
        }));
        settle();
        assertTrue(page.isFinishing());
        // Choosing a city finishes the page and reloads the life tab's WebView with that citycode,
        // latitude and longitude of zero written to six decimals, and the city name as the tab's
        // label.
        assertEquals("http://life.example/index.html?citycode=021&latitude=0.000000&longitude=0.000000",
                shadowOf(((RefreshWebView) life.getView().findViewById(R.id.rl_webview_container)).getWebView()).getLastLoadedUrl());
        assertEquals("上海市", ((TextView) life.getView().findViewById(R.id.tv_mall_cat)).getText().toString());
    }

    @Test
    public void bridgeLogsInChecksOutAndPaysByCardAndUnionPay() throws Exception {
        HomeActivity home = startToHome();
        WebViewActivity page = openPage(home, "http://mall.example/page/o2o/productList.html?shop=1001&sale=CS01");
        JsBridge msok = bridge(page);

        // a login the user gives up: the page hears of no user
        FutureTask<String> cancelled = js(msok::login);
        // peekNextStartedActivity leaves the intent in the queue, so it can still be taken right
        // after.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        login.get().findViewById(R.id.iv_login_close).performClick();
        login.pause().stop().destroy();
        assertEquals("{}", answer(cancelled));

        FutureTask<String> user = js(msok::login);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        logIn(next(), PHONE, PASSWORD);
        // After a real login the answer carries the logged-in user's id and mobile, matching
        // UserManager.
        JSONObject json = new JSONObject(answer(user));
        assertEquals(UserManager.getUser().getId(), json.getString("userId"));
        assertEquals(PHONE, json.getString("mobile"));
        assertEquals(UserManager.getUser().getSessionId(), answer(js(msok::getSessionId)));
        assertEquals(UserManager.getUser().getId(), answer(js(msok::getUserId)));

        // card pay: the pay screen left without paying answers "3"
        FutureTask<String> card = js(() -> msok.pay("1", "1", "T20240101", PHONE, "12.50", "110101199001011234",
                "张三", "M01", PHONE));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayActivity pay = next();
        assertEquals("T20240101", pay.getIntent().getStringExtra("outTradeNo"));
        // Leaving the pay screen without paying makes the bridge answer with payResult "3" and the
        // trade number as payCode.
        pay.onBackPressed();
        JSONObject paid = new JSONObject(answer(card));
        assertEquals("T20240101", paid.getString("payCode"));
        assertEquals("3", paid.getString("payResult"));

        // UnionPay through its billing stand-in, which answers unpaid
        FutureTask<String> union = js(() -> msok.unionPay("201901010001"));
        // A one-element array lets the lambda keep a result; each pass drains every pending
        // for-result start and keeps the last one with UnionPay's request code.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            for (ShadowActivity.IntentForResult r; (r = shadowOf(page).getNextStartedActivityForResult()) != null; ) {
                started[0] = r.requestCode == UPPayAssistEx.REQUEST_CODE ? r : started[0];
            }
            return started[0] != null;
        });
        ShadowActivity.IntentForResult request = started[0];
        assertEquals("201901010001", request.intent.getStringExtra("orderInfo"));
        Activity unionPay = open(request.intent);
        // The UnionPay activity runs from the request intent, and its result code and data are
        // delivered back to the page as the answer to that request.
        shadowOf(page).receiveResult(request.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
        JSONObject unpaid = new JSONObject(answer(union));
        assertEquals("failed", unpaid.getString("payStatus"));
        assertEquals("支付失败", unpaid.getString("payMessage"));

        // checkout of the page's products: the order is split and the account screen takes over
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        answer(js(() -> {
            // The parameters are parallel arrays, one entry per product; the account screen gets
            // product numbers and counts joined by commas in array order, such as "100003,300001"
            // and "2,1".
            msok.checkout("{\"parameters\":{\"productNos\":[\"100003\",\"300001\"],\"productNums\":[\"2\",\"1\"],"
                    + "\"activityNos\":[\"A100003\",\"A300001\"],\"communityShopIds\":[\"1001\",\"1001\"],"
                    + "\"communitySaleIds\":[\"CS01\",\"CS01\"]}}");
            return null;
        }));
        waitUntil(page::isFinishing);
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("100003,300001", account.getStringExtra("productnos"));
        assertEquals("2,1", account.getStringExtra("productnums"));
    }
}
