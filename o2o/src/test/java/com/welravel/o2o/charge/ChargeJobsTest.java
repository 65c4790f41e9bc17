/*
 * Walks the charge screen from menu item 4. Submit is enabled only once the agreement box is
 * checked. An amount above the single-charge cap and a missing SMS code are each refused with an
 * alert. The code button counts down 60 s, and both protocol links open a web page. The charge
 * stays unfinished until O2oServer.setPaid(true) lets the withholding succeed.
 */
package com.welravel.o2o.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;

import org.junit.Test;

import java.time.Duration;

import o2o.server.O2oServer;

/** A charge by withholding from the bound card, with its SMS code and agreement; unpaid until the bank pays. */
public class ChargeJobsTest extends AccountTest {

    @Test
    public void chargeTakesTheCodeAndAgreementAndIsUnpaidUntilPaid() {
        ChargeActivity charge = open(mine(), 4, ChargeActivity.class).get();
        assertFalse(charge.findViewById(R.id.charge_submit).isEnabled());
        ((CheckBox) charge.findViewById(R.id.charge_agree)).setChecked(true);
        assertTrue(charge.findViewById(R.id.charge_submit).isEnabled());
        // 50000.01 is one cent above the 50,000.00 cap named in the alert.
        type(charge, R.id.charge_amount, "50000.01");
        click(charge, R.id.charge_submit);
        assertEquals("单笔充值不能超过50,000.00元", alert());
        type(charge, R.id.charge_amount, "500");
        click(charge, R.id.charge_submit);
        assertEquals("请输入短信验证码", alert());

        click(charge, R.id.charge_send_code);
        waitUntil(() -> "60秒".equals(text(charge, R.id.charge_send_code)));
        assertFalse(charge.findViewById(R.id.charge_send_code).isEnabled());
        // Running the main looper through 60 s of looper time finishes the countdown without real
        // waiting, so the button gets its label back and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(charge, R.id.charge_send_code));
        assertTrue(charge.findViewById(R.id.charge_send_code).isEnabled());
        type(charge, R.id.charge_code, O2oServer.sent(PHONE));

        click(charge, R.id.charge_protocol);
        // Each link starts a screen whose URLKey extra holds the protocol page path, and the
        // second adds type=1. next takes each intent off the queue, so the later started check
        // sees only the result screen.
        assertTrue(next(charge).getStringExtra("URLKey").contains("/common/getProtocolPage?token="));
        click(charge, R.id.charge_protocol2);
        assertTrue(next(charge).getStringExtra("URLKey").contains("/common/getProtocolPage?type=1&token="));

        click(charge, R.id.charge_submit);
        // While the server is not set to paid, it reports that the bank did not debit, and the
        // screen stays. After setPaid the same submit goes through: 10000.00 plus 500 gives
        // 10500.00.
        assertEquals("充值未完成：银行代扣未成功，未扣款", alert());
        O2oServer.setPaid(true);
        click(charge, R.id.charge_submit);
        ChargeResultActivity result = started(charge, ChargeResultActivity.class).get();
        assertEquals("充值成功，账户余额10500.00元", text(result, R.id.result_text));
        assertTrue(charge.isFinishing());
    }
}
