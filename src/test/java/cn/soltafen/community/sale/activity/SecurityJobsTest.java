/*
 * Drives the pay-password change, pay-password reset, real-name and about screens through
 * Robolectric, typing into fields and clicking buttons as a user would. changePayPassword and
 * resetPayPassword each start a fresh screen, fill it in, clear the toast record and wait until
 * the screen either finishes or shows its refusal toast. Tests can therefore chain these helpers,
 * and each later call shows which password or ID number the account now accepts. Every test except
 * the about one first calls startLoggedIn, because these screens act for the logged-in user's
 * account.
 */
package cn.soltafen.community.sale.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.soltafen.community.sale.R;

import com.veltabex.minshengok.personal.activity.PasswordManagerActivity;
import com.veltabex.minshengok.user.activity.UserAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The older version's pay password, real-name and about screens, started by their intents for a
 * user logged in through the program.
 */
public class SecurityJobsTest extends UserAppTest {

    /**
     * Opens the screen by an explicit intent through the inherited open helper, then casts the
     * result to the requested class; the cast throws if open returns some other activity.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return screen.cast(open(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    /** Changes the pay password; returns the screen once it has answered. */
    private static EditPayPasswdActivity changePayPassword(String oldPassword, String newPassword) {
        EditPayPasswdActivity edit = start(EditPayPasswdActivity.class);
        type(edit, R.id.edit_login_passwd, oldPassword);
        type(edit, R.id.edit_login_new_passwd, newPassword);
        type(edit, R.id.edit_login_new_passwd_2, newPassword);
        // Clears earlier toasts so the wait below cannot match a refusal left over from an earlier
        // call in the same test.
        ShadowToast.reset();
        click(edit, R.id.submit_button);
        // Returns on either outcome, a finished screen or the wrong-password toast; callers tell
        // the two apart with isFinishing.
        waitUntil(() -> edit.isFinishing() || "支付密码错误".equals(toast()));
        return edit;
    }

    /** Resets the pay password with the SMS code and the ID number; returns the screen once it has answered. */
    private static RetrievePayPasswordActivity resetPayPassword(String idNumber, String newPassword) {
        RetrievePayPasswordActivity reset = start(RetrievePayPasswordActivity.class);
        // The phone number is shown masked, with its middle four digits hidden.
        assertEquals("138****8000", text(reset, R.id.maskedPhone));
        click(reset, R.id.sendCodeButton);
        // The button's text turns into the first second of the countdown once the code request has
        // been answered, and only then can the code be read back from the server.
        waitUntil(() -> "59秒".equals(text(reset, R.id.sendCodeButton)));
        type(reset, R.id.codeInput, ApiServer.smsCode(PHONE));
        type(reset, R.id.idCardInput, idNumber);
        type(reset, R.id.newPasswordInput, newPassword);
        type(reset, R.id.confirmPasswordInput, newPassword);
        ShadowToast.reset();
        click(reset, R.id.submitButton);
        // Returns on success (a finished screen) or on the toast saying that the ID number does
        // not match the real-name record.
        waitUntil(() -> reset.isFinishing() || "证件号码与实名信息不符".equals(toast()));
        return reset;
    }

    @Test
    public void payPasswordChangeRefusesAWrongOldOne() {
        startLoggedIn();
        // A wrong old password keeps the screen open with its title still shown; the correct one,
        // pay12345, then finishes it and shows the success toast.
        EditPayPasswdActivity edit = changePayPassword("pay00000", "new12345");
        assertEquals("修改支付密码", text(edit, R.id.page_title));
        assertFalse(edit.isFinishing());
        assertTrue(changePayPassword("pay12345", "new12345").isFinishing());
        assertEquals("支付密码修改成功", toast());
    }

    @Test
    public void forgottenPayPasswordIsResetWithTheCodeAndTheIdNumber() {
        startLoggedIn();
        // The first ID number is refused and the screen stays open, while the second is accepted.
        // The change afterwards succeeds only because new12345 is now the pay password, and it
        // sets pay12345 again.
        assertFalse(resetPayPassword("110101198510152017", "new12345").isFinishing());
        resetPayPassword("110105199003071239", "new12345");
        assertEquals("支付密码重置成功", toast());
        assertTrue(changePayPassword("new12345", "pay12345").isFinishing());
    }

    @Test
    public void realNameAuthKeepsNameIdNumberAndPayPassword() {
        startLoggedIn();
        RealNameAuthActivity auth = start(RealNameAuthActivity.class);
        assertEquals(PHONE, text(auth, R.id.phone_input));
        type(auth, R.id.name_input, "王五");
        type(auth, R.id.id_number_input, "310104199206120045");
        type(auth, R.id.password_input, "auth1234");
        type(auth, R.id.confirm_password_input, "auth1234");
        click(auth, R.id.submit_button);
        // The first ID number is refused by the screen itself with a toast, before anything moves
        // on; the same number with a different last digit is then accepted.
        assertEquals("证件号码错误！", toast());
        type(auth, R.id.id_number_input, "310104199206120046");
        click(auth, R.id.submit_button);
        assertEquals(PasswordManagerActivity.class, next().getClass());

        // The password entered during authentication is now the pay password, and the ID number
        // entered there is the one the reset accepts.
        assertTrue(changePayPassword("auth1234", "pay12345").isFinishing());
        assertTrue(resetPayPassword("310104199206120046", "new12345").isFinishing());
    }

    @Test
    public void aboutShowsItsRowsAndDialsOrMailsTheService() {
        // Needs no login, since the screen only shows fixed contact rows.
        AboutActivity about = start(AboutActivity.class);
        assertEquals("客服电话：40000-00000", text(about, R.id.tv_telno));
        assertEquals("客服邮箱：service@shop.example", text(about, R.id.tv_email));
        click(about, R.id.tv_telno);
        // getNextStartedActivity returns the intent and removes it from the queue, so the read
        // after the mail click gets the mail intent and not the dial one.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:40000-00000"), dial.getData());
        click(about, R.id.tv_email);
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:service@shop.example"), mail.getData());
    }
}
