/*
 * Settings screen that shows the app version and routes taps on three entries through one handler.
 * The personal data row opens profile editing. The clear cache row and the quit button each ask
 * for confirmation in a dialog whose confirm and cancel actions are handled by separate listener
 * classes.
 */
package com.veltabex.minshengok.user.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.dialog.DialogFactory;
import com.veltabex.framework.util.AppUtil;
import com.veltabex.framework.view.AlphaButton;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.user.UserManager;

/**
 * 用户设置
 */
public class UserSettingActivity extends BaseActivity {

    @Bind(R.id.rl_personal_data)
    RelativeLayout rlPersonalData;
    @Bind(R.id.btn_quit)
    AlphaButton rlCheckUpdata;
    @Bind(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @Bind(R.id.tv_check_version)
    TextView tvVersion;

    private LayoutInflater inflater11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        setTitleText(getResources().getString(R.string.user_setting));
        inflater11 = LayoutInflater.from(this);
        // Binding must come before the setText below, since tvVersion is null until then; a
        // version name of 1.2.0 shows as "V 1.2.0".
        ButterKnife.bind(this);
        tvVersion.setText("V " + AppUtil.getVersionName(this));


    }



    @OnClick({R.id.rl_personal_data, R.id.rl_clear_cache, R.id.btn_quit})
    public void switchByViewOnclick(View view) {
        // Dispatches on the clicked view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_personal_data:
                openPersonalData();

                break;
            case R.id.rl_clear_cache:
                clearCache();
                break;
            case R.id.btn_quit:
                logout();
                break;
            default:
                break;
        }
    }


    /**
     * 清除缓存
     */
    private void clearCache() {
        //设置清除缓存对话框
        DialogFactory.showConfirm(this, "清除缓存", "您确定要清除本地缓存吗？",
                "确定", new ClearCacheDialogListener(this), "取消", new CancelDialogListener(this));
    }

    /**
     * Logout uses the same confirm-dialog call as clearCache, with its own pair of listeners for
     * confirm and cancel.
     */
    private void logout() {

        DialogFactory.showConfirm(this, "", "您确定要退出吗？",
                "确定",
                new LogoutDialogListener(this), "取消",
                new CancelDialogListener2(this));
    }

    /**
     * 打开个人资料页面
     */
    private void openPersonalData() {
        UserManager.startUserInfoEdit(this);
    }
}
