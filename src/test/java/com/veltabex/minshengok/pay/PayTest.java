/*
 * Checks the order payment screen and the bound-card path against the test server: the amount and
 * both bank lists, the rule that only one radio button across the two lists is on, the SMS
 * countdown, the unpaid answer that keeps the form, and a paid order moving from the unpaid tab to
 * the paid tab in My Orders. rowText and checked build a fresh row from the adapter for each
 * position, so they read rows even when the list has not laid them out.
 */
package com.veltabex.minshengok.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.order.OrderAppTest;
import com.veltabex.minshengok.order.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;
import server.ApiServer;

public class PayTest extends OrderAppTest {

    @Test
    public void amountBoundCardAndBanksOneChoiceAtATime() {
        PayActivity pay = checkout(home());
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        assertEquals("¥12.00", text(pay, R.id.tv_pay_amont));
        ListView cards = (ListView) pay.findViewById(R.id.mycard_list);
        ListView banks = (ListView) pay.findViewById(R.id.lv_addcard_list);
        assertEquals(1, cards.getCount());
        assertEquals("中国民生银行", rowText(cards, 0, R.id.item_bank_name_text));
        assertEquals("5678 借记卡", rowText(cards, 0, R.id.item_bank_card_code_text));
        // 16 rows in the add-card list, with the bank used by the new-card tests at row 1.
        assertEquals(16, banks.getCount());
        assertEquals("中国工商银行", rowText(banks, 1, R.id.item_bank_name_text));
        assertEquals("[0] []", checked(cards) + " " + checked(banks));

        // Selecting a bank clears the stored card, and selecting the card clears the bank, so the
        // two lists keep one choice between them.
        banks.performItemClick(null, 1, 1);
        assertEquals("[] [1]", checked(cards) + " " + checked(banks));
        cards.performItemClick(null, 0, 0);
        assertEquals("[0] []", checked(cards) + " " + checked(banks));
    }

    @Test
    public void boundCardSmsCountdownAndTheUnpaidAnswerKeepsTheForm() {
        PayActivity pay = checkout(home());
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        click(pay, R.id.btn_pay_order);
        BingdingPayActivity card = next();
        // The bound card's phone is shown masked, with the middle four digits hidden.
        assertEquals("138****8000", text(card, R.id.bind_phone_tv));
        click(card, R.id.btn_pay);
        assertEquals("请输入短信验证码！", ShadowToast.getTextOfLatestToast());
        click(card, R.id.paycard_verify_btn);
        waitUntil(() -> "59秒".equals(text(card, R.id.paycard_verify_btn)));
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        // While the countdown runs, the send button cannot be clicked, so a second request cannot
        // be fired.
        assertFalse(card.findViewById(R.id.paycard_verify_btn).isClickable());

        type(card, R.id.bind_sms_edt, ApiServer.smsCode(PHONE));
        click(card, R.id.btn_pay);
        waitUntil(() -> "支付未完成：银行支付通道未开通，未扣款".equals(dialogText()));
        dialogClick(R.id.dialog_ok);
        assertFalse(card.isFinishing());
        // No activity was started and the typed code is still there, so the unpaid answer neither
        // opens the result screen nor clears the form.
        assertEquals(null, shadowOf(card).getNextStartedActivity());
        assertEquals(ApiServer.smsCode(PHONE), text(card, R.id.bind_sms_edt));
    }

    @Test
    public void paidAnswerShowsSuccessAndTheOrderListsShowTheOrderPaid() {
        HomeActivity home = home();
        // The order number is kept to match against the row in the paid list later.
        String orderNo = checkout(home).getIntent().getStringExtra("outTradeNo");
        MyOrderActivity orders = myOrders(home);
        ListView unpaid = list(orders, R.id.tv_shopping_order_obligation);
        // Payment starts again from the first row of the unpaid tab, not from checkout.
        unpaid.getChildAt(0).findViewById(R.id.btn_pay_now).performClick();
        PayResultActivity result = payWithBoundCard((PayActivity) next());
        assertEquals("支付成功", text(result, R.id.title_text));
        assertEquals("您已成功支付12.00元", text(result, R.id.pay_res_tip));

        // The tab counters update once the payment is recorded: paid goes to 1 and unpaid to 0.
        waitUntil(() -> "已支付(1)".equals(text(orders, R.id.tv_shopping_order_pay))
                && "未支付(0)".equals(text(orders, R.id.tv_shopping_order_obligation)));
        assertEquals("全部(1)", text(orders, R.id.tv_shopping_order_all));
        click(orders, R.id.tv_shopping_order_pay);
        ListView paid = list(orders, R.id.tv_shopping_order_pay);
        waitUntil(() -> paid.getChildCount() > 1);
        // The paid row shows the order number with "_1" appended.
        assertEquals(orderNo + "_1", ((TextView) paid.getChildAt(0).findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("已支付-待发货", ((TextView) paid.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());

        click(result, R.id.bt_pay_next);
        assertTrue(next() instanceof MyOrderActivity);
    }

    static String rowText(ListView list, int position, int id) {
        // getView with a null convertView inflates a new row each call, so nothing depends on
        // which rows are on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** The positions whose radio button is on, as the list draws them. */
    static String checked(ListView list) {
        StringBuilder on = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            if (((RadioButton) list.getAdapter().getView(i, null, list).findViewById(R.id.item_bank_checkbox)).isChecked()) {
                // A comma goes before every position but the first, so positions 0 and 2 give
                // "[0,2]", and none gives "[]".
                on.append(on.length() == 0 ? "" : ",").append(i);
            }
        }
        return "[" + on + "]";
    }
}
