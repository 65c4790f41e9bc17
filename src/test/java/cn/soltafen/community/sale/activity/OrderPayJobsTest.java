/*
 * Robolectric tests that place an order through checkout and then open OrderPayActivity directly.
 * It receives a CreatOrderData carrying that order's number and amount and a pay type: "3" for
 * prepaid cards, "1" for bank cards, "2" for the cashier. Each test checks the pay-type label and
 * the bottom button text, then follows the button to the next screen and compares what that screen
 * receives with orderNo and amount.
 */
package cn.soltafen.community.sale.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.CreatOrderData;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.veltabex.minshengok.order.OrderAppTest;
import com.veltabex.minshengok.pay.BingdingPayActivity;
import com.veltabex.minshengok.pay.NewCardPayActivity;
import com.veltabex.minshengok.pay.PayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The older version's pay screen, started by its intent for an order made through the program's
 * checkout: by prepaid cards, by bank card and at the cashier.
 */
public class OrderPayJobsTest extends OrderAppTest {
    /**
     * Taken from the checkout pay intent in payScreen. The amount stays the raw string and is
     * formatted with PriceFormatter only where a screen shows it formatted.
     */
    private String orderNo;
    private String amount;

    /** An order of the program's checkout on the old pay screen with that pay type. */
    private OrderPayActivity payScreen(String payType) {
        // Only the extras of the checkout pay screen's intent are kept; that screen is not used
        // further.
        PayActivity pay = checkout(home());
        orderNo = pay.getIntent().getStringExtra("outTradeNo");
        amount = pay.getIntent().getStringExtra("amount");
        CreatOrderData order = new CreatOrderData();
        order.setOrderId(orderNo);
        order.setOrderPrice(amount);
        order.setPayType(payType);
        return (OrderPayActivity) open(new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("CreatOrderData", order));
    }

    @Test
    public void prepaidCardsCostAndPayTheOrderOnceBillingIsPaid() {
        OrderPayActivity screen = payScreen("3");
        // The label and button text are joined with a space so that one assertion checks both.
        assertEquals("预付卡支付 立即支付", text(screen, R.id.order_pay_order_pay_type) + " " + text(screen, R.id.bottom_bar_button));
        ListView cards = (ListView) screen.findViewById(R.id.lv_pre_card);
        // The prepaid-card list fills after opening; one card is expected.
        waitUntil(() -> cards.getCount() == 1);
        View cost = cards.getAdapter().getView(0, null, cards);
        // The card's cost row shows the whole order amount after a minus sign, formatted the same
        // way as in the result message.
        String paid = PriceFormatter.format(amount);
        assertEquals("卡号：6800000000000001 -" + paid, ((TextView) cost.findViewById(R.id.tv_pre_card_no)).getText() + " "
                + ((TextView) cost.findViewById(R.id.tv_pre_card_amount)).getText());

        click(screen, R.id.bottom_bar_button);
        // The order stays unpaid until ApiServer.setPaid(true), and then the same button is
        // clicked again.
        waitUntil(() -> "支付未完成：银行支付通道未开通，未扣款".equals(ShadowToast.getTextOfLatestToast()));
        ApiServer.setPaid(true);
        click(screen, R.id.bottom_bar_button);
        PayResultActivity result = next();
        assertEquals("您的订单已经成功支付" + paid + "元！", text(result, R.id.pay_result_msg));
        assertEquals(1, ((ListView) result.findViewById(R.id.lv_pre_card)).getCount());
        // The card total starts at 80 (shown as 80.00 in PrecardJobsTest), so afterwards it should
        // be 80 minus the order amount, still on one card.
        PrecardJobsTest.cards(PriceFormatter.format(80 - Float.parseFloat(amount)), 1);
    }

    @Test
    public void aBoundCardOrANewOneGoesOnToTheProgramsPayScreens() {
        OrderPayActivity screen = payScreen("1");
        assertEquals("其他银行卡支付 下一步", text(screen, R.id.order_pay_order_pay_type) + " " + text(screen, R.id.bottom_bar_button));
        ListView bound = (ListView) screen.findViewById(R.id.lv_bank_card);
        waitUntil(() -> bound.getCount() == 1);
        click(screen, R.id.bottom_bar_button);
        // With no bound card chosen, the button only shows a toast.
        waitUntil(() -> "请您先选择银行卡".equals(ShadowToast.getTextOfLatestToast()));

        // A null view with position 0 picks the one bound card.
        bound.performItemClick(null, 0, 0);
        click(screen, R.id.bottom_bar_button);
        BingdingPayActivity card = next();
        // The bound-card pay screen gets the order number, the formatted amount and pay_type 1. A
        // value of -1 would mean the extra is missing.
        assertEquals(orderNo + " " + PriceFormatter.format(amount) + " 1", card.getIntent().getStringExtra("outTradeNo") + " "
                + card.getIntent().getStringExtra("amount") + " " + card.getIntent().getIntExtra("pay_type", -1));

        ((ListView) screen.findViewById(R.id.lv_bank)).performItemClick(null, 0, 0);
        // Picking the first bank in the new-card list sends the order number and that bank's code
        // to the new-card pay screen.
        click(screen, R.id.bottom_bar_button);
        NewCardPayActivity newCard = next();
        assertEquals(orderNo + " 01020000", newCard.getIntent().getStringExtra("outTradeNo") + " "
                + newCard.getIntent().getStringExtra("bank_no"));
    }

    @Test
    public void theCashierIsTheProgramsPayScreen() {
        OrderPayActivity screen = payScreen("2");
        assertEquals("收银台支付 立即支付", text(screen, R.id.order_pay_order_pay_type) + " " + text(screen, R.id.bottom_bar_button));
        click(screen, R.id.bottom_bar_button);
        PayActivity pay = next();
        // The cashier receives the raw amount, unlike the bound-card path, which gets it
        // formatted.
        assertEquals(orderNo + " " + amount, pay.getIntent().getStringExtra("outTradeNo") + " " + pay.getIntent().getStringExtra("amount"));
    }
}
