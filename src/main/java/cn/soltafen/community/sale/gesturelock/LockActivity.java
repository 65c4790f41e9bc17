/*
 * Unlock screen that checks a drawn gesture against the pattern stored for the current user, then
 * routes on success or lockout. onCreate loads the user's GestureLockManager, wires the pattern
 * view and the forgot/logout buttons, and restores the saved failure count so attempts carry over
 * between launches. Each wrong pattern increments and saves that count. At five, the stored
 * pattern is cleared, input is disabled and a non-cancelable alert leads on to logout. Back must
 * be pressed twice before the app exits.
 */
package cn.soltafen.community.sale.gesturelock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.activity.BaseActivity;
import cn.soltafen.community.sale.activity.LoginActivity;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.List;

/**
 * 手势密码解锁界面
 */
public class LockActivity extends BaseActivity implements View.OnClickListener, PatternListener {
    private LockPatternView patternView;
    private TextView messageView;
    private int failCount = 0; //当前连续失败的次数
    private TextView forgotButton,
                     logoutButton;
    GestureLockManager lockManager;
    public static BaseActivity instance;
    boolean exitPending = false;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        lockManager = GestureLockManager.getInstance(SaleApplication.getInstance().getUserId());
        messageView = findViewById(R.id.messageView);
        patternView = findViewById(R.id.lockPatternView);
        patternView.setOnPatternListener(this);
        patternView.setDrawArrow(false);
        // Stealth mode hides the drawn track whenever the user has turned track visibility off.
        patternView.setInStealthMode(!lockManager.isTrackVisible());

        forgotButton = findViewById(R.id.btnForgot);
        logoutButton = findViewById(R.id.btnLogout);
        forgotButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        // Reading the saved count here makes the five-attempt limit span separate openings of this
        // screen rather than start again each time.
        failCount = lockManager.getFailCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fetches the manager again so a reused instance works with the one for the current user
        // id.
        lockManager = GestureLockManager.getInstance(SaleApplication.getInstance().getUserId());
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternCell> pattern) {

    }

    @Override
    public void onPatternDetected(List<PatternCell> pattern) {
        // Compares the string form of the drawn cells with the stored string; on a match control
        // passes to LockRouter.
        if(LockPatternView.patternToString(pattern).equals(lockManager.getPattern())) { //和保存的手势密码一致
            LockRouter.onUnlocked(LockActivity.this);
        }
        else { //错误

            // Increments before saving, so the stored value already includes this attempt; for
            // example, failCount 3 becomes 4 and the message reports 5 - 4 = 1 try left.
            lockManager.setFailCount(++ failCount); //保存连续失败的次数
            if(failCount < 5) {
                patternView.setPatternWrong(true);
                messageView.setText(String.format("密码错误，还可以再输入%d次", 5 - failCount));
            }
            else { //连续5次输错，关闭手势解锁并要求重新登录
                // On the fifth failure the count is zeroed, the user is marked locked out and the
                // pattern cleared; disableInput blocks further drawing, and setCancelable(false)
                // stops the alert from being dismissed outside its listener.
                lockManager.resetFailCount(); //清空失败次数
                lockManager.setLockedOut(true);
                clearStoredPattern();
                patternView.disableInput();
                ToastUtil.showAlert(this, "您已连续5次输错手势密码，手势解锁已关闭，请重新登录。",
                        new LogoutDialogListener(LockActivity.this)).setCancelable(false);
            }
        }
    }

    /**
     * 清除已保存的手势密码
     */
    final void clearStoredPattern() {
        // Removes the saved pattern and resets the application's user id, so this user's lock data
        // is no longer in effect.
        lockManager.setPattern(null);
        SaleApplication.getInstance().setUserId("");
    }

    /**
     * 关闭界面并跳转到登录界面
     */
    @SuppressLint("NewApi")
    final void logout() {
        //登出操作：关闭所有Activity，跳转到登录界面
        finish();
        // Closes this screen, asks BaseActivity to finish the others, and then starts the login
        // screen.
        BaseActivity.finishAll();
        startActivity(new Intent(LockActivity.this, LoginActivity.class)); //跳转到登录界面
    }

    private void showForgotPatternDialog() {
        ToastUtil.showConfirm(LockActivity.this, "", "忘记手势密码，需要重新登录",
                "重新登录", "取消", new ForgotDialogListener(LockActivity.this), null);
    }

    private void clearAndLogout() {
        // Clearing runs before logout because logout closes the activities.
        clearStoredPattern(); //清空手势密码
        logout(); //执行登出
    }

    @Override
    public boolean isRetryAllowed() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first press only arms exitPending and shows a toast; a second press while the flag
        // is still true finishes and exits through LockRouter.
        if(exitPending) { //两次物理返回键空闲退出
            finish();
            LockRouter.exitApp();
        }
        else{
            ToastUtil.showToast(getApplicationContext(), "再按一次退出优选商城");
            exitPending = true;
            // Schedules ExitResetTask on the main-thread handler 3500 ms after the first press.
            handler.postDelayed(new ExitResetTask(LockActivity.this), 3500);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnForgot:
                showForgotPatternDialog();
                break;
            case R.id.btnLogout:
                clearAndLogout();
                break;
        }
    }
}
