/*
 * Checks the three password fields of EditPayPasswdActivity on each click. Only when every check
 * passes does it hand the old and new passwords to the activity's submitPayPasswordChange. The
 * checks run in a fixed order and stop at the first failure, which shows one toast.
 */
package cn.soltafen.community.sale.activity;

import android.text.TextUtils;
import android.view.View;

import cn.soltafen.community.sale.util.PriceFormatter;

import com.veltabex.framework.util.ToastUtil;

/**
 * Submits the pay password change once the old one is given and the new one is confirmed and
 * valid.
 */
class PayPasswordClickListener implements View.OnClickListener {
    final EditPayPasswdActivity activity;

    PayPasswordClickListener(EditPayPasswdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = activity.oldPasswordField.getText().toString();
        String newPassword = activity.newPasswordField.getText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.show(activity, "请输入原支付密码");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(activity, "请输入新支付密码");
        } else if (!newPassword.equals(activity.confirmPasswordField.getText().toString())) {
            ToastUtil.show(activity, "两次输入的密码不一致！");
        } else if (!PriceFormatter.isValidPassword(newPassword)) {
            ToastUtil.show(activity, "密码需要由英文字母及数字组合,密码长度6-16个字符");
        } else {
            activity.submitPayPasswordChange(oldPassword, newPassword);
        }
    }
}
