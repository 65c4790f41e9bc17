/*
 * Runs the sign-up screen. onCreate binds the views, adds watchers to the password fields, creates
 * a countdown timer, reads the stored shop id to request that shop's info, and prefills an
 * invitation code passed in the intent. Clicks route to selectShop, getSms, openAgreement and
 * login. login checks the form field by field and, only if every check passes, queues the register
 * request with a callback built from this activity. onRegisterSuccess stores the returned user and
 * closes the screen. The shopId field links these steps, because login refuses to send while it is
 * empty.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.veltabex.minshengok.StatsTracker;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.personal.AddressNavigator;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.request.Constants2;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.watcher.ClearIconWatcher;
import com.veltabex.minshengok.user.watcher.LengthLimitWatcher;
import com.veltabex.minshengok.user.bean.User;
import com.veltabex.minshengok.webview.WebViewLauncher;

public class RegisterActivity extends BaseActivity implements View.OnFocusChangeListener {
    @Bind(R.id.communityshop_code_edt)
    EditText communityshopCodeEdt;
    @Bind(R.id.communityshop_name_tv)
    TextView communityshopNameTv;
    @Bind(R.id.communityshop_name_btn)
    AlphaButton communityshopNameBtn;
    @Bind(R.id.tv_register_name_title)
    TextView tvRegisterNameTitle;
    @Bind(R.id.et_register_username)
    EditText etRegisterUsername;
    @Bind(R.id.v_sms_title)
    TextView vSmsTitle;
    @Bind(R.id.et_register_sms)
    EditText etRegisterSms;
    @Bind(R.id.btn_register_getsms)
    Button btnRegisterGetsms;
    @Bind(R.id.v_pwd_title)
    TextView vPwdTitle;
    @Bind(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @Bind(R.id.v_username)
    TextView vUsername;
    @Bind(R.id.et_register_pwd_confirm)
    EditText etRegisterPwdConfirm;
    @Bind(R.id.btn_register)
    AlphaButton btnRegister;
    @Bind(R.id.cb_register)
    CheckBox cbRegister;
    @Bind(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    /**
     * The shop the new account is registered to. loadShopInfo sets it from UserManager; while it
     * stays null or empty, login stops with a select-store toast.
     */
    String shopId;
    @Bind(R.id.activity_layout)
    LinearLayout activityLayout;
    @Bind(R.id.invitation_code_tv)
    TextView invitationCodeTv;
    @Bind(R.id.invitation_code_et)
    EditText invitationCodeEt;
    /**
     * Created in onCreate and cancelled in onDestroy.
     */
    RegisterCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up required views in
        // it; reversing the two would fail on the first lookup.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitleText("注册");
        // Built with arguments 60000 and 1000; only cancel is called on it in this class.
        countDownTimer = new RegisterCountDownTimer(this, 60000L, 1000L);
        loadShopInfo();
        // The password field gets a clear-icon watcher and a length watcher with a limit of 20,
        // while the confirm field gets only the clear-icon watcher.
        etRegisterPwd.addTextChangedListener(new ClearIconWatcher(etRegisterPwd));
        etRegisterPwd.addTextChangedListener(new LengthLimitWatcher(this, 20, etRegisterPwd));
        etRegisterPwdConfirm.addTextChangedListener(new ClearIconWatcher(etRegisterPwdConfirm));
        // Focus changes on the confirm field go to onFocusChange below.
        etRegisterPwdConfirm.setOnFocusChangeListener(this);
        // 获取赋值数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An empty or missing result leaves the invitation field as laid out.
            if (!TextUtils.isEmpty(extras.getString("result"))) {
                invitationCodeEt.setText(extras.getString("result"));
            }
        }
    }

    @OnClick(R.id.communityshop_name_btn)
    public void selectShop() {
        AddressNavigator.openShopSelector(this, new SelectShopCallback(this));
    }
    /**
     * 获取社区店信息
     */
    void loadShopInfo() {
        // Runs only when a shop id is stored. Otherwise shopId stays unset and no request is made.
        if (!TextUtils.isEmpty(UserManager.getShopId())) {
            shopId = UserManager.getShopId();
            RequestManager.forTag(this)
                    .add(ApiRequests.getCommunityShopInfo(UserManager.getShopId()), new RegisterShopInfoCallback(this, this));
        }
    }

    @OnClick(R.id.tv_register_agreement)
    public void openAgreement() {
        WebViewLauncher.openWebView(Constants2.protocolUrl, this);
    }

    /**
     * The checks run in turn, and the first one that fails shows its toast and returns, so each
     * tap shows at most one message. For example, a valid phone with differing password and
     * confirm stops at the differ toast, even if the SMS field is empty and the box is unchecked.
     */
    @OnClick(R.id.btn_register)
    public void login() {
        String phone = etRegisterUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile);
            return;
        }
        if (!PhoneUtil.isMobileNumber(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile_check);
            return;
        }
        String pwd = etRegisterPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_hint);
            return;
        }
        if (!PasswordUtil.isValidPassword(pwd)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_confirm_hint_check);
            return;
        }
        String pwdConfirm = etRegisterPwdConfirm.getText().toString();
        if (TextUtils.isEmpty(pwdConfirm)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_confirm_hint);
            return;
        }
        if (!pwdConfirm.equals(pwd)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_passwd_differ);
            return;
        }
        String validCode = etRegisterSms.getText().toString();
        if (TextUtils.isEmpty(validCode)) {
            ToastUtil.showToast( getApplicationContext(), R.string.register_input_sms);
            return;
        }
        if (!cbRegister.isChecked()) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_register_agreement);
            return;
        }
        // The shop check comes last, after all field and agreement checks.
        if (TextUtils.isEmpty(shopId)) {
            ToastUtil.showToast( getApplicationContext(), "请您选择门店");
            return;
        }
        // Sent as typed, even when empty; the invitation code has no check.
        String invitationCode = invitationCodeEt.getText().toString();
        // 注册
        RequestManager.forTag(this)
                .add(ApiRequests.register(phone, pwd, phone, validCode, shopId, invitationCode),
                        new RegisterCallback(this, this));
    }

    /**
     * The user and its shop id are stored before dispatchLoginSuccess runs, so the stored state is
     * in place when the login notice goes out. finish then closes the screen.
     */
    void onRegisterSuccess(User user) {
        StatsTracker.trackRegister( user.getId(), user.getShopId(), user.getPhone());
        UserManager.saveUser(user);
        // 保存登陆的用户门店id
        UserManager.setShopId(user.getShopId());
        UserManager.dispatchLoginSuccess(user);
        finish();
    }


    /**
     * Unlike login, this checks only the phone. An empty or malformed number shows a toast;
     * otherwise an SMS request with type argument "1" is queued under this activity's tag.
     */
    @OnClick(R.id.btn_register_getsms)
    public void getSms() {
        String phone = etRegisterUsername.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile);
        } else {
            if (PhoneUtil.isMobileNumber(phone)) {
                RequestManager.forTag(this)
                        .add(ApiRequests.sendSms(phone, "1"), new RegisterSmsCallback(this, this));
            } else {
                ToastUtil.showToast( getApplicationContext(), R.string.tip_input_mobile_check);
            }
        }
    }

    /**
     * Warns when the confirm field gains focus while the password is non-empty but shorter than 8
     * characters. For example, "abc12" (5 characters) shows the hint, while an empty password or
     * one of 8 or more does not. The listener is set only on the confirm field, so v is not
     * checked.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String pwd = etRegisterPwd.getText().toString();
        if (hasFocus && !TextUtils.isEmpty(pwd) && pwd.length() < 8) {
            ToastUtil.showToast(this, R.string.register_passwd_confirm_hint_check);
        }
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
