/*
 * Runs the forgotten-password screen. onCreate binds the views, creates a countdown timer and adds
 * clear-icon watchers to both password fields. getIdentifyingCode checks the phone and asks for an
 * SMS code. login checks the phone, the code and both passwords in turn before sending the
 * modify-password request. Both requests are queued under this activity's tag with callbacks built
 * from it, and the timer is cancelled in onDestroy.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.PasswordUtil;
import com.veltabex.framework.util.PhoneUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.watcher.ClearIconWatcher;

public class ResetLoginPsdActivity extends BaseActivity implements View.OnFocusChangeListener {
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_resetpsd_phone)
    EditText etResetpsdPhone;
    @Bind(R.id.v_sms_title)
    TextView vSmsTitle;
    @Bind(R.id.et_resetpsd_sms)
    EditText etResetpsdSms;
    @Bind(R.id.btn_resetpsd_identifying)
    Button btnResetpsdIdentifying;
    @Bind(R.id.v_pwd_title)
    TextView vPwdTitle;
    @Bind(R.id.et_resetpsd_pwd)
    EditText etResetpsdPwd;
    @Bind(R.id.v_username)
    TextView vUsername;
    @Bind(R.id.et_resetpsd_pwd_confirm)
    EditText etResetpsdPwdConfirm;
    @Bind(R.id.btn_commit)
    AlphaButton btnCommit;
    ResetCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_login_psd);
        setTitleText("找回密码");
        ButterKnife.bind(this);
        // Uses the same 60000 and 1000 arguments as the register screen; only cancel is called on
        // it here.
        countDownTimer = new ResetCountDownTimer(this, 60000L, 1000L);

        // Focus changes go to onFocusChange, which takes no action on this screen.
        etResetpsdPwdConfirm.setOnFocusChangeListener(this);
        // 密码文本清除icon
        etResetpsdPwdConfirm.addTextChangedListener(new ClearIconWatcher(etResetpsdPwdConfirm));
        // 密码文本清除icon
        etResetpsdPwd.addTextChangedListener(new ClearIconWatcher(etResetpsdPwd));
    }

    /**
     * Only the phone is checked. An empty or malformed number shows a toast; otherwise an SMS
     * request with type argument "2" is queued, where the register screen passes "1".
     */
    @OnClick(R.id.btn_resetpsd_identifying)
    public void getIdentifyingCode() {
        String phone = etResetpsdPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile);
        } else {
            if (PhoneUtil.isMobileNumber(phone)) {
                RequestManager.forTag(this)
                        .add(ApiRequests.sendSms(phone, "2"), new ResetSmsCallback(this, this));
            } else {
                ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile_check);
            }
        }
    }

    /**
     * Checks run in the order phone, SMS code, password, confirm, whereas the register screen
     * checks the code after the passwords. The first failure shows its toast and returns.
     */
    @OnClick(R.id.btn_commit)
    public void login() {
        String phone = etResetpsdPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile);
            return;
        }
        if (!PhoneUtil.isMobileNumber(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile_check);
            return;
        }
        String code = etResetpsdSms.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_input_sms);
            return;
        }
        String pwd = etResetpsdPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_hint);
            return;
        }
        if (!PasswordUtil.isValidPassword(pwd)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_confirm_hint_check);
            return;
        }

        String pwdConfirm = etResetpsdPwdConfirm.getText().toString();
        if (TextUtils.isEmpty(pwdConfirm)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_confirm_hint);
            return;
        }
        // A mismatch shows password_psd_confirmpsd rather than the register screen's differ
        // message. Only when every check passes is the request sent, with the phone in both the
        // first and third positions.
        if (!pwd.equals(pwdConfirm)) {
            ToastUtil.showToast( getApplicationContext(), R.string.password_psd_confirmpsd);
        } else {
            RequestManager.forTag(this).add(
                    ApiRequests.modifyPassword(phone, pwd, phone, code), new ResetPsdCallback(this, this));
        }
    }

    /**
     * Set on the confirm field but empty, so focusing that field shows no length hint here, unlike
     * the register screen.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    protected void onDestroy() {
        // The null check keeps cancel from running on a timer that was never created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
