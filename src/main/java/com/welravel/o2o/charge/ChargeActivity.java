/*
 * Runs the withholding top-up screen. It restores the charge info and the from-invest flag, builds
 * the view holder and registers two per-instance bus listeners. Clicks post ChargeRequest or
 * SendCodeRequest on the EventBus, or open a protocol page through OpenUrlEvent. The
 * package-private handlers handleChargeResponse and handleCodeResponse take the replies and clear
 * the progress shown at send time. A successful charge stores the new balance in UserManager,
 * posts ChargeSuccessEvent and closes the screen. The static register() adds a separate listener
 * that all instances share.
 */
package com.welravel.o2o.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.welravel.o2o.model.ChargeInfo;
import com.welravel.o2o.message.http.ChargeRequest;
import com.welravel.o2o.message.http.ChargeResponse;
import com.welravel.o2o.message.http.SendCodeRequest;
import com.welravel.o2o.message.http.SendCodeResponse;
import com.welravel.o2o.message.event.ChargeSuccessEvent;
import com.welravel.o2o.message.event.Event;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.util.AppUtil;
import com.welravel.o2o.util.TimeUtil;
import com.welravel.o2o.StringRes;

/**
 * 充值
 */
public class ChargeActivity extends BaseActivity<ChargeViewHolder> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Stays null when the activity starts without an intent. It is still passed to the view
     * holder, and it is saved only when non-null.
     */
    private ChargeInfo chargeInfo = null;// 充值信息
    /**
     * Forwarded in ChargeSuccessEvent so a receiver can tell whether the top-up started from the
     * invest screen. It survives recreation under the same key as the intent extra.
     */
    private boolean fromInvest = false;// 是否从投资页面进入
    /**
     * Static, so one instance is shared by every ChargeActivity and outlives any single screen. It
     * reaches the bus only through register(), not through onCreate.
     */
    private static final EventListener<Event> investSubscriber = new InvestSubscriber();
    /**
     * Per-instance listeners built with this activity. They are registered in onCreate and removed
     * in unRegistListener, so the two places must stay in step.
     */
    private final EventListener<ChargeResponse> chargeResultSubscriber = new ChargeResponseSubscriber(this);
    private final EventListener<SendCodeResponse> chargeStatusSubscriber = new ChargeStatusSubscriber(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so values come from the launching intent. Otherwise
        // they come from the bundle written by onSaveInstanceState under the same keys.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                chargeInfo = ChargeInfo.fromIntent(intent);
                fromInvest = intent.getBooleanExtra("INTENT_KEY_OF_FROM_INVEST", false);
            }
        } else {
            chargeInfo = ChargeInfo.fromBundle(savedInstanceState);
            fromInvest = savedInstanceState.getBoolean("INTENT_KEY_OF_FROM_INVEST", false);
        }

        // Created before the listeners are registered, so mViewHolder is already set when any
        // handler runs.
        mViewHolder = new ChargeViewHolder(this);
        mViewHolder.setChargeInfo(chargeInfo);
        EventBus.getInstance().register(chargeResultSubscriber);
        EventBus.getInstance().register(chargeStatusSubscriber);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewHolder.getBackView()) {// 返回
            onBackPressed();
        } else if (v == mViewHolder.getChargeButton()) {// 充值
            // ~检查输入
            // 检查通过
            // 发送充值请求
            String message = mViewHolder.checkInput(this.chargeInfo.getLimit());
            // checkInput judges the entered values against the charge limit. A non-empty result is
            // shown as an alert and no request goes out.
            if (!AppUtil.isEmpty(message)) {
                alertCancelableMsg(message);
            } else {
                mViewHolder.showProgress();
                // Disabled before posting so repeat taps cannot send a second ChargeRequest.
                // handleChargeResponse re-enables it on every outcome.
                mViewHolder.getChargeButton().setEnabled(false);
                EventBus.getInstance().post(new ChargeRequest(mViewHolder.getChargeAmount(), mViewHolder.getVerifyCode()));
            }
        } else if (v == mViewHolder.getSendCodeButton() && mViewHolder.canSendCode()) {// 发短信验证码
            // ~检查输入
            // 检查通过
            // 发短信
            mViewHolder.showProgress();
            // This branch runs only when canSendCode() allows it. The progress shown just before
            // is hidden in handleCodeResponse.
            EventBus.getInstance().post(new SendCodeRequest());
        } else if (v == mViewHolder.getProtocolView()) {// 查看协议页面
            // Both protocol links are the base URL plus the user's token. The second differs only
            // by the extra type=1 parameter. Opening the page is left to whatever handles
            // OpenUrlEvent.
            StringBuilder url = new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl())).append("/common/getProtocolPage?token=").append(UserManager.getInstance().getToken());
            EventBus.getInstance().post(new OpenUrlEvent(this, url.toString()));
        } else if (v == mViewHolder.getSecondProtocolView()) {// 查看协议页面(type=1)
            StringBuilder url = new StringBuilder(String.valueOf(ServerConfig.getInstance().getBaseUrl())).append("/common/getProtocolPage?type=1&token=").append(UserManager.getInstance().getToken());
            EventBus.getInstance().post(new OpenUrlEvent(this, url.toString()));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the agreement checkbox is handled; other buttons wired to this listener are
        // ignored.
        if (buttonView == mViewHolder.getAgreeCheckBox()) {// 点击同意代扣协议
            mViewHolder.setAgreeChecked(isChecked);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null chargeInfo writes nothing, so after recreation ChargeInfo.fromBundle reads a
        // bundle without those entries.
        if (null != chargeInfo) {
            chargeInfo.saveTo(outState);
        }
        outState.putBoolean("INTENT_KEY_OF_FROM_INVEST", fromInvest);
    }

    /*
     * 去注册监听器
     */
    @Override
    protected void unRegistListener() {
        // Removes just the two per-instance listeners; the static listener added by register()
        // stays on the bus.
        super.unRegistListener();
        EventBus.getInstance().unregister(chargeResultSubscriber);
        EventBus.getInstance().unregister(chargeStatusSubscriber);
    }

    /**
     * 处理充值结果
     * @param response 充值结果msg
     */
    void handleChargeResponse(ChargeResponse response) {
        //处理交易返回消息式
        mViewHolder.hideProgress();
        // Re-enabled before any branch, so the button works again after success, failure or a null
        // reply.
        mViewHolder.getChargeButton().setEnabled(true);

        // A null reply counts as a failure: it shows a generic message, files an error report and
        // logs the failure event.
        if (response == null) {
            alertCancelableMsg(StringRes.local_unknown);
            Analytics.reportError(this, new AnalyticsEvent("chongzhi chongzhi", "/charge/withholdCharge", "返回的ToChargeHttpResponseMessage消息为空"));
            Analytics.onEvent(this, Analytics.CHARGE_FAILURE);
        } else {
            if(response.isSuccess()) {
                Analytics.onEvent(this, Analytics.CHARGE_SUCCESS);
                // 拿到可用余额 ，提示一下
                UserManager.getInstance().setBalance(response.getBalance());
                // The balance stored in UserManager just above is what InvestActivity.onResume
                // copies into its loan info when the user returns there.
                EventBus.getInstance().post(new ChargeSuccessEvent(this, response.getBalance(), fromInvest));
                // The screen closes without setting a result; any next screen is up to the
                // listeners of ChargeSuccessEvent.
                finishActivityAndNotSetResult();
            } else {
                Analytics.onEvent(this, Analytics.CHARGE_FAILURE);
                alertCancelableMsg(response.getMessage());
                // The server message is both shown to the user and sent as the error report text.
                Analytics.reportError(this, new AnalyticsEvent("充值提交", "/charge/withholdCharge", response.getMessage()));
            }
        }
    }

    /**
     * 处理发送短信验证码结果
     * @param response 发送短信验证码结果msg
     */
    void handleCodeResponse(SendCodeResponse response) {
        //处理交易返回消息式
        mViewHolder.hideProgress();

        if (response == null) {
            alertCancelableMsg(StringRes.local_unknown);
        } else {
            if(response.isSuccess()) {
                // On success the label starts at the formatted 60000 ms, that is one minute. The
                // button is disabled before a CodeCountDownTimer starts with a 1000 ms step, so no
                // new code can be requested during the wait.
                mViewHolder.setSendCodeText(TimeUtil.formatTime(60000L));
                // 按钮计时
                mViewHolder.setSendCodeEnabled(false);
                new CodeCountDownTimer(this, 60000L, 1000L).start();
            } else {
                alertCancelableMsg(response.getMessage());
            }
        }
    }

    /*
     * 注册监听器
     */
    public static final void register() {
        // Static, so it adds the shared listener without any ChargeActivity instance and can run
        // before the screen is ever opened.
        EventBus.getInstance().register(investSubscriber);
    }
}
