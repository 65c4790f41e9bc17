/*
 * Screen for changing the signed-in user's login password. onCreate sets the layout and binds the
 * fields. update, triggered by the commit button, reads the three inputs into fields and checks
 * them in a fixed order. It then sends an update request with the current user's name, and
 * UpdatePsdCallback receives the reply. A focus listener on the confirm field warns early when the
 * new password is too short.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.request.ApiRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;
import com.veltabex.minshengok.user.watcher.ClearIconWatcher;

/**
 * 修改登录密码
 */
public class UpdateLoginPsdActivity extends BaseActivity implements View.OnFocusChangeListener {

    @Bind(R.id.tv_pwd_old)
    TextView tvPwdOld;
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.v_pwd_title)
    TextView vPwdTitle;
    @Bind(R.id.et_update_pwd)
    EditText etUpdatePwd;
    @Bind(R.id.v_username)
    TextView vUsername;
    @Bind(R.id.et_update_pwd_confirm)
    EditText etUpdatePwdConfirm;
    @Bind(R.id.btn_commit)
    AlphaButton btnCommit;

    /**
     * These hold the last submitted inputs; update overwrites all three before validating.
     */
    String oldPassword = "";

    String newPassword = "";

    String confirmPassword = "";
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_login_psd);
        setTitleText(getResources().getString(R.string.password_update_login));
        // Views must be bound before the listeners below are attached, because the fields are null
        // until then.
        ButterKnife.bind(this);
        etUpdatePwd.addTextChangedListener(new ClearIconWatcher(etUpdatePwd));
        etUpdatePwdConfirm.addTextChangedListener(new ClearIconWatcher(etUpdatePwdConfirm));

        // Only the confirm field gets this activity as its focus listener, so the length hint
        // appears when the user moves on to confirming.
        etUpdatePwdConfirm.setOnFocusChangeListener(this);
    }

    @OnClick(R.id.btn_commit)
    public void update() {
        oldPassword = etOldPwd.getText().toString();
        newPassword = etUpdatePwd.getText().toString();
        confirmPassword = etUpdatePwdConfirm.getText().toString();

        // Checks run in this order and stop at the first failure with one toast: old empty, new
        // empty, new under 8 characters, confirm empty, mismatch. For example, "abc12345" (8
        // chars) passes the length check and "abc1234" does not.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast(getApplicationContext(), R.string.register_passwd_hint_old);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast(getApplicationContext(), R.string.register_passwd_hint_new);
            return;
        }
        if (newPassword.length() < 8) {
            ToastUtil.showToast(getApplicationContext(), R.string.register_passwd_confirm_hint_check);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToast(getApplicationContext(), R.string.register_passwd_confirm_hint);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            ToastUtil.showToast(getApplicationContext(), R.string.password_psd_confirmpsd);
            return;
        }

        try {
            userName = UserManager.getCurrentUser().getUserName();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this).add(ApiRequests.updatePassword(userName, oldPassword, newPassword), new UpdatePsdCallback(this, this));

    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String password = etUpdatePwd.getText().toString();
        // Warns only on gaining focus with a non-empty new password under 8 characters; an empty
        // one is left for update to report.
        if (hasFocus && !TextUtils.isEmpty(password) && password.length() < 8) {
            ToastUtil.showToast(this, R.string.register_passwd_confirm_hint_check);
        }
    }
}
