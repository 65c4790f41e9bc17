/*
 * Collects bank-card details for a quick-pay flow and submits either a bind or a pay request, each
 * in a new-card or modify variant chosen by the KEY_OF_IS_MODIFY intent flag. onCreate builds the
 * view holder from intent extras and registers two response listeners on the EventBus. Each click
 * handler calls collectInput with flags naming which checks apply, then turns a non-null result
 * into a QuickPayBindBankRequest or QuickPayRequest and posts it with the loading view shown. Bind
 * responses reach showBindResult through accessShowBindResult; it hides the loading view, reports
 * analytics for new-card binds, and either signals success with a BindResultEvent or shows the
 * server message.
 */
package com.welravel.o2o.regist;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.framework.event.EventListener;
import com.welravel.o2o.message.net.QuickPayBindBankRequest;
import com.welravel.o2o.message.net.QuickPayBindBankResponse;
import com.welravel.o2o.message.net.QuickPayRequest;
import com.welravel.o2o.message.net.QuickPayResponse;
import com.welravel.o2o.message.ui.BindResultEvent;
import com.welravel.o2o.message.ui.Event;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.stat.analytics.Analytics;
import com.welravel.o2o.stat.analytics.AnalyticsEvent;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.util.Timer;
import java.util.regex.Pattern;

/**
 * @Description Quick Pay
 */
public class RegBindCardByQuickPayActivity extends BaseActivity<RegBindCardByQuickPayViewHolder> implements
        View.OnClickListener {

    // register the listener for the event
    private static final com.welravel.o2o.framework.event.EventListener<Event> initListener = new RegBindCardByQuickPayInitListener();

    // Counts to 60s,Use timer here
    int countdownSeconds = 60;

    /**
     * When non-null, onDestroy cancels and clears it.
     */
    Timer countdownTimer = null;

    /**
     * Defaults to false and is set from the intent only when onCreate builds the holder. It
     * selects the modify variant of every submit.
     */
    private boolean isModify = false;

    /**
     * Adds the static initListener to the bus singleton; unRegistListener does not remove it.
     */
    public static final void registerListener() {
        EventBus.getInstance().register(initListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view holder is built on every start, a recreation too. KEY_OF_IS_MODIFY picks the
        // constructor: from the BankCard carried in the intent, or from the minimum pay amount string.
        if (mViewHolder == null) {
            // With a null intent no holder is built here, and isModify stays false.
            Intent it = getIntent();
            if (it != null) {
                isModify = it.getBooleanExtra("KEY_OF_IS_MODIFY",
                        false);
                if (isModify) {
                    // The existing card is read from the intent by the BankCard constructor and
                    // handed to the holder.
                    com.welravel.o2o.model.BankCard bankInfo = new com.welravel.o2o.model.BankCard(it);
                    mViewHolder = new RegBindCardByQuickPayViewHolder(this,
                            bankInfo);
                } else {
                    String minPrice = it.getStringExtra("KEY_OF_MIN_PAY_AMOUNT");
                    mViewHolder = new RegBindCardByQuickPayViewHolder(this,
                            minPrice);
                }
            }
        }

        // Both listeners are instance fields initialized at construction, so they exist here.
        // unRegistListener removes them.
        EventBus.getInstance().register(quickPayListener);
        EventBus.getInstance().register(bindListener);
    }

    @Override
    public void onClick(View view) {

        // Views are compared by identity. The pay and bind buttons each dispatch on isModify to
        // the new-card or modify variant.
        if (view == mViewHolder.getBackButton()) {
            finishActivityAndNotSetResult();
        } else if (view == mViewHolder.getPayButton()) {
            if (isModify) {
                // 支付
                submitPayModify();
            } else {
                submitPay();
            }
        } else if (view == mViewHolder.getBindButton()) {
            if (isModify) {
                submitModifyBind();
            } else {
                submitBind();
            }
        } else if (view == mViewHolder.getBankPhoneView()) {
            String url = new StringBuilder().append(ServerConfig.getInstance().getBaseUrl()).append("/common/bankMobile").toString();
            // The URL is the configured base URL plus a fixed path. No page title is passed here.
            EventBus.getInstance().post(new OpenUrlEvent(this, url));
        } else if (view == mViewHolder.getServiceView()) {
            String url = new StringBuilder().append(ServerConfig.getInstance().getBaseUrl()).append("/common/getService").toString();
            EventBus.getInstance().post(new OpenUrlEvent(this, url));
        }
    }

    /**
     * A new-card bind requires name, ID, SMS code and agreement. The request is built with false
     * as its third argument, where submitModifyBind passes true.
     */
    private void submitBind() {
        QuickPayBindInfo info = collectInput(true, true, true);
        if (info != null) {
            QuickPayBindBankRequest bindRequest = new QuickPayBindBankRequest(
                    info.phone, info.bank.getBankCode(), false);
            bindRequest.setRealName(info.realName);
            bindRequest.setIdNo(info.idNo);
            bindRequest.setBankId(info.bank.getBankId());
            bindRequest.setCardNo(info.cardNo);
            bindRequest.setProvinceCode(info.province.getCode());
            bindRequest.setProvinceName(info.province.getName());
            bindRequest.setCityCode(info.city.getCode());
            bindRequest.setCityName(info.city.getName());
            // The sub-branch code is set only when present; collectInput guarantees one for type 0
            // banks.
            if (info.subBranch != null)
                bindRequest.setSubBranchCode(info.subBranch.getCode());
            bindRequest.setBankType(String.valueOf(info.bank.getType()));
            bindRequest.setSmsCode(info.smsCode);
            // Loading is shown only after validation passes, and showBindResult hides it when the
            // response arrives.
            mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
            EventBus.getInstance().post(bindRequest);
        }
    }

    /**
     * A modify bind skips name and ID, so realName and idNo stay null and are not set on the
     * request.
     */
    private void submitModifyBind() {
        QuickPayBindInfo info = collectInput(false, true, true);
        if (info != null) {
            QuickPayBindBankRequest bindRequest = new QuickPayBindBankRequest(
                    info.phone, info.bank.getBankCode(), true);
            bindRequest.setBankId(info.bank.getBankId());
            bindRequest.setCardNo(info.cardNo);
            bindRequest.setProvinceCode(info.province.getCode());
            bindRequest.setProvinceName(info.province.getName());
            bindRequest.setCityCode(info.city.getCode());
            bindRequest.setCityName(info.city.getName());
            if (info.subBranch != null)
                bindRequest.setSubBranchCode(info.subBranch.getCode());
            bindRequest.setBankType(String.valueOf(info.bank.getType()));
            bindRequest.setSmsCode(info.smsCode);
            mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
            EventBus.getInstance().post(bindRequest);
        }
    }

    /**
     * Pay checks name and ID but neither SMS code nor agreement, so smsCode stays null and is not
     * sent.
     */
    private void submitPay() {
        QuickPayBindInfo info = collectInput(true, false, false);
        if (info != null) {
            // Without a sub-branch (banks not of type 0), the open-bank argument is an empty
            // string rather than null.
            String payOpenBank = "";
            if (info.subBranch != null)
                payOpenBank = info.subBranch.getCode();
            QuickPayRequest payRequest = new QuickPayRequest(
                    info.realName, info.idNo, info.bank.getBankId(), info.cardNo, info.province.getCode(),
                    info.province.getName(), info.city.getCode(), info.city.getName(), payOpenBank, info.phone,
                    info.bank.getBankCode());
            mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
            EventBus.getInstance().post(payRequest);
        }
    }

    /**
     * Modify pay checks only bank, card, location, sub-branch and phone, and uses the
     * QuickPayRequest constructor that takes no name or ID.
     */
    private void submitPayModify() {
        QuickPayBindInfo info = collectInput(false, false, false);
        if (info != null) {
            String payOpenBank = "";
            if (info.subBranch != null)
                payOpenBank = info.subBranch.getCode();
            QuickPayRequest payRequest = new QuickPayRequest(
                    info.bank.getBankId(), info.cardNo, info.province.getCode(), info.province.getName(),
                    info.city.getCode(), info.city.getName(), payOpenBank, info.phone,
                    info.bank.getBankCode());
            mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
            EventBus.getInstance().post(payRequest);
        }
    }

    /**
     * Validates the form in a fixed order and fills a QuickPayBindInfo as it goes. The first
     * failure shows one alert and returns null, so the caller posts nothing. For example,
     * submitPay passes (true, false, false): name and ID are checked, while SMS code and agreement
     * are skipped. Bank, card number, location, sub-branch for type 0 banks and phone are checked
     * in every mode.
     */
    private QuickPayBindInfo collectInput(boolean needNameId,
            boolean needSmsCode, boolean needDaikouAgreement) {
        QuickPayBindInfo info = new QuickPayBindInfo();
        if (needNameId) {
            info.realName = mViewHolder.getRealName();
            if (!checkRealName(info.realName)) {
                return null;
            }
            // The ID is read only after the name passes, so a blank name hides a bad ID until the
            // next attempt.
            info.idNo = mViewHolder.getIdNo();
            if (!checkIdNo(info.idNo)) {
                return null;
            }
        }
        info.bank = mViewHolder.getBank();
        if (info.bank == null) {
            alertCancelableMsg("请选择开户行");
            return null;
        }

        info.cardNo = mViewHolder.getCardNo();
        if (!AppUtil.isBankCardNo(info.cardNo)) {
            alertCancelableMsg("请输入正确的银行卡号");
            return null;
        }

        info.province = mViewHolder.getProvince();
        info.city = mViewHolder.getCity();
        if (info.province == null || info.city == null) {
            alertCancelableMsg("请选择开户行所在地");
            return null;
        }
        info.subBranch = mViewHolder.getSubBranch();
        // Only type 0 banks require a sub-branch; other banks may leave it null.
        if ((info.bank.getType() == 0) && (info.subBranch == null)) {
            alertCancelableMsg("请选择所属支行");
            return null;
        }
        // The phone is validated in every mode, since every request built from this info carries
        // it.
        info.phone = mViewHolder.getPhone();
        if (!checkPhone(info.phone)) {
            return null;
        }
        if (needSmsCode) {
            info.smsCode = mViewHolder.getSmsCode();
            if (info.smsCode == null || info.smsCode.length() == 0) {
                alertCancelableMsg("请输入验证码");
                return null;
            }
        }
        if (needDaikouAgreement) {
            if (!mViewHolder.isAgreementChecked()) {
                alertCancelableMsg("请同意并阅读示例金融网站服务协议");
                return null;
            }
        }
        return info;
    }

    @Override
    protected void unRegistListener() {
        super.unRegistListener();
        EventBus.getInstance().unregister(quickPayListener);
        EventBus.getInstance().unregister(bindListener);
    }

    /**
     * The whole input must be 15 digits, or 17 digits followed by a digit or an uppercase X. Empty
     * input and malformed input get different alerts.
     */
    private boolean checkIdNo(String idNo) {
        boolean ret = false;
        if (idNo == null || idNo.length() == 0) {
            alertCancelableMsg("身份证号不能为空");
        } else if (!idCardPattern.matcher(idNo).matches()) {
            // 只能是15位或18位
            alertCancelableMsg("身份证号输入不正确");
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * An empty number and one rejected by AppUtil.isMobileNo get different alerts. Returns true
     * only when isMobileNo accepts the number.
     */
    private boolean checkPhone(String phone) {
        boolean ret = false;
        if (phone == null || phone.length() == 0) {
            alertCancelableMsg("手机号码不能为空");
        } else {
            if (!AppUtil.isMobileNo(phone)) {
                alertCancelableMsg("手机号码输入不正确");
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * matches() anchors the whole string, so 17 digits plus a lowercase x fails, as does a
     * 16-digit string.
     */
    private Pattern idCardPattern = Pattern.compile("(\\d{15}$)|(\\d{17}([0-9]|X)$)");

    /**
     * Any non-empty string passes, whitespace included; null or empty input shows an alert and
     * returns false.
     */
    private boolean checkRealName(String realName) {
        boolean ret = false;
        if (realName == null || realName.length() == 0) {
            alertCancelableMsg("真实姓名 不能为空");
        } else {
            ret = true;
        }

        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no scheduled task runs after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Built at construction, before onCreate, like the listeners below.
     */
    Handler handler = new RegBindCardByQuickPayHandler(this);

    /**
     * Receives QuickPayResponse, the result of the pay requests.
     */
    private EventListener<QuickPayResponse> quickPayListener = new QuickPayResponseListener(this);

    /**
     * Receives QuickPayBindBankResponse, the result of both bind variants. It is registered in
     * onCreate and removed in unRegistListener.
     */
    private final EventListener<QuickPayBindBankResponse> bindListener = new QuickPayBindBankResponseListener(this);

    /**
     * Static package-level bridge so a listener class in this package can call the private
     * showBindResult.
     */
    static void accessShowBindResult(RegBindCardByQuickPayActivity activity, QuickPayBindBankResponse result) {
        activity.showBindResult(result);
    }

    /**
     * Hides the loading view first, whatever the outcome. A null response shows the local
     * unknown-error text, and analytics are recorded only for new-card binds, never for modify.
     */
    private void showBindResult(QuickPayBindBankResponse result) {
        mViewHolder.getLoadingView().setVisibility(View.GONE);
        if (result == null) {
            alertCancelableMsg(StringRes.local_unknown);
            if (!isModify) {
                Analytics.reportError(this, new AnalyticsEvent("快钱绑卡提交",
                        "/regist/bindBankCardByQuickPay",
                        "QuickPayBindBankResponseMessage==null"));
                Analytics.onEvent(this, Analytics.BIND_CARD_FAIL);
            }
        } else {
            if (result.isSuccess()) {
                // A successful modify posts BindResultEvent with code 4 and leaves the activity
                // open. A new-card success sets the user's auth level to 3, posts code 2 and
                // finishes.
                if (isModify) {
                    EventBus.getInstance()
                            .post(new BindResultEvent(
                                    RegBindCardByQuickPayActivity.this, 4));
                } else {
                    // show dialog if regist success
                    Analytics.onEvent(this, Analytics.BIND_CARD_SUCCESS);

                    UserManager.getInstance().setAuthLevel(3);

                    EventBus.getInstance().post(
                            new BindResultEvent(RegBindCardByQuickPayActivity.this,
                                    2));

                    finishActivityAndNotSetResult();
                }

            } else {
                // On failure the server message is reported to analytics for new-card binds only,
                // and is shown to the user in both modes.
                if (!isModify) {
                    Analytics.reportError(this, new AnalyticsEvent("快钱绑卡提交",
                            "/regist/bindBankCardByQuickPay", result.getMsg()));
                    Analytics.onEvent(this, Analytics.BIND_CARD_FAIL);
                }
                alertCancelableMsg(result.getMsg());
            }
        }
    }
}
