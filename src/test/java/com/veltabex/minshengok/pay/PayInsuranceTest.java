/*
 * Drives the insurance payment from the web page to the native pay screens and back. insurancePage
 * walks from home through login to the policy grid's third entry and pulls the WebView's msok
 * bridge object. payPolicy calls the bridge's pay on its own thread, so the call can block while
 * the test taps through the next started activities in turn. The returned FutureTask holds what
 * the page finally receives: JSON with the order code and a payResult of "1" after paying or "3"
 * after backing out.
 */
package com.veltabex.minshengok.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.order.OrderAppTest;
import com.veltabex.minshengok.webview.JsBridge;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import cn.soltafen.community.sale.R;
import server.ApiServer;

/** The insurance pages pay through the JS bridge with source "1": the page gives the holder, ID and phone. */
public class PayInsuranceTest extends OrderAppTest {

    /** Home → 我的 (logging in) → 我的保单: the insurance page's JS bridge. */
    static JsBridge insurancePage() {
        HomeActivity home = home();
        click(home, R.id.home_tab5);
        logIn(next(), PHONE, PASSWORD);
        // The tab's fragment is looked up by its resource id turned into a string tag, which is
        // how the test reaches the grid that the tab shows.
        GridView grid = (GridView) home.getFragmentManager().findFragmentByTag(String.valueOf(R.id.home_tab5))
                .getView().findViewById(R.id.gridview);
        // The grid fills only after the logged-in data loads, so position 2 must exist before the
        // click, which passes 2 as both position and row id.
        waitUntil(() -> grid.getCount() > 2);
        grid.performItemClick(null, 2, 2);
        Activity page = next();
        // The page is settled first so its WebView and bridge are in place before the view tree is
        // searched.
        settle();
        return (JsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("msok");
    }

    /**
     * Depth-first search of the view tree, returning the first WebView in child order, or null
     * when there is none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test comes first, so a leaf that is not a ViewGroup skips the loop and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The page's msok.pay for a policy of 35.00, answered on the page's own thread. */
    static FutureTask<String> payPolicy(JsBridge bridge) {
        // pay does not return until the native screens finish, so it runs off the test thread; on
        // the test thread the test would stall before it could drive PayActivity. The ID number,
        // holder and phone passed here are what the new-card panel later shows.
        FutureTask<String> answer = new FutureTask<String>(() -> bridge.pay("1", "0", "BX0001", "insurance", "35.00",
                "110101199001011234", "张三", "M001", PHONE));
        new Thread(answer).start();
        return answer;
    }

    @Test
    public void storedCardSmsThenUnpaidThenPaidAnswersThePage() throws Exception {
        FutureTask<String> answer = payPolicy(insurancePage());
        PayActivity pay = next();
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        assertEquals("¥35.00", text(pay, R.id.tv_pay_amont));
        ListView cards = (ListView) pay.findViewById(R.id.mycard_list);
        assertEquals("5678 借记卡", PayTest.rowText(cards, 0, R.id.item_bank_card_code_text));
        // "[0] []" means stored card row 0 is selected and no bank in the add-card list is, so the
        // pay button opens the bound-card screen.
        assertEquals("[0] []", PayTest.checked(cards) + " " + PayTest.checked((ListView) pay.findViewById(R.id.lv_addcard_list)));
        click(pay, R.id.btn_pay_order);

        BingdingPayActivity card = next();
        click(card, R.id.paycard_verify_btn);
        waitUntil(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> "59秒".equals(text(card, R.id.paycard_verify_btn)));
        type(card, R.id.bind_sms_edt, ApiServer.smsCode(PHONE));
        click(card, R.id.btn_pay);
        // Before setPaid the bank's answer comes back as a dialog; dismissing it leaves the card
        // screen open and the bridge call still pending.
        waitUntil(() -> "支付未完成：银行支付通道未开通，未扣款".equals(dialogText()));
        dialogClick(R.id.dialog_ok);
        assertFalse(card.isFinishing());
        assertFalse(answer.isDone());

        // After setPaid(true) the same tap, with the typed code still in place, reaches the result
        // screen.
        ApiServer.setPaid(true);
        click(card, R.id.btn_pay);
        PayResultActivity result = next();
        assertEquals("您已成功支付35.00元", text(result, R.id.pay_res_tip));
        assertEquals(View.GONE, result.findViewById(R.id.ll_btn_box).getVisibility());
        click(result, R.id.btn_ok);
        // The pending call returns only after OK on the result screen; the 5-second timeout turns
        // a hang into a failure.
        assertEquals("{\"payCode\":\"BX0001\",\"payResult\":\"1\"}", answer.get(5, TimeUnit.SECONDS));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void newCardPanelTakesTheHolderFromThePageAndTheBranchProvince() throws Exception {
        FutureTask<String> answer = payPolicy(insurancePage());
        PayActivity pay = next();
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        ((ListView) pay.findViewById(R.id.lv_addcard_list)).performItemClick(null, 1, 1);
        click(pay, R.id.btn_pay_order);

        NewCardPayActivity card = next();
        // For an insurance payment the insurance panel replaces the debit/credit tabs and is
        // prefilled from the bridge's arguments.
        assertEquals(View.VISIBLE, card.findViewById(R.id.include_layout_insurance).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tab_box).getVisibility());
        assertEquals("张三", text(card, R.id.paycard_insurance_name));
        assertEquals("110101199001011234", text(card, R.id.paycard_insurance_id_no));
        assertEquals(PHONE, text(card, R.id.paycard_insurance_phone));
        type(card, R.id.paycard_insurancecard_no, "6222020200112233445");

        click(card, R.id.btn_paycard_bank_province);
        Activity areas = next();
        ListView list = (ListView) areas.findViewById(R.id.lv_address);
        waitUntil(() -> list.getCount() > 2);
        // Tapping a province reloads the same list with its cities, so the test waits for the city
        // at row 1 before tapping it; choosing a city closes the picker and writes "province,city"
        // into the form.
        assertEquals("广东省", list.getItemAtPosition(2));
        list.performItemClick(null, 2, 2);
        waitUntil(() -> "深圳市".equals(list.getItemAtPosition(1)));
        list.performItemClick(null, 1, 1);
        assertTrue(areas.isFinishing());
        assertEquals("广东省,深圳市", text(card, R.id.et_paycard_bank_province));

        click(card, R.id.paycard_insurance_sms_btn);
        waitUntil(() -> "59秒".equals(text(card, R.id.paycard_insurance_sms_btn)));
        type(card, R.id.paycard_insurance_sms, ApiServer.smsCode(PHONE));
        ApiServer.setPaid(true);
        click(card, R.id.paycard_finish_btn);
        PayResultActivity result = next();
        click(result, R.id.btn_ok);
        assertEquals("{\"payCode\":\"BX0001\",\"payResult\":\"1\"}", answer.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void backingOutOfThePaymentScreenAnswersThePage() throws Exception {
        FutureTask<String> answer = payPolicy(insurancePage());
        PayActivity pay = next();
        // Backing out here answers the page with payResult "3" without reaching any card screen.
        click(pay, R.id.title_back);
        assertEquals("{\"payCode\":\"BX0001\",\"payResult\":\"3\"}", answer.get(5, TimeUnit.SECONDS));
        assertTrue(pay.isFinishing());
    }
}
