/*
 * Login screen with phone and password fields, each with a clear button shown only while its field
 * has text. The login action checks the input locally and, if it is valid, sends a request through
 * RequestManager with a LoginCallback. Register and reset-password screens are started for result,
 * and this screen closes if the user is logged in when they return. saveLogin stores a logged-in
 * user and its shop id and notifies everyone waiting. Leaving without a login sends a cancel from
 * onDestroy, and a gesture-lock launch brings Home back when the screen finishes.
 */
package com.veltabex.minshengok.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.PhoneUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.index.HomeNavigator;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.bean.User;

/**
 *         登陆界面activity
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    Button loginButton;

    TextView registerLink;

    TextView forgotPasswordLink;

    EditText phoneInput;

    EditText passwordInput;

    ImageView clearPhoneButton;

    ImageView clearPasswordButton;

    ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_login);
        // The screen has its own close button instead of the title bar.
        setTopBoxVisible(false);
        // Binding has to happen before initViews, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        // Login, register, forgot password and close are bound by LoginActivity$$ViewBinder.
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);

        addTextWatchers();
        // Enter on the password field triggers the login button.
        passwordInput.setOnKeyListener(enterKeyListener);
    }

    private void addTextWatchers() {
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s != null && s.length() > 0) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneButton.setVisibility(View.GONE);
                }
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s != null && s.length() > 0) {
                    clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordButton.setVisibility(View.GONE);
                }
            }
        });

    }

    View.OnKeyListener enterKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Reacts only when Enter is released, and returns false so the event is not consumed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP) {
                loginButton.performClick();
            }
            return false;
        }
    };

    private void login(String phoneNumber, String password) {
        // The request is tagged with this activity in RequestManager, and the callback receives
        // the activity in both arguments.
        RequestManager.forTag(this)
                .add(ApiRequests.login(phoneNumber, password), new LoginCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 (registration) and 3 (password reset) return here; a user who got logged
        // in there no longer needs this screen.
        if ((requestCode == 2 || requestCode == 3) && UserManager.isLoggedIn()) {// 注册完成
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing the text also hides the clear button through the text watcher, since the
            // field becomes empty.
            case R.id.btn_clear_phone_input:
                phoneInput.setText("");
                phoneInput.requestFocus();
                break;
            case R.id.btn_clear_password_input:
                passwordInput.setText("");
                passwordInput.requestFocus();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast: empty phone after trimming, then
     * a phone that PhoneUtil rejects, then an empty password, then a password outside 6 to 20
     * characters. For example, "12345" fails the length check. The password is not trimmed; only
     * input passing every check is sent.
     */
    void login() {
                String phone = phoneInput.getText().toString();
                if (phone != null) {
                    phone = phone.trim();
                }
                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getApplicationContext(), getResources()
                            .getString(R.string.phone_empty));
                } else if (!PhoneUtil.isMobileNumber(phone)) {
                    ToastUtil.showToast(getApplicationContext(), getResources()
                            .getString(R.string.phone_illegal));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(getApplicationContext(), getResources()
                            .getString(R.string.password_empty));
                } else if (password.length() < 6 || password.length() > 20) {
                    ToastUtil.showToast(getApplicationContext(), getResources()
                            .getString(R.string.password_length_illegal));
                } else {
                    login(phone, password);
                }
    }

    void toRegister() {
                Intent intent2 = new Intent(LoginActivity.this,
                        RegisterActivity.class);
                // Request code 2 is the one onActivityResult checks for registration.
                startActivityForResult(intent2, 2);
    }

    void retrievePassword() {
                Intent intent3 = new Intent(LoginActivity.this,
                        ResetLoginPsdActivity.class);
                // Request code 3 is the one onActivityResult checks for password reset.
                startActivityForResult(intent3, 3);
    }

    void close() {
        // Goes through the overridden finish, so a gesture-lock launch still returns to Home.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stores the logged-in user and its shop, hands the user to everyone waiting for a login and
     * closes the screen.
     */
    final void saveLogin(User user) {
        dismissLoading();
        UserManager.saveUser(user);
        // 保存登陆的用户门店id
        UserManager.setShopId(user.getShopId());
        // Waiters are notified before finish, while this screen is still open.
        UserManager.dispatchLoginSuccess(user);
        finish();
    }

    /**
     * The gesture lock opens this screen with forget_ges_pwd_key after closing every other one, so
     * Home comes back under it when it goes, with or without a login.
     */
    @Override
    public void finish() {
        if (getIntent().hasExtra("forget_ges_pwd_key")) {
            // Home is started before super.finish on every path that finishes this screen: close,
            // saveLogin or a result.
            HomeNavigator.startHome(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving by back or close without a login cancels whoever waits for one.
        if (!UserManager.isLoggedIn()) {
            UserManager.dispatchLoginCancel();
        }
        super.onDestroy();
    }
}
