/*
 * Two-step screen that creates or changes a gesture pattern, driven by an integer mode extra that
 * the static create*Intent factories set. Step 1 accepts a pattern of at least four cells. Step 2
 * asks for the same pattern again while DotView shows the first one. On a match the pattern string
 * is saved for the current user, modes 0 and 1 also enable the lock and clear the lockout flag,
 * and the string goes back to the caller as the lockPassword result. refreshStep resets the views
 * for whichever step is current.
 */
package cn.soltafen.community.sale.gesturelock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.activity.BaseActivity;
import cn.soltafen.community.sale.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码设置界面
 */
public class LockSetupActivity extends BaseActivity implements View.OnClickListener, PatternListener {
    private LockPatternView patternView;
    private TextView messageView;
    private DotView dotView;
    private TextView cancelButton, retryButton;
    private int step; //步骤：第一次输入手势密码、第二次输入手势密码进行验证确认
    private List<PatternCell> firstPattern; //记录第一次输入的手势密码，用来和第2次输入进行校验

    private View tipLayout; //提示区域
    private TextView titleView; //界面标题
    private int mode; //当前界面模式: 0:设置手势密码 1:启用手势解锁 2:修改手势密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setup);
        // -1 is the default when the extra is missing; the activity then finishes, and none of the
        // view fields are assigned.
        mode = getIntent().getIntExtra("mode", -1);
        if(mode == -1) { //缺少模式参数，关闭界面
            finish();
        }
        else {
            patternView = findViewById(R.id.lockPatternView);
            patternView.setOnPatternListener(this);
            messageView = findViewById(R.id.messageView);
            dotView = findViewById(R.id.dotView);
            retryButton = findViewById(R.id.btnRetry);
            retryButton.setOnClickListener(this);
            cancelButton = findViewById(R.id.btnCancel);
            cancelButton.setOnClickListener(this);
            tipLayout = findViewById(R.id.tipLayout);
            titleView = findViewById(R.id.titleView);

            // Mode 0 hides the tip and shows cancel; modes 1 and 2 show the tip and hide cancel,
            // and differ only in the title.
            switch (mode) {
                case 0: //设置手势密码
                    tipLayout.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    titleView.setText("设置手势密码");
                    break;
                case 1: //启用手势解锁
                    tipLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    titleView.setText("设置手势密码");
                    break;
                case 2: //修改手势密码
                    tipLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    titleView.setText("修改手势密码");
                    break;
            }
            // Every launch starts at step 1, which refreshStep uses to clear both views.
            step = 1;
            refreshStep();
        }
    }

    /**
     * 根据当前步骤刷新界面
     */
    private void refreshStep() {
        switch(step) {
            case 1:
                // Step 1 clears the dot preview, hides retry and drops any earlier first pattern,
                // so a restart begins empty.
                dotView.reset();
                messageView.setText(R.string.input_lock_pattern_first);
                retryButton.setVisibility(View.INVISIBLE);
                firstPattern = null;
                patternView.clearPattern();
                break;
            case 2:
                messageView.setText(R.string.input_lock_pattern_atfer);
                // Step 2 marks the first pattern on the preview; the reset in step 1 ensures no
                // stale marks remain.
                dotView.setPattern(firstPattern);
                patternView.clearPattern();
                break;
        }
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
        if(step == 1) { //第1次输入
            //至少4个点
            if(pattern.size() < 4) {
                // A pattern of fewer than four cells, such as a three-dot line, is rejected and
                // the step stays 1.
                patternView.setPatternWrong(true);
                ToastUtil.showToast(LockSetupActivity.this, "至少连接4个点，请重试");
            }
            else { //第1次输入完成，进入第2次输入阶段
                step = 2;
                // Copied into a new list so that firstPattern does not share the list object
                // passed in by the view.
                firstPattern = new ArrayList<PatternCell>(pattern);
                refreshStep();
            }
        }
        else if(step == 2) { //第2次输入和第1次输入校验
            // List.equals needs the same length and equal cells in the same order, so the same
            // dots drawn in another order do not match.
            if(firstPattern.equals(pattern)) { //前后一致
                String setPattern = LockPatternView.patternToString(firstPattern);
                GestureLockManager.getInstance(SaleApplication.getInstance().getUserId()).setPattern(setPattern); //保存新的手势密码
                // Cases 0 and 1 share one branch: mark the lock enabled, notify LockRouter and
                // clear any lockout set after five failed unlocks; mode 2 only replaces the
                // pattern.
                switch(mode) {
                    case 0:
                    case 1: //启用手势密码解锁
                        GestureLockManager.getInstance(SaleApplication.getInstance().getUserId()).setEnabled(true); //已启用解锁
                        LockRouter.onLockEnabled(LockSetupActivity.this);
                        GestureLockManager.getInstance(SaleApplication.getInstance().getUserId()).setLockedOut(false);
                        ToastUtil.showToast(LockSetupActivity.this, "设置成功，手势密码已开启");
                        break;
                    case 2: //修改手势密码
                        ToastUtil.showToast(LockSetupActivity.this, "手势密码已修改");
                        break;
                }
                // The saved string is returned to the starting activity under the lockPassword
                // extra with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("lockPassword", setPattern);
                setResult(RESULT_OK, intent);
                finish();
            }
            else {
                ToastUtil.showToastRes(LockSetupActivity.this, R.string.input_lock_pattern_error);
                patternView.setPatternWrong(true);
                // After a mismatch the step stays 2, so the user can draw again to confirm or
                // press retry to start over from step 1.
                retryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isRetryAllowed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnCancel: //取消设置
                SetupRouter.cancelSetup(this);
                break;
            case R.id.btnRetry: //重新输入手势密码
                // Going back to step 1 makes refreshStep discard firstPattern and clear the
                // preview.
                step = 1;
                refreshStep();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not just finish here; each mode hands off to its own SetupRouter cancel
        // method.
        switch(mode) {
            case 0:
                //设置手势密码界面
                SetupRouter.cancelSetup(LockSetupActivity.this);
                break;
            case 1:
                //启用手势解锁界面
                SetupRouter.cancelEnable(LockSetupActivity.this);
                break;
            case 2:
                //修改手势密码界面
                SetupRouter.cancelChange(LockSetupActivity.this);
                break;
        }
    }

    /**
     * 创建【修改手势密码】启动Intent
     * @param context 要跳转到手势密码设置界面的上下文
     * @return 返回Intent
     */
    public static Intent createChangeIntent(Context context) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        // The mode value 2 selects the change flow in onCreate.
        intent.putExtra("mode", 2);
        return intent;
    }

    /**
     * 创建【设置手势密码】启动Intent
     * @param context 要跳转到手势密码设置界面的上下文
     * @return 返回Intent
     */
    public static Intent createSetupIntent(Context context) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        // Mode 0 shows the cancel button and hides the tip area.
        intent.putExtra("mode", 0);
        return intent;
    }

    /**
     * 创建【启用手势密码】启动Intent
     * @param context 要跳转到手势密码设置界面的上下文
     * @return 返回Intent
     */
    public static Intent createEnableIntent(Context context) {
        Intent intent = new Intent(context, LockSetupActivity.class);
        // Mode 1 hides the cancel button, so back is the way to leave, through cancelEnable.
        intent.putExtra("mode", 1);
        return intent;
    }
}
