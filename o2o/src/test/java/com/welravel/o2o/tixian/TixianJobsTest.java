/*
 * Checks withdrawal from the mine tab against a 10,000.00 balance. An empty amount, an amount over
 * the balance, a missing pay password and a wrong one are each refused. Then 100 succeeds, the
 * balance drops and the account flow shows the withdrawal. A screen built directly with a larger
 * balance checks the single-withdrawal cap. A screen built without a balance extra refuses the
 * amount instead of failing.
 */
package com.welravel.o2o.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;
import com.welravel.o2o.accountflow.FlowListActivity;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.model.FlowItem;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A withdrawal to the bound card, at most the balance and 1,000,000, with the pay password; the balance and the flow follow. */
public class TixianJobsTest extends AccountTest {

    @Test
    public void withdrawalChecksAmountAndPayPasswordThenBalanceAndFlowFollow() {
        MainTabActivity main = mine();
        AccountTiXianActivity tixian = open(main, 5, AccountTiXianActivity.class).get();
        assertEquals("10,000.00元", text(tixian, R.id.tixian_amount_txt));
        // Submitting with no amount typed is the first refusal.
        click(tixian, R.id.submit);
        assertEquals("请输入正确的提现金额", alert());
        // 10000.01 is over the 10000.00 balance by one cent.
        type(tixian, R.id.tixian_amount_edit, "10000.01");
        click(tixian, R.id.submit);
        assertEquals("提现金额不能大于可提现金额", alert());
        type(tixian, R.id.tixian_amount_edit, "100");
        click(tixian, R.id.submit);
        assertEquals("请输入支付密码", alert());
        InputView payPwd = tixian.findViewById(R.id.tixian_paypwd_edit);
        payPwd.setText("wrong123");
        click(tixian, R.id.submit);
        assertEquals("支付密码错误，还可尝试4次", alert());
        payPwd.setText("pay12345");
        click(tixian, R.id.submit);
        assertEquals("提现申请已提交", alert());
        // The balance shown drops by the withdrawn amount: 10000.00 − 100 = 9900.00.
        assertEquals("9900.00元", text(tixian, R.id.tixian_amount_txt));
        assertTrue(tixian.isFinishing());

        ListView flows = open(main, 2, FlowListActivity.class).get().findViewById(R.id.list);
        // The flow list must reach 10 rows. Position 1 must then hold this withdrawal: type
        // TIXIAN, −100.00 and the new balance.
        waitUntil(() -> rows(flows) == 10);
        FlowItem withdrawal = (FlowItem) flows.getItemAtPosition(1);
        assertEquals("TIXIAN -100.00 9900.00", withdrawal.type + " " + withdrawal.amount + " " + withdrawal.balance);

        // With a balance of 2000000 the balance check passes. So 1000000.01 is refused only
        // because it is over the 1,000,000 single-withdrawal cap.
        Intent rich = new Intent().putExtra("bankName", "示例银行").putExtra("cardNo", "6222020000001234").putExtra("amount", "2000000");
        AccountTiXianActivity large = Robolectric.buildActivity(AccountTiXianActivity.class, rich).setup().get();
        type(large, R.id.tixian_amount_edit, "1000000.01");
        click(large, R.id.submit);
        assertEquals("单笔提现金额不能超过100万元", alert());
    }

    @Test
    public void withdrawalOpenedWithoutABalanceIsRefusedNotCrashed() {
        mine();
        // Without the amount extra, the screen shows 0.00 and treats the balance as zero. Any
        // positive amount is then over it and gets the balance alert.
        Intent bare = new Intent().putExtra("bankName", "示例银行").putExtra("cardNo", "6222020000001234");
        AccountTiXianActivity tixian = Robolectric.buildActivity(AccountTiXianActivity.class, bare).setup().get();
        assertEquals("0.00元", text(tixian, R.id.tixian_amount_txt));
        type(tixian, R.id.tixian_amount_edit, "100");
        click(tixian, R.id.submit);
        assertEquals("提现金额不能大于可提现金额", alert());
    }
}
