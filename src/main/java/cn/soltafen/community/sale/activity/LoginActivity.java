package cn.soltafen.community.sale.activity;

import android.annotation.SuppressLint;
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

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.CommunityShop;
import cn.soltafen.community.sale.bean.LoginBack;
import cn.soltafen.community.sale.gesturelock.GestureLockManager;
import cn.soltafen.community.sale.gesturelock.LockRouter;
import cn.soltafen.community.sale.gesturelock.LockSetupActivity;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.http.Response;
import cn.soltafen.community.sale.http.ResponseHandler;
import cn.soltafen.community.sale.manager.ActionGuard;
import cn.soltafen.community.sale.stat.UserTracker;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;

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

    protected LoginBack loginResult;

    /**
     * 登录前的门店，登录完成后与当前门店一起交给ActionGuard处理
     */
    private CommunityShop previousShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_login);
        initViews();

        // Taken before login can replace the stored shop, so ActionGuard later gets the shop from
        // before and after login.
        previousShop = SaleApplication.getInstance().getCommunityShop2();
    }

    private void initViews() {

        loginButton = (Button) findViewById(R.id.btn_reg_password_next_step);
        loginButton.setOnClickListener(this);
        registerLink = (TextView) findViewById(R.id.tv_login_register);
        registerLink.setOnClickListener(this);

        forgotPasswordLink = (TextView) findViewById(R.id.tv_login_forget);
        forgotPasswordLink.setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.et_login_input_phone);
        passwordInput = (EditText) findViewById(R.id.et_login_input_password);
        clearPhoneButton = (ImageView) findView(R.id.btn_clear_phone_input);
        clearPhoneButton.setOnClickListener(this);
        clearPasswordButton = (ImageView) findView(R.id.btn_clear_password_input);
        clearPasswordButton.setOnClickListener(this);

        addTextWatchers();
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

    /**
     * Enter on key release submits the form. Returning false lets the field still handle the key.
     */
    View.OnKeyListener enterKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP) {
                loginButton.performClick();
            }
            return false;
        }
    };

    private void login(String phoneNumber, String password) {
        ApiClient.send(RequestBuilder.build(RequestBuilder.login(phoneNumber, password)), new ResponseHandler(
                this, false) {
            @Override
            public void onSuccess(Response response) {
                loginResult = (LoginBack) response;
                onLoginSuccess();
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // Cleared so that a later onLoginSuccess cannot act on a previous result.
                LoginActivity.this.loginResult = null;
                super.onFailure(error, content);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 reuses onLoginSuccess, which reads loginResult, so a result must be set
        // by then. Request code 2 (registration) only passes the before and after shops to
        // ActionGuard and closes. None of onLoginSuccess's user data is stored on that path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onLoginSuccess();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {// 注册完成
            ActionGuard.onLoginFinished(previousShop,
                    SaleApplication.getInstance().getCommunityShop2()
            );
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_phone_input:
                phoneInput.setText("");
                phoneInput.requestFocus();
                break;
            case R.id.btn_clear_password_input:
                passwordInput.setText("");
                passwordInput.requestFocus();
                break;
            case R.id.btn_reg_password_next_step:
                // Checks run in order: phone empty, phone format, password empty, password length
                // from 6 to 20 inclusive. Only the first failure is shown. The password is not
                // trimmed, so spaces count toward its length.
                String phone = phoneInput.getText().toString();
                if (phone != null) {
                    phone = phone.trim();
                }
                String password = passwordInput.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getApplicationContext(), getResources()
                            .getString(R.string.phone_empty));
                } else if (!PriceFormatter.isMobile(phone)) {
                    ToastUtil.show(getApplicationContext(), getResources()
                            .getString(R.string.phone_illegal));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(getApplicationContext(), getResources()
                            .getString(R.string.password_empty));
                } else if (password.length() < 6 || password.length() > 20) {
                    ToastUtil.show(getApplicationContext(), getResources()
                            .getString(R.string.password_length_illegal));
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_login_register:
                Intent intent2 = new Intent(LoginActivity.this,
                        RegisterActivity.class);
                startActivityForResult(intent2, 2);
                break;
            case R.id.tv_login_forget:
                Intent intent3 = new Intent(LoginActivity.this,
                        RetrievePasswordActivity.class);
                startActivity(intent3);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Copies the login reply into application state. The stored shop is replaced only when the
     * reply names a shop id, but push tags are always rebuilt from the reply. The phone number
     * comes from the input field, not the reply.
     */
    @SuppressLint("NewApi")
    final void onLoginSuccess() {
        dismissProgress();
        String phoneNumber = phoneInput.getText().toString();
        if (!TextUtils.isEmpty(loginResult.getCommunityShopId())) {
            CommunityShop shop = new CommunityShop();
            shop.setCommunityShopId(loginResult.getCommunityShopId());
            shop.setCommunityShopAddress(loginResult.getCommunityShopAddress());
            shop.setCommunityShopName(loginResult.getCommunityShopName());
            shop.setCityName(loginResult.getCityName());
            shop.setCityCode(loginResult.getCityCode());
            SaleApplication.getInstance().setCommunityShop2(shop);
        }

        // Set before GestureLockManager.get reads getUserId() further down.
        SaleApplication.getInstance().setUserId(
                loginResult.getCurrentUserId());
        SaleApplication.getInstance().setPhoneNum(phoneNumber);
        SaleApplication.getInstance().setStorableUserId(
                loginResult.getStorableUserId());
        SaleApplication.getInstance().setUserName(loginResult.getName());
        SaleApplication.getInstance().setPushTags(
                loginResult.getCommunityShopName() + "-"
                        + loginResult.getCommunityShopId());
        SaleApplication.getInstance().setShopCartProductCount(
                loginResult.getProductCount());

        LockRouter.onLogin(this);
        GestureLockManager gestureManager = GestureLockManager.get(SaleApplication.getInstance().getUserId());
        // While a gesture lock still needs setting up, the setup screen opens instead and
        // ActionGuard is not notified here.
        if (gestureManager.needsSetup()) {
            startActivity(LockSetupActivity.createIntent(this));
        } else {
            ActionGuard.onLoginFinished(previousShop, SaleApplication.getInstance().getCommunityShop2()
            );
        }
        UserTracker.setUserId(loginResult.getCurrentUserId());
        finish();
    }

    @Override
    protected void onDestroy() {
        // On the success paths this runs after onLoginFinished, since finish() only schedules
        // destruction. Leaving by back also reaches it.
        ActionGuard.clear();
        super.onDestroy();
    }
}
