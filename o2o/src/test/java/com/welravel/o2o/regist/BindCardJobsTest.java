/*
 * Exercises card binding and card change. Withholding binding sends an SMS code, then checks a
 * micro-amount on a follow-up screen. Quick-pay binding needs O2oServer.setPaid(true) before its
 * pay step succeeds. Both end on a success screen that, for a first card, leads to the
 * pay-password screen. The helpers are chained in this order: card fills the form, agreeAndPress
 * checks the agreement refusal then presses again, confirm checks the success screen, and
 * setPayPassword finishes the account. The last test checks that a login cancelled from the
 * success screen leaves nothing waiting for a later sign-in.
 */
package com.welravel.o2o.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;
import com.welravel.o2o.accountinfo.AccountInfoActivity;
import com.welravel.o2o.event.net.UserInfoEvent;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.maintab.MainTabActivity;
import com.welravel.o2o.tixian.AccountTiXianActivity;
import com.welravel.o2o.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import o2o.server.O2oServer;

/** Binding a card by withholding (with its micro-amount) and by quick pay (billing), their success screen, and the pay password. */
public class BindCardJobsTest extends AccountTest {

    /** Fills the form's bank (of the spinner), card and place. */
    static void card(Activity bind, int bank, String cardNo, String province) {
        // The bank spinner fills asynchronously. The wait makes sure the index exists before it is
        // selected; for example, bank 1 needs at least 2 entries.
        waitUntil(() -> ((Spinner) bind.findViewById(R.id.bind_bank)).getCount() > bank);
        ((Spinner) bind.findViewById(R.id.bind_bank)).setSelection(bank);
        type(bind, R.id.bind_card_no, cardNo);
        type(bind, R.id.bind_province, province);
        // The same place string is typed into both province and city.
        type(bind, R.id.bind_city, province);
    }

    /** Agrees and presses the button: first refused without the agreement. */
    static void agreeAndPress(Activity bind, int button) {
        // Callers must leave the agreement unchecked. The first press must be refused with the
        // agreement alert, and only then is the box checked and the button pressed again.
        click(bind, button);
        assertEquals("请同意并阅读示例金融网站服务协议", alert());
        ((CheckBox) bind.findViewById(R.id.bind_agreement)).setChecked(true);
        click(bind, button);
    }

    /** Confirms the success screen of the action; it closes. */
    static RegSuccessActivity confirm(Activity from, String message) {
        // The success screen must be the next one started from the given activity, and its text
        // must match the action: binding or change.
        RegSuccessActivity done = started(from, RegSuccessActivity.class).get();
        assertEquals(message, text(done, R.id.result_text));
        // Whether this press finishes the success screen depends on the action. After a card
        // change it does. After a first binding the screen stays open and starts the pay-password
        // screen.
        click(done, R.id.result_button1);
        return done;
    }

    /** Sets the other user's pay password on the screen that the success screen opens (refused first without the SMS code). */
    static void setPayPassword(RegSuccessActivity done) {
        RegPayPwdActivity payPwd = started(done, RegPayPwdActivity.class).get();
        // The pay-password screen loads the other account's phone. The test waits for it before
        // filling in the two passwords.
        waitUntil(() -> OTHER_PHONE.equals(text(payPwd, R.id.mobile_txt)));
        ((InputView) payPwd.findViewById(R.id.regist_paypwd_edit)).setText("Paypwd12");
        ((InputView) payPwd.findViewById(R.id.regist_paypwd_edit2)).setText("Paypwd12");
        // Submitting with both passwords but no SMS code must be refused.
        click(payPwd, R.id.submit);
        assertEquals("请输入验证码", alert());
        click(payPwd, R.id.get_verify_code_btn);
        // O2oServer.sent gives null until a code has been sent to that phone, so the wait ends
        // once the request has arrived.
        waitUntil(() -> O2oServer.sent(OTHER_PHONE) != null);
        type(payPwd, R.id.vcode_edit, O2oServer.sent(OTHER_PHONE));
        click(payPwd, R.id.submit);
        // The screen finishes on success, and the test takes that as the sign that the password
        // was set.
        waitUntil(payPwd::isFinishing);
    }

    @Test
    public void withholdingFromAccountInfoTakesTheMicroAmount() {
        // The other account has no card yet. So the info screen shows the card as incomplete, and
        // its pay-password button offers to set the password.
        signInOther();
        AccountInfoActivity info = open(mine(), 6, AccountInfoActivity.class).get();
        waitUntil(() -> "未完善".equals(text(info, R.id.account_bank_card_text)));
        assertEquals("设置支付密码", text(info, R.id.reset_pay_pwd_btn));
        click(info, R.id.realNameBtn);
        RegBindCardByDaikouActivity bind = started(info, RegBindCardByDaikouActivity.class).get();
        // The form comes prefilled with the card already on record for the account. Typing a new
        // number replaces it.
        waitUntil(() -> "6228480000005678".equals(text(bind, R.id.bind_card_no)));
        assertEquals("李四", text(bind, R.id.bind_real_name));
        type(bind, R.id.bind_card_no, "6228480000009999");
        click(bind, R.id.bind_send_code);
        waitUntil(() -> O2oServer.sent(OTHER_PHONE) != null);
        type(bind, R.id.bind_sms_code, O2oServer.sent(OTHER_PHONE));
        agreeAndPress(bind, R.id.bind_submit);

        RegVAmountActivity check = started(bind, RegVAmountActivity.class).get();
        assertTrue(text(check, R.id.title_txt).contains("样例银行 6228480000009999"));
        // "." fails the amount format check. "1.00" is well formed but is not the amount sent.
        // Each gets its own alert.
        for (String wrong : new String[] {".", "1.00"}) {
            type(check, R.id.amount_edit, wrong);
            click(check, R.id.submit);
            assertEquals(wrong.equals(".") ? "请输入正确的金额" : "验证金额不正确", alert());
        }
        // The micro-amount is kept under the card number, and only that exact value passes the
        // check.
        type(check, R.id.amount_edit, O2oServer.sent("6228480000009999"));
        click(check, R.id.submit);
        // Confirming a first binding must lead on to the pay-password screen.
        started(confirm(check, "银行卡绑定成功"), RegPayPwdActivity.class);
    }

    @Test
    public void withholdingAtRegistrationTakesNameIdBankAndBranchThenThePayPassword() {
        signInOther();
        // The screen is built directly with action 0, where name, ID number, bank and branch are
        // all entered by hand.
        RegBindCardByDaikouActivity bind = Robolectric.buildActivity(RegBindCardByDaikouActivity.class, new Intent().putExtra("action", 0)).setup().get();
        card(bind, 0, "6222020000002222", "北京");
        type(bind, R.id.bind_real_name, "李四");
        type(bind, R.id.bind_id_no, "110101199202022345");
        // Without a sub-branch, the submit is refused before any SMS code is asked for.
        click(bind, R.id.bind_submit);
        assertEquals("请选择所属支行", alert());
        type(bind, R.id.bind_sub_branch, "示例银行北京分行");
        click(bind, R.id.bind_send_code);
        waitUntil(() -> O2oServer.sent(OTHER_PHONE) != null);
        type(bind, R.id.bind_sms_code, O2oServer.sent(OTHER_PHONE));
        agreeAndPress(bind, R.id.bind_submit);

        RegVAmountActivity check = started(bind, RegVAmountActivity.class).get();
        waitUntil(() -> text(check, R.id.title_txt).contains("示例银行 6222020000002222"));
        type(check, R.id.amount_edit, O2oServer.sent("6222020000002222"));
        click(check, R.id.submit);
        RegSuccessActivity done = confirm(check, "银行卡绑定成功");
        // After a first binding, the success screen stays open so it can lead into the pay
        // password.
        assertFalse(done.isFinishing());
        setPayPassword(done);
        // With the card bound and the pay password set, the withdrawal screen must open from the
        // mine tab.
        open(mine(), 5, AccountTiXianActivity.class);
    }

    @Test
    public void quickPayChangesTheBoundCardOncePaid() {
        // This test skips signInOther, so it uses the account that already has card
        // 6222020000001234, and the bank-card button changes that card.
        AccountInfoActivity info = open(mine(), 6, AccountInfoActivity.class).get();
        waitUntil(() -> "6222020000001234".equals(text(info, R.id.account_bank_card_text)));
        click(info, R.id.bankCardBtn);
        ActivityController<RegBindCardByQuickPayActivity> screen = started(info, RegBindCardByQuickPayActivity.class);
        // Recreating the screen checks that the preselected bank, the current card's bank, is
        // still selected after the activity is rebuilt.
        screen.recreate();
        RegBindCardByQuickPayActivity pay = screen.get();
        assertEquals("示例银行", ((Spinner) pay.findViewById(R.id.bind_bank)).getSelectedItem());
        card(pay, 0, "6222020000004321", "北京");
        type(pay, R.id.bind_sub_branch, "示例银行北京分行");
        // The first pay is refused while the server reports no payment. setPaid(true) lets the
        // next pay succeed.
        click(pay, R.id.bind_pay);
        assertEquals("快捷支付未完成：银行扣款未成功", alert());
        O2oServer.setPaid(true);
        click(pay, R.id.bind_pay);
        // The pay button is disabled after a successful pay. Only then is the code sent to PHONE
        // typed in.
        waitUntil(() -> !pay.findViewById(R.id.bind_pay).isEnabled());
        type(pay, R.id.bind_sms_code, O2oServer.sent(PHONE));
        agreeAndPress(pay, R.id.bind_bind);
        // A card change closes the success screen at once, unlike a first binding.
        assertTrue(confirm(pay, "银行卡更换成功").isFinishing());
    }

    @Test
    public void quickPayBindsAFirstCardThenThePayPasswordIsSet() {
        signInOther();
        RegBindCardByQuickPayActivity pay = Robolectric.buildActivity(RegBindCardByQuickPayActivity.class,
                new Intent().putExtra("KEY_OF_MIN_PAY_AMOUNT", "1.00")).setup().get();
        // The KEY_OF_MIN_PAY_AMOUNT extra of 1.00 sets the amount shown in the step text.
        assertEquals("绑卡需支付1.00元", text(pay, R.id.bind_step));
        card(pay, 1, "6228480000001111", "上海");
        type(pay, R.id.bind_real_name, "李四");
        type(pay, R.id.bind_id_no, "110101199202022345");
        type(pay, R.id.bind_phone, OTHER_PHONE);
        // Here paid is set before the first press, so quick pay succeeds at once and the SMS code
        // follows.
        O2oServer.setPaid(true);
        click(pay, R.id.bind_pay);
        waitUntil(() -> O2oServer.sent(OTHER_PHONE) != null);
        type(pay, R.id.bind_sms_code, O2oServer.sent(OTHER_PHONE));
        agreeAndPress(pay, R.id.bind_bind);
        RegSuccessActivity done = confirm(pay, "银行卡绑定成功");
        assertFalse(done.isFinishing());

        setPayPassword(done);
    }

    @Test
    public void aSignInLeftFromTheSuccessScreenLeavesNoLoginWaitingForALaterOne() {
        ActivityController<MainTabActivity> app = start();
        // With action 1, the success screen's first button asks for login for a result. The result
        // is then cancelled.
        RegSuccessActivity done = Robolectric.buildActivity(RegSuccessActivity.class,
                new Intent(app.get(), RegSuccessActivity.class).putExtra("action", 1)).setup().get();
        click(done, R.id.result_button1);
        ShadowActivity.IntentForResult login = shadowOf(done).getNextStartedActivityForResult();
        shadowOf(done).receiveResult(login.intent, Activity.RESULT_CANCELED, null);

        // The later sign-in with UserManager's request code, and the user-info refresh after it,
        // must not reach the old success screen.
        signIn(app, UserManager.REQUEST_LOGIN);
        AtomicBoolean refreshed = new AtomicBoolean();
        UserManager.updateUserInfo(app.get(), new EventListener<UserInfoEvent>() {
            @Override
            public void handleEvent(UserInfoEvent event) {
                refreshed.set(true);
            }
        });
        // Waiting for the listener ensures the refresh has completed before the test checks that
        // the success screen is still open.
        waitUntil(refreshed::get);
        assertFalse(done.isFinishing());
    }
}
