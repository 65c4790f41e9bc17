/*
 * Robolectric tests of the prepaid card list, card activation and the trade history, each opened
 * by intent for a logged-in user. The static cards helper is also called from OrderPayJobsTest to
 * check the total after paying by card. It waits until both the total text and the row count
 * match.
 */
package cn.soltafen.community.sale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.user.activity.UserAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The older version's prepaid cards, started by their intents for a user logged in through the
 * program: the list and its total, activation, and the cards' trades.
 */
public class PrecardJobsTest extends UserAppTest {

    /** The card list once it shows that total and that many cards. */
    static PreCardListActivity cards(String total, int count) {
        // Each call opens a new list screen rather than reusing one already open.
        PreCardListActivity list = (PreCardListActivity) open(new Intent(RuntimeEnvironment.getApplication(), PreCardListActivity.class));
        ListView cards = (ListView) list.findViewById(R.id.pre_card_list);
        waitUntil(() -> total.equals(text(list, R.id.textView_totalAmount)) && cards.getCount() == count);
        return list;
    }

    @Test
    public void activatingACardNeedsItsPasswordThenTheListShowsIt() {
        startLoggedIn();
        PreCardListActivity list = cards("80.00", 1);
        // With one card, the empty-list layout is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.pre_card_layout_empty).getVisibility());
        click(list, R.id.bt_activate);
        // Clicking activate finishes the list, so a new list has to be opened after activation.
        assertTrue(list.isFinishing());
        ActivatePreCardActivity activate = next();
        type(activate, R.id.et_cardno, "6800000000000002");
        type(activate, R.id.et_password, "000000");
        click(activate, R.id.btn_submit);
        // A wrong password is refused with a toast, and the card number stays typed for the retry.
        waitUntil(() -> "预付卡密码错误".equals(toast()));
        type(activate, R.id.et_password, "222222");
        click(activate, R.id.btn_submit);
        PrecardResultActivity result = next();
        assertEquals("预付卡6800000000000002已激活成功", text(result, R.id.first_txt_message));
        click(result, R.id.pre_card_btn_view_list);
        next();
        // The total grows from 80.00 to 130.00, so the activated card adds 50.00.
        cards("130.00", 2);
    }

    @Test
    public void theTradesOfTheCardsShowUnderMonthHeaders() {
        startLoggedIn();
        click(cards("80.00", 1), R.id.prepaid_txt_show_all_trade_items);
        PrecardTradeItemActivity trades = next();
        waitUntil(() -> trades.adapter.getCount() == 2);
        // Once both trades are loaded, a toast reports that there are no more, so the list stops
        // paging.
        assertEquals("没有更多了", toast());
        String spend = month(40);
        assertEquals(spend + "|消费|-20.00", row(trades, 0));
        // The spend is 40 days back and the activation 45. If both fall in the same month, the
        // second row has no header; otherwise it shows month(45).
        assertEquals((spend.equals(month(45)) ? "" : month(45)) + "|激活|+100.00", row(trades, 1));
    }

    private static String month(int daysAgo) {
        // The long literal makes the product long arithmetic, so large day counts do not overflow
        // int.
        return new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
    }

    /** A trade's month header (when shown), kind and amount. */
    private static String row(PrecardTradeItemActivity trades, int position) {
        View row = trades.adapter.getView(position, null, trades.listView.getRefreshableView());
        TextView month = (TextView) row.findViewById(R.id.bill_month);
        return (month.getVisibility() == View.VISIBLE ? month.getText() : "") + "|"
                + ((TextView) row.findViewById(R.id.bill_type)).getText() + "|"
                + ((TextView) row.findViewById(R.id.bill_amount)).getText();
    }
}
