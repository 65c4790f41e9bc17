/*
 * Covers paying an order with a card that is not yet bound. newCard goes from checkout to the
 * new-card form for the bank at row 1. pickId fills the ID-type screen and hands its result to the
 * form with receiveResult, because under Robolectric a started activity's result does not reach
 * the caller unless it is handed back. The tests fill the debit or the credit panel, request an
 * SMS code from the test server and pay after setPaid(true); the debit test also shows that the
 * form refuses to submit without a code or with the agreement unticked.
 */
package com.veltabex.minshengok.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.veltabex.minshengok.order.OrderAppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.soltafen.community.sale.R;
import server.ApiServer;

public class PayNewCardTest extends OrderAppTest {

    /** A new order's payment screen → 中国工商银行 (debit and credit) → 确认支付. */
    static NewCardPayActivity newCard() {
        PayActivity pay = checkout(home());
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        ListView banks = (ListView) pay.findViewById(R.id.lv_addcard_list);
        banks.performItemClick(null, 1, 1);
        click(pay, R.id.btn_pay_order);
        NewCardPayActivity card = next();
        assertEquals("中国工商银行", text(card, R.id.paycard_bankcard_bank));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tab_box).getVisibility());
        return card;
    }

    /** The ID row → SelectIDActivity: 身份证 from its list and a number → 完成, back on the pay form. */
    static void pickId(NewCardPayActivity card, int row) {
        click(card, row);
        // The request is taken before next() so that its intent can be passed back with the select
        // screen's result at the end.
        ShadowActivity.IntentForResult request = shadowOf(card).getNextStartedActivityForResult();
        SelectIDActivity select = next();
        click(select, R.id.select_idcard_tr);
        ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_adress_list);
        // The type dialog lists 14 kinds, and position 0 is the identity card.
        assertEquals(14, types.getCount());
        types.performItemClick(null, 0, 0);
        assertEquals("身份证", text(select, R.id.select_idcard_sort));
        type(select, R.id.select_idcard_no, "110101199001011234");
        click(select, R.id.select_idcard_finish);
        assertTrue(select.isFinishing());
        // Passing the select screen's result code and intent back to the card form is what writes
        // "type: number" into the form's ID field.
        shadowOf(card).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void debitCardWithIdTypeAgreementAndSmsCode() {
        NewCardPayActivity card = newCard();
        assertEquals(View.VISIBLE, card.findViewById(R.id.include_layout_deposit).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.include_layout_credit).getVisibility());
        type(card, R.id.paycard_bankcard_no, "6222020200112233445");
        type(card, R.id.paycard_bank_name, "张三");
        pickId(card, R.id.tab_bank_tr);
        assertEquals("身份证: 110101199001011234", text(card, R.id.paycard_bank_id_no));
        type(card, R.id.paycard_bank_phone, PHONE);
        // Submitting before any code has been requested is refused with a toast.
        click(card, R.id.paycard_finish_btn);
        assertEquals("请您先获取验证码！", ShadowToast.getTextOfLatestToast());
        click(card, R.id.paycard_bank_sms_btn);
        waitUntil(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(card, R.id.paycard_bank_sms, ApiServer.smsCode(PHONE));

        // Opening the agreement screen leaves the form in place. After the first tap on the tick
        // image the agreement is off, as the refused submit shows, and the second tap turns it
        // back on.
        click(card, R.id.paycard_agreement_tv);
        Activity agreement = next();
        assertTrue(text(agreement, R.id.speed_agreement_tv).startsWith("快捷支付服务协议"));
        click(card, R.id.paycard_agreement_iv);
        click(card, R.id.paycard_finish_btn);
        assertEquals("请阅读并同意快捷支付相关协议！", ShadowToast.getTextOfLatestToast());
        click(card, R.id.paycard_agreement_iv);

        ApiServer.setPaid(true);
        click(card, R.id.paycard_finish_btn);
        PayResultActivity result = next();
        // This path's tip prints the amount with one decimal.
        assertEquals("您已成功支付12.0元", text(result, R.id.pay_res_tip));
        assertTrue(card.isFinishing());
    }

    @Test
    public void creditCardSendsExpiryAndCvv2AndPaysWithItsOwnCode() {
        NewCardPayActivity card = newCard();
        click(card, R.id.tab_credit);
        assertEquals(View.VISIBLE, card.findViewById(R.id.include_layout_credit).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.include_layout_deposit).getVisibility());
        type(card, R.id.paycard_creditcard_no, "6225880112233445");
        // Expiry and CVV2 are fields only the credit panel has.
        type(card, R.id.paycard_credit_youxiao, "1228");
        type(card, R.id.paycard_credit_verify, "123");
        type(card, R.id.paycard_credit_name, "张三");
        pickId(card, R.id.tab_credit_tr);
        assertEquals("身份证: 110101199001011234", text(card, R.id.paycard_credit_id_no));
        type(card, R.id.paycard_credit_phone, PHONE);
        // The credit panel has its own SMS button; its "59秒" countdown shows that the code request
        // went through.
        click(card, R.id.paycard_credit_sms_btn);
        waitUntil(() -> "59秒".equals(text(card, R.id.paycard_credit_sms_btn)));
        type(card, R.id.paycard_credit_sms, ApiServer.smsCode(PHONE));

        ApiServer.setPaid(true);
        click(card, R.id.paycard_finish_btn);
        PayResultActivity result = next();
        assertEquals("支付成功", text(result, R.id.title_text));
    }

    @Test
    public void creditOnlyBankPaysByCreditCard() {
        PayActivity pay = checkout(home());
        waitUntil(() -> pay.findViewById(R.id.card_box).getVisibility() == View.VISIBLE);
        ListView banks = (ListView) pay.findViewById(R.id.lv_addcard_list);
        // 中国交通银行 takes credit cards only
        banks.performItemClick(null, 4, 4);
        click(pay, R.id.btn_pay_order);
        NewCardPayActivity card = next();
        // A credit-only bank opens straight onto the credit panel, with the bank name in the
        // credit panel's bank field.
        assertEquals("中国交通银行", text(card, R.id.paycard_creditcard_bank));
        assertEquals(View.VISIBLE, card.findViewById(R.id.include_layout_credit).getVisibility());
        type(card, R.id.paycard_creditcard_no, "6225880112233445");
        type(card, R.id.paycard_credit_youxiao, "1228");
        type(card, R.id.paycard_credit_verify, "123");
        type(card, R.id.paycard_credit_name, "张三");
        pickId(card, R.id.tab_credit_tr);
        type(card, R.id.paycard_credit_phone, PHONE);
        click(card, R.id.paycard_credit_sms_btn);
        waitUntil(() -> "59秒".equals(text(card, R.id.paycard_credit_sms_btn)));
        type(card, R.id.paycard_credit_sms, ApiServer.smsCode(PHONE));

        ApiServer.setPaid(true);
        click(card, R.id.paycard_finish_btn);
        PayResultActivity result = next();
        assertEquals("支付成功", text(result, R.id.title_text));
    }
}
