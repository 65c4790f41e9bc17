/*
 * Robolectric tests that drive the balance screen and the screens it opens through clicks and
 * typed text, with the inherited helpers (startLoggedIn, click, type, next, text, toast,
 * waitUntil) doing the work and ApiServer answering. Each test starts from a logged-in user whose
 * balance shows 100.00. Top-up and withdrawal change that balance, and the tests check the new
 * amount after the same screen is paused and resumed.
 */
package cn.soltafen.community.sale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.user.activity.UserAppTest;
import com.veltabex.minshengok.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.ApiServer;

/**
 * The older version's balance screen, started by its intent for a user logged in through the
 * program: top-up by a bound and by a new card, withdrawal, bills and the explain page.
 */
public class AccountJobsTest extends UserAppTest {
    /**
     * Set by balance(...) and reused by backToBalance, so balance must be called earlier in the
     * same test.
     */
    private ActivityController<AccountBalaceActivity> balance;

    /** The balance screen once it shows the stand-in's balance. */
    private AccountBalaceActivity balance(String expected) {
        // setup runs create, start and resume. The balance text appears later, so the helper waits
        // for the exact expected string.
        balance = Robolectric.buildActivity(AccountBalaceActivity.class).setup();
        waitUntil(() -> expected.equals(text(balance.get(), R.id.tv_balance)));
        return balance.get();
    }

    /** Back on the balance screen, it loads the balance again. */
    private void backToBalance(String expected) {
        // The same controller is paused and resumed, so this checks that resuming refreshes the
        // balance, not that a newly created screen shows it.
        balance.pause().resume();
        waitUntil(() -> expected.equals(text(balance.get(), R.id.tv_balance)));
    }

    @Test
    public void topUpFromABoundCardIsUnpaidUntilPaidThenTheBalanceGrows() {
        startLoggedIn();
        AccountBalaceActivity screen = balance("100.00");
        click(screen, R.id.btn_explain);
        // The explain button starts the web view activity with a fixed page in its url extra. The
        // intent is only inspected, never run.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.shop.example/mobile-api/html_v2/pages/balanceExplain.html", page.getStringExtra("url"));

        click(screen, R.id.btn_charge);
        ChargeActivity charge = next();
        // The logged-in user starts with exactly one bound card in the charge list.
        assertEquals(1, ((ListView) charge.findViewById(R.id.charge_acct_listview)).getCount());
        type(charge, R.id.charge_account_amount_input_edittext, "50");
        click(charge, R.id.charge_account_send_code_button);
        // The button's text turning to 59秒 shows that the send-code countdown has started.
        waitUntil(() -> "59秒".equals(text(charge, R.id.charge_account_send_code_button)));
        // The SMS code is read back from ApiServer for the user's phone.
        type(charge, R.id.charge_account_code_input_edittext, ApiServer.smsCode(PHONE));
        type(charge, R.id.charge_account_paymentpassword, "pay12345");
        click(charge, R.id.charge_account_confirm_button);
        // Until ApiServer.setPaid(true), payment is reported unfinished with nothing charged, and
        // the charge screen stays open for a retry.
        waitUntil(() -> "支付未完成：银行支付通道未开通，未扣款".equals(toast()));
        assertFalse(charge.isFinishing());

        // After this, the same confirm button completes the top-up and opens the result screen.
        ApiServer.setPaid(true);
        click(charge, R.id.charge_account_confirm_button);
        AccountResultActivity result = next();
        assertEquals("民生银行(622622****5678)已成功支付50元", text(result, R.id.tv_result));
        // 100.00 plus the 50 top-up gives 150.00.
        backToBalance("150.00");
    }

    @Test
    public void topUpFromANewCardBindsIt() {
        startLoggedIn();
        // The bind screen is opened directly by its intent, not reached from the balance screen.
        ChargeBindCardActivity bind = (ChargeBindCardActivity) open(new Intent(RuntimeEnvironment.getApplication(), ChargeBindCardActivity.class));
        ((Spinner) bind.findViewById(R.id.charge_bank)).setSelection(1);
        type(bind, R.id.charge_name, "李四");
        type(bind, R.id.charge_id_no, "110101198510152018");
        // The first ID number differs from the later one only in its last digit. It is refused
        // before any code is sent, and the toast is asserted without waiting, so the check happens
        // on the screen itself.
        click(bind, R.id.submit_bind_card);
        assertEquals("请您输入正确的身份证号", toast());
        type(bind, R.id.charge_id_no, "110101198510152017");
        type(bind, R.id.charge_card_no, "6222021234567890123");
        type(bind, R.id.charge_phone, "13900139000");
        type(bind, R.id.charge_amount, "20");
        click(bind, R.id.submit_bind_card);
        waitUntil(() -> "59秒".equals(text(bind, R.id.submit_bind_card)));
        type(bind, R.id.charge_verify_code, ApiServer.smsCode("13900139000"));
        type(bind, R.id.charge_pay_password, "pay12345");
        // Payment is set to succeed before submitting, so this path never sees the
        // unfinished-payment toast.
        ApiServer.setPaid(true);
        click(bind, R.id.submit_recharge);
        AccountResultActivity result = next();
        // The card number is masked to its first six and last four digits, with four stars
        // between.
        assertEquals("中国工商银行(622202****0123)已成功支付20元", text(result, R.id.tv_result));

        // 100.00 + 20 = 120.00. The card list now holds the original bound card and the new one.
        click(balance("120.00"), R.id.btn_charge);
        ListView cards = (ListView) ((ChargeActivity) next()).findViewById(R.id.charge_acct_listview);
        assertEquals(2, cards.getCount());
    }

    @Test
    public void withdrawalNeedsThePayPasswordAndTheBalanceAndShowsInTheBillsUnderMonthHeaders() {
        startLoggedIn();
        click(balance("100.00"), R.id.btn_withdraw);
        GetCashActivity cash = next();
        // The bank location block is visible, and its two fields are filled before submitting.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.bank_location).getVisibility());
        type(cash, R.id.open_name, "北京市");
        type(cash, R.id.open_city, "北京市");
        // 500 is more than the 100.00 balance, so the request is refused with the
        // insufficient-balance toast.
        type(cash, R.id.cash_amount, "500");
        type(cash, R.id.cash_pay_password, "pay12345");
        click(cash, R.id.cash_submit);
        waitUntil(() -> "账户余额不足".equals(toast()));
        type(cash, R.id.cash_amount, "30");
        // 30 is within the balance, but the wrong pay password is refused with its own toast.
        type(cash, R.id.cash_pay_password, "pay00000");
        click(cash, R.id.cash_submit);
        waitUntil(() -> "支付密码错误".equals(toast()));
        type(cash, R.id.cash_pay_password, "pay12345");
        click(cash, R.id.cash_submit);
        AccountResultActivity result = next();
        assertEquals("您的提现请求已受理，正在处理中，请稍候返回账户查看提现结果", text(result, R.id.tv_result));
        // 100.00 - 30 = 70.00. The balance drops at once, although the result screen says the
        // withdrawal is still being processed.
        backToBalance("70.00");

        click(balance.get(), R.id.tv_detail);
        AccountTradeItemActivity bills = next();
        // Two bills are expected: the new withdrawal and an earlier top-up of 100.00.
        waitUntil(() -> bills.adapter.getCount() == 2);
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        assertEquals(month + "|提现|-30.00", row(bills, 0));
        // The top-up is expected 40 days back. No month is longer than 31 days, so its month
        // always differs from the current one and its row carries its own header.
        String earlier = new SimpleDateFormat("yyyy年MM月").format(new Date(System.currentTimeMillis() - 40 * 86400000L));
        assertEquals(earlier + "|充值|+100.00", row(bills, 1));
    }

    /** A bill's month header (when shown), kind and amount. */
    private static String row(AccountTradeItemActivity bills, int position) {
        // Passing no recycled view builds a fresh row, with the pull-to-refresh list's inner
        // ListView as parent.
        View row = bills.adapter.getView(position, null, bills.listView.getRefreshableView());
        TextView month = (TextView) row.findViewById(R.id.bill_month);
        // A hidden header gives an empty first part, e.g. "|提现|-30.00".
        return (month.getVisibility() == View.VISIBLE ? month.getText() : "") + "|"
                + ((TextView) row.findViewById(R.id.bill_type)).getText() + "|"
                + ((TextView) row.findViewById(R.id.bill_amount)).getText();
    }
}
