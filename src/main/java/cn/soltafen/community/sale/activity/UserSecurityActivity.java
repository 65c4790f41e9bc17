/*
 * Runs the account security screen for the current user. Its rows open the login-password and
 * pay-password editors, start verification through AuthStateStore, or work the gesture lock held
 * in a GestureLockManager built for the user's id. onStart copies the lock's stored flags into the
 * two switches, then calls refreshSwitchStates, which shows the gesture option and reset rows only
 * while the enabled switch is on. Tapping the gesture enable or reset row opens a password dialog
 * whose confirm button is handled by PasswordSubmitListener; the dialog and its input are kept in
 * fields for dismissPasswordDialog.
 */
package cn.soltafen.community.sale.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.gesturelock.GestureLockManager;
import cn.soltafen.community.sale.auth.AuthStateStore;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.view.SwitchButton;

public class UserSecurityActivity extends BaseActivity implements View.OnClickListener {
    View loginPasswordItem, payPasswordItem, verifyItem, gestureItem, gestureOptionView, gestureResetView;

    SwitchButton gestureEnabledSwitch, gestureOptionSwitch;

    /**
     * Set on every tap before the switch, so it names the last row tapped; for the gesture rows,
     * this is the row that opened the password dialog.
     */
    int clickedId;

    GestureLockManager gestureLock;

    Dialog passwordDialog;
    EditText passwordInput;
    Button confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_security);
        // The lock is looked up once per creation, for the user id at that moment; the switches
        // are filled later, in onStart.
        gestureLock = GestureLockManager.forUser(SaleApplication.getInstance().getUserId());

        loginPasswordItem = findViewById(R.id.item_login_passwd);
        loginPasswordItem .setOnClickListener(this);
        payPasswordItem = findViewById(R.id.item_pay_passwd);
        payPasswordItem.setOnClickListener(this);
        verifyItem = findViewById(R.id.item_verify);
        verifyItem.setOnClickListener(this);
        gestureItem = findViewById(R.id.item_gesture_enabled);
        gestureItem.setOnClickListener(this);
        gestureOptionView = findViewById(R.id.item_gesture_option);
        gestureOptionView.setOnClickListener(this);
        gestureEnabledSwitch = (SwitchButton) findViewById(R.id.switch_gesture_enabled);
        gestureOptionSwitch = (SwitchButton) findViewById(R.id.switch_gesture_option);
        gestureResetView = findViewById(R.id.item_reset_gesture);
        gestureResetView.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (gestureLock.isGestureEnabled()) {
            gestureEnabledSwitch.setChecked(true);
        } else {
            gestureEnabledSwitch.setChecked(false);
        }
        if (gestureLock.isOptionEnabled()) {
            gestureOptionSwitch.setChecked(true);
        } else {
            gestureOptionSwitch.setChecked(false);
        }
        // Must run after both switches are set, since it reads the enabled switch's shown state
        // rather than the lock.
        refreshSwitchStates();
    }

    void showPasswordDialog() {
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_password, null);

        // Each call builds a new dialog and replaces passwordDialog, passwordInput and
        // confirmButton, so dismissPasswordDialog only closes the most recent one.
        passwordDialog = new Dialog(this, R.style.Theme_Dialog_Hot);
        passwordDialog.setContentView(dialogView);
        passwordDialog.setCancelable(true);
        passwordDialog.show();

        passwordInput = (EditText) dialogView.findViewById(R.id.input);
        confirmButton = (Button) dialogView.findViewById(R.id.button_submit);
        confirmButton.setOnClickListener(new PasswordSubmitListener(this));
    }

    void dismissPasswordDialog() {
        // Null until the dialog is first shown, so dismissing before any tap does nothing.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
    }

    private void submitPassword(String oldPassword, String newPassword) {
        ApiClient.request(RequestBuilder.build(RequestBuilder.verifyPassword(oldPassword, newPassword)),
                new PasswordRequestCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.item_pay_passwd:
                startActivity(new Intent(this, EditPayPasswdActivity.class));
                break;
            case R.id.item_login_passwd:
                startActivity(new Intent(this, EditLoginPasswdActivity.class));
                break;
            case R.id.item_reset_gesture:
                showPasswordDialog();
                break;
            case R.id.item_gesture_enabled:
                showPasswordDialog();
                break;
            case R.id.item_gesture_option:
                // The stored flag and the switch are each inverted on their own; they agree as
                // long as onStart synced them, and the next onStart restores agreement.
                gestureLock.setOptionEnabled(!gestureLock.isOptionEnabled());
                gestureOptionSwitch.setChecked(!gestureOptionSwitch.isSwitchOn());
                break;
            case R.id.item_verify:
                AuthStateStore.verify(this, new VerifyCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code falls to the default branch, so results pass to the base class
        // unchanged.
        switch (requestCode) {
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Only visibility changes here; while the enabled switch is off, the option and reset rows are
     * GONE and take no space.
     */
    final void refreshSwitchStates() {
        if (gestureEnabledSwitch.isSwitchOn()) {
            gestureOptionView.setVisibility(View.VISIBLE);
            gestureResetView.setVisibility(View.VISIBLE);
        } else {
            gestureOptionView.setVisibility(View.GONE);
            gestureResetView.setVisibility(View.GONE);
        }
    }

}
