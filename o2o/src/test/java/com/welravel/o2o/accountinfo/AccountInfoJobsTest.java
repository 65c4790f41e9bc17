/*
 * Covers the account info screen (menu item 6) and the flow of an SMS code, then a new password.
 * VerifyCodeActivity takes the code, read back through O2oServer.sent, plus an ID number when the
 * pay password is reset, and then starts ModifyPwdActivity. The "action" extra picks the flow: 1
 * resets the login password, 3 is a forgotten password with the phone and code passed in. submit
 * fills both inputs and returns the alert text, which carries each outcome: weak password,
 * mismatch, wrong code or success.
 */
package com.welravel.o2o.accountinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welravel.o2o.AccountTest;
import com.welravel.o2o.R;
import com.welravel.o2o.framework.view.input.InputView;
import com.welravel.o2o.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import o2o.server.O2oServer;

/** The account's status; the SMS check, then a new password (two entries alike, two kinds of characters) for the pay password and the login password. */
public class AccountInfoJobsTest extends AccountTest {

    /** Enters the password twice and submits; the alert's message. */
    static String submit(ModifyPwdActivity modify, String pwd, String pwd2) {
        ((InputView) modify.findViewById(R.id.pwd_edit)).setText(pwd);
        ((InputView) modify.findViewById(R.id.pwd2_edit)).setText(pwd2);
        // alert waits for the next dialog, reads it and presses OK, so each submit uses up one
        // alert; a submit that shows none fails after 10 s.
        click(modify, R.id.submit);
        return alert();
    }

    @Test
    public void accountInfoShowsItsStatusAndResetsThePayPassword() {
        AccountInfoActivity info = open(mine(), 6, AccountInfoActivity.class).get();
        // Waiting for the name makes sure the account reply has arrived before the bank card
        // fields are read.
        waitUntil(() -> "张三".equals(text(info, R.id.account_name_text)));
        assertEquals("示例银行 6222020000001234", text(info, R.id.account_bank_card_name_text) + " " + text(info, R.id.account_bank_card_text));
        assertEquals("重置支付密码", text(info, R.id.reset_pay_pwd_btn));

        click(info, R.id.reset_pay_pwd_btn);
        VerifyCodeActivity verify = started(info, VerifyCodeActivity.class).get();
        click(verify, R.id.get_verify_code_btn);
        // The countdown label and the disabled button show that the code request went out and that
        // resending is blocked.
        waitUntil(() -> "59秒后重发".equals(text(verify, R.id.get_verify_code_btn)));
        assertFalse(verify.findViewById(R.id.get_verify_code_btn).isEnabled());
        type(verify, R.id.verify_code_edit, O2oServer.sent(PHONE));
        type(verify, R.id.card_no_edit, "110101199001019999");
        click(verify, R.id.submit);
        // The first ID number differs from the accepted one only in its last four digits. It is
        // rejected with an alert and the screen stays open for a second try.
        assertEquals("身份证号不正确", alert());
        type(verify, R.id.card_no_edit, "110101199001011234");
        click(verify, R.id.submit);

        ModifyPwdActivity modify = started(verify, ModifyPwdActivity.class).get();
        assertEquals("重置支付密码", text(modify, R.id.right_label));
        // An all-letter password fails the two-kinds rule, and passwords that differ by one digit
        // fail the match rule. Only a matching mixed password succeeds and sets RESULT_OK.
        assertEquals("密码强度不够，请重新设置", submit(modify, "abcdefgh", "abcdefgh"));
        assertEquals("两次密码输入不一致", submit(modify, "newpay123", "newpay124"));
        assertEquals("修改成功", submit(modify, "newpay123", "newpay123"));
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    @Test
    public void loginPasswordIsResetAndAForgottenOneSetAfterTheCode() {
        mine();
        // The token is kept so the test can check that resetting the login password replaces the
        // session token.
        String token = UserManager.getInstance().getToken();
        VerifyCodeActivity verify = Robolectric.buildActivity(VerifyCodeActivity.class, new Intent().putExtra("action", 1)).setup().get();
        click(verify, R.id.get_verify_code_btn);
        waitUntil(() -> O2oServer.sent(PHONE) != null);
        type(verify, R.id.verify_code_edit, O2oServer.sent(PHONE));
        click(verify, R.id.submit);
        ModifyPwdActivity reset = started(verify, ModifyPwdActivity.class).get();
        assertEquals("修改成功", submit(reset, "Login1234", "Login1234"));
        assertNotEquals(token, UserManager.getInstance().getToken());

        // The forgotten-password screen is built directly. A made-up code gives the wrong-code
        // alert.
        Intent forgot = new Intent().putExtra("action", 3).putExtra("phone", PHONE).putExtra("verifyCode", "000000");
        ModifyPwdActivity find = Robolectric.buildActivity(ModifyPwdActivity.class, forgot).setup().get();
        assertEquals("短信验证码错误", submit(find, "Found1234", "Found1234"));
        // The verify screen from the first part is reused only to request a fresh code. The same
        // intent gets that code, and a new screen is built from it.
        click(verify, R.id.get_verify_code_btn);
        waitUntil(() -> O2oServer.sent(PHONE) != null);
        forgot.putExtra("verifyCode", O2oServer.sent(PHONE));
        find = Robolectric.buildActivity(ModifyPwdActivity.class, forgot).setup().get();
        assertEquals("修改成功", submit(find, "Found1234", "Found1234"));
        assertTrue(find.isFinishing());
    }
}
