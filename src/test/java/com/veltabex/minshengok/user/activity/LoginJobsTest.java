/*
 * Tests the account jobs reached from 我的. These are registering with a shop and an invite code,
 * logging in, and refusing bad input before any request. They also cover a user without a shop
 * picking one first, callers waiting on a login, resetting or changing the password, and an
 * expired session. SMS codes are read back from ApiServer. Screens that return a result are fed to
 * their caller with returnResult.
 */
package com.veltabex.minshengok.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.index.HomeActivity;
import com.veltabex.minshengok.mall.activity.ShopCartActivity;
import com.veltabex.minshengok.personal.activity.PasswordManagerActivity;
import com.veltabex.minshengok.personal.activity.SelectShopActivity;
import com.veltabex.minshengok.user.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

/**
 * Register, log in, forgot and change the password, and the session, each from 我的.
 */
public class LoginJobsTest extends UserAppTest {
    /**
     * The number the register tests sign up.
     */
    static final String NEW_PHONE = "13900139000";

    @Test
    public void registerLogsInAndStaysLoggedInAfterRestart() {
        HomeActivity home = startToHome();
        LoginActivity login = openLogin(home);
        click(login, R.id.tv_login_register);
        RegisterActivity register = next();

        // The shop is picked through the switch screen's list path. Confirming it fills the form's
        // shop field with the shop's name.
        click(register, R.id.communityshop_name_btn);
        SelectShopActivity select = next();
        click(select, R.id.tv_select_shop_by_list);
        Activity list = next();
        pickShop(list, "北京市", "海淀区", "民生OK便利店(中关村店)");
        returnResult(list, select);
        press("确定");
        assertEquals("民生OK便利店(中关村店)", text(register, R.id.communityshop_code_edt));

        type(register, R.id.et_register_username, NEW_PHONE);
        click(register, R.id.btn_register_getsms);
        // Waits for the sent-code toast, so the code exists before it is read from ApiServer.
        waitUntil(() -> register.getString(R.string.register_success_sms).equals(toast()));
        type(register, R.id.et_register_sms, ApiServer.smsCode(NEW_PHONE));
        type(register, R.id.et_register_pwd, "pass1234");
        type(register, R.id.et_register_pwd_confirm, "pass1234");
        click(register, R.id.cb_register);
        // the invite code of the data file's first user
        type(register, R.id.invitation_code_et, "MS10001");
        click(register, R.id.btn_register);
        // Register finishes with a result that also closes the login screen, leaving the user
        // logged in with the picked shop.
        waitUntil(register::isFinishing);
        returnResult(register, login);

        assertTrue(login.isFinishing());
        assertEquals("1002", UserManager.getShopId());
        waitUntil(() -> text(home, R.id.tv_user_phone).equals("139****9000"));

        // After the restart the login is kept, so tapping 我的 starts no login screen.
        restart();
        HomeActivity again = startToHome();
        click(again, R.id.home_tab5);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitUntil(() -> text(again, R.id.tv_user_phone).equals("139****9000"));
    }

    @Test
    public void registerRefusesBadInputWithoutSending() {
        LoginActivity login = openLogin(startToHome());
        click(login, R.id.tv_login_register);
        RegisterActivity register = next();
        type(register, R.id.et_register_username, NEW_PHONE);
        click(register, R.id.btn_register_getsms);
        waitUntil(() -> register.getString(R.string.register_success_sms).equals(toast()));
        String code = ApiServer.smsCode(NEW_PHONE);
        type(register, R.id.et_register_sms, code);
        click(register, R.id.cb_register);
        // a picked shop, so that only the bad input can hold the request back
        register.shopId = "1001";

        // Each row holds a phone, password, confirmation and expected toast. The rows cover an
        // empty phone, differing passwords and a too-short password.
        String[][] bad = {
                {"", "pass1234", "pass1234", register.getString(R.string.tip_input_mobile)},
                {NEW_PHONE, "pass1234", "pass4321", register.getString(R.string.register_passwd_differ)},
                {NEW_PHONE, "pass1", "pass1", register.getString(R.string.register_passwd_confirm_hint_check)},
        };
        for (String[] input : bad) {
            type(register, R.id.et_register_username, input[0]);
            type(register, R.id.et_register_pwd, input[1]);
            type(register, R.id.et_register_pwd_confirm, input[2]);
            click(register, R.id.btn_register);
            settle();
            assertEquals(input[3], toast());
            assertNull(showingDialog());
            assertFalse(register.isFinishing());
        }
        // The SMS code is unchanged after the loop, so no case made ApiServer issue a new one.
        assertEquals(code, ApiServer.smsCode(NEW_PHONE));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void logInFromMine() {
        HomeActivity home = startToHome();
        LoginActivity login = openLogin(home);
        // A wrong password goes first, so the refusal is seen before the real login.
        assertLoginRefused(login, "wrong123");
        logIn(login, PHONE, PASSWORD);
        waitUntil(() -> text(home, R.id.tv_nick_name).equals("小民"));
        assertTrue(home.findViewById(R.id.home_tab5).isSelected());
    }

    @Test
    public void loginRefusesBadInputWithoutSending() {
        LoginActivity login = openLogin(startToHome());
        // Each row holds a phone, password and expected toast. The rows cover an empty phone, a
        // 5-digit phone, an empty password and a 3-character password.
        String[][] bad = {
                {"", PASSWORD, login.getString(R.string.phone_empty)},
                {"12345", PASSWORD, login.getString(R.string.phone_illegal)},
                {PHONE, "", login.getString(R.string.password_empty)},
                {PHONE, "abc", login.getString(R.string.password_length_illegal)},
        };
        for (String[] input : bad) {
            type(login, R.id.et_login_input_phone, input[0]);
            type(login, R.id.et_login_input_password, input[1]);
            click(login, R.id.btn_reg_password_next_step);
            settle();
            assertEquals(input[2], toast());
            assertNull(showingDialog());
        }
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void userWithoutShopPicksOneBeforeLoginCompletes() {
        HomeActivity home = startToHome();
        LoginActivity login = openLogin(home);
        type(login, R.id.et_login_input_phone, "13800138001");
        type(login, R.id.et_login_input_password, PASSWORD);
        click(login, R.id.btn_reg_password_next_step);
        // This user has no bound shop, so the login starts the switch screen and is not finished
        // yet.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SelectShopActivity select = next();
        assertFalse(UserManager.isLoggedIn());
        assertFalse(home.findViewById(R.id.home_tab5).isSelected());

        click(select, R.id.tv_select_shop_by_list);
        Activity list = next();
        pickShop(list, "北京市", "朝阳区", "民生OK便利店(朝阳门店)");
        // Handing the list's pick to the switch screen finishes the waiting login with shop 1001.
        returnResult(list, select);
        waitUntil(login::isFinishing);

        assertTrue(select.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        assertEquals("1001", UserManager.getShopId());
        assertTrue(home.findViewById(R.id.home_tab5).isSelected());
    }

    @Test
    public void ensureLoggedInCallersContinueAfterLoginOrGetCancelled() {
        HomeActivity home = startToHome();
        // The cart icon asks for a login. The first login screen is built as a controller so it
        // can be closed and destroyed, which cancels that wait.
        click(home, R.id.shopcart_rl);
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        click(first.get(), R.id.iv_login_close);
        first.destroy();

        click(home, R.id.shopcart_rl);
        logIn(next(), PHONE, PASSWORD);
        // only the second wait continues: the cancelled one does not open the cart as well
        assertTrue(next() instanceof ShopCartActivity);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(home.findViewById(R.id.home_tab1).isSelected());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        HomeActivity home = startToHome();
        LoginActivity login = openLogin(home);
        click(login, R.id.tv_login_forget);
        ResetLoginPsdActivity reset = next();
        type(reset, R.id.et_resetpsd_phone, PHONE);
        click(reset, R.id.btn_resetpsd_identifying);
        waitUntil(() -> reset.getString(R.string.register_success_sms).equals(toast()));
        type(reset, R.id.et_resetpsd_sms, ApiServer.smsCode(PHONE));
        type(reset, R.id.et_resetpsd_pwd, "newpass99");
        type(reset, R.id.et_resetpsd_pwd_confirm, "newpass99");
        click(reset, R.id.btn_commit);
        // The reset starts a new login screen. Its intent is only peeked, so next() can still open
        // it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(reset.getString(R.string.password_psd_reset_success), toast());

        LoginActivity again = next();
        assertLoginRefused(again, PASSWORD);
        logIn(again, PHONE, "newpass99");
        assertTrue(reset.isFinishing());
        // The reset screen's result then closes the first login screen.
        returnResult(reset, login);
        assertTrue(login.isFinishing());
        assertTrue(home.findViewById(R.id.home_tab5).isSelected());
    }

    @Test
    public void forgotPasswordRefusesAWrongCodeOrDifferingPasswords() {
        LoginActivity login = openLogin(startToHome());
        click(login, R.id.tv_login_forget);
        ResetLoginPsdActivity reset = next();
        type(reset, R.id.et_resetpsd_phone, PHONE);
        // A wrong code with differing passwords: the passwords are refused by toast with no dialog
        // shown, before the code matters.
        type(reset, R.id.et_resetpsd_sms, "000000");
        type(reset, R.id.et_resetpsd_pwd, "newpass99");
        type(reset, R.id.et_resetpsd_pwd_confirm, "newpass98");
        click(reset, R.id.btn_commit);
        settle();
        assertEquals(reset.getString(R.string.password_psd_confirmpsd), toast());
        assertNull(showingDialog());

        type(reset, R.id.et_resetpsd_pwd_confirm, "newpass99");
        click(reset, R.id.btn_commit);
        // With matching passwords the wrong code comes back in a dialog.
        waitUntil(() -> showingDialog() != null && dialogText().contains("短信验证码错误"));
        assertFalse(reset.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void changeLoginPassword() {
        HomeActivity home = startLoggedIn();
        PasswordManagerActivity passwords = openGridItem(home, 5);
        click(passwords, R.id.rl_update_login_psd);
        UpdateLoginPsdActivity update = next();
        type(update, R.id.et_old_pwd, PASSWORD);
        type(update, R.id.et_update_pwd, "changed99");
        type(update, R.id.et_update_pwd_confirm, "changed99");
        click(update, R.id.btn_commit);
        waitUntil(update::isFinishing);
        assertEquals("密码修改成功", toast());

        // logged out, the old password no longer logs in and the new one does
        click(home, R.id.iv_personal_setting);
        UserSettingActivity settings = next();
        click(settings, R.id.btn_quit);
        press("确定");
        // Quitting starts Home, from which login is opened again.
        LoginActivity login = openLogin(next());
        assertLoginRefused(login, PASSWORD);
        logIn(login, PHONE, "changed99");
    }

    @Test
    public void changePasswordRefusesAWrongOldOrAShortNewOne() {
        PasswordManagerActivity passwords = openGridItem(startLoggedIn(), 5);
        click(passwords, R.id.rl_update_login_psd);
        UpdateLoginPsdActivity update = next();
        type(update, R.id.et_old_pwd, PASSWORD);
        // A 6-character new password is refused with the same hint the register screen uses.
        type(update, R.id.et_update_pwd, "short1");
        type(update, R.id.et_update_pwd_confirm, "short1");
        click(update, R.id.btn_commit);
        settle();
        assertEquals(update.getString(R.string.register_passwd_confirm_hint_check), toast());
        assertNull(showingDialog());

        type(update, R.id.et_old_pwd, "wrong123");
        type(update, R.id.et_update_pwd, "changed99");
        type(update, R.id.et_update_pwd_confirm, "changed99");
        click(update, R.id.btn_commit);
        // With a valid new password, the wrong old one is refused in a dialog.
        waitUntil(() -> showingDialog() != null && dialogText().contains("原密码错误"));
        assertFalse(update.isFinishing());
    }

    @Test
    public void expiredSessionTakesTheUserToLogin() {
        HomeActivity home = startLoggedIn();
        click(home, R.id.iv_personal_setting);
        UserSettingActivity settings = next();
        click(settings, R.id.rl_personal_data);
        UserInfoEditActivity info = next();
        // the member info call goes with the session of the login
        waitUntil(() -> text(info, R.id.tv_nick_name).equals("小民"));

        // Once the sessions end, the info call made by the opened screen is refused, which logs
        // the user out and starts the login screen.
        ApiServer.expireSessions(PHONE);
        click(settings, R.id.rl_personal_data);
        next();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertFalse(UserManager.isLoggedIn());
        logIn(next(), PHONE, PASSWORD);
        assertTrue(UserManager.isLoggedIn());
    }

    /** A login with the data file's phone and this password gets the stand-in's refusal. */
    static void assertLoginRefused(LoginActivity login, String password) {
        type(login, R.id.et_login_input_phone, PHONE);
        type(login, R.id.et_login_input_password, password);
        click(login, R.id.btn_reg_password_next_step);
        // The refusal dialog's text contains 密码错误. Dismissing it leaves no showing dialog for
        // later checks.
        waitUntil(() -> showingDialog() != null && dialogText().contains("密码错误"));
        showingDialog().dismiss();
        assertFalse(login.isFinishing());
        assertFalse(UserManager.isLoggedIn());
    }
}
