/*
 * Drives a bank-card binding form. It reads mode flags and identity fields from the launching
 * intent, registers its response listeners on the shared EventBus, fills the form and posts an
 * info request to prefill it. Clicks post further requests on the same bus: send an SMS code, open
 * a help URL, or submit the binding. The separate listener objects call back into the activity
 * through package-level bridges such as accessShowBankInfo. Submission validates the form in a
 * fixed order and posts either a ModifyBindCardRequest or a BindCardRequest, and onDestroy
 * unregisters the listeners and cancels any countdown timer.
 */
package com.welravel.o2o.regist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.welravel.o2o.StringRes;
import com.welravel.o2o.config.ServerConfig;
import com.welravel.o2o.framework.base.BaseActivity;
import com.welravel.o2o.framework.event.EventBus;
import com.welravel.o2o.message.net.BankInfoResponse;
import com.welravel.o2o.message.net.BankListResponse;
import com.welravel.o2o.message.net.BindCardRequest;
import com.welravel.o2o.message.net.BindCardResponse;
import com.welravel.o2o.message.net.ModifyBindCardResponse;
import com.welravel.o2o.message.net.SendCodeResponse;
import com.welravel.o2o.message.ui.Event;
import com.welravel.o2o.event.action.OpenUrlEvent;
import com.welravel.o2o.user.UserManager;
import com.welravel.o2o.util.AppUtil;

import java.util.Timer;
import java.util.regex.Pattern;

/**
 * @Description 代扣绑卡
 */
public class RegBindCardByDaikouActivity extends BaseActivity<RegBindCardByDaikouViewHolder> implements
        View.OnClickListener {
    /**
     * Set from the byModify intent extra. When true, the form edits an existing binding, so submit
     * skips the name and ID checks and posts ModifyBindCardRequest.
     */
    private boolean modify; // 是否来自于修改

    /**
     * realName, idNo and phone come from intent extras and are shown only in modify mode. submit
     * reads name and ID back from the view holder, not from these fields.
     */
    private String realName;

    private String idNo;

    private String phone;

    /**
     * Class-level listener shared by all instances, held statically so registerListener can add it
     * to the bus without an activity instance.
     */
    private static final com.welravel.o2o.framework.event.EventListener<Event> initListener = new RegBindCardByDaikouInitListener();

    /**
     * Registers initListener on the EventBus singleton. Unlike the per-instance listeners,
     * unRegistListener does not remove it.
     */
    public static final void registerListener() {
        EventBus.getInstance().register(initListener);
    }

    /**
     * Starts at 60. When countdownTimer is non-null, onDestroy cancels and clears it so it stops
     * firing after the activity is gone.
     */
    int countdownSeconds = 60;

    Timer countdownTimer = null;

    /**
     * Read in onCreate from the action extra and defaults to 0 when the extra is absent.
     */
    private int action = 0; // 0是注册进入此页面，1是我的账户进入此页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before any listener or view exists, because initView branches on modify
        // and action immediately.
        action = getIntent().getIntExtra("action", 0);
        modify = getIntent().getBooleanExtra("byModify", false);
        realName = getIntent().getStringExtra("realName");
        idNo = getIntent().getStringExtra("idNo");
        phone = getIntent().getStringExtra("phone");
        // Listeners are registered before initView posts its info request, so a listener is
        // already waiting for each response.
        EventBus.getInstance().register(serviceListener);
        EventBus.getInstance().register(bankListener);
        EventBus.getInstance().register(sendCodeListener);
        EventBus.getInstance().register(bindListener);
        EventBus.getInstance().register(bankCardListener);
        EventBus.getInstance().register(bankInfoListener);
        // The holder must exist before initView, which writes every prefilled value through it.
        mViewHolder = new RegBindCardByDaikouViewHolder(this);
        initView();
    }

    private void initView() {
        // Modify mode prefills the form from intent extras and hides the step indicator. Only from
        // the account entry (action 1) is the stored card requested with BankInfoRequest, whose
        // response goes to bankInfoListener.
        if (modify) {
            mViewHolder.setPhone(true, phone);
            mViewHolder.setRealName(realName);
            mViewHolder.setIdNo(idNo);
            mViewHolder.setTitle(StringRes.modify_bindbank_title);
            mViewHolder.getStepView().setVisibility(View.GONE);
            if (action == 1) {
                mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
                if (modify) {
                    EventBus.getInstance().post(new com.welravel.o2o.message.net.BankInfoRequest());
                } else {

                    EventBus.getInstance().post(new com.welravel.o2o.message.net.AccountInfoRequest());
                }

            }
        } else {
            // New-card mode shows the loading view while an info request is pending. Registration
            // (action 0) posts RegistInfoRequest; the account entry (action 1) prefills the phone
            // from UserManager and posts AccountInfoRequest.
            mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
            if (action == 0) {
                EventBus.getInstance().post(new com.welravel.o2o.message.net.RegistInfoRequest());
            } else if (action == 1) {
                mViewHolder.setPhone(true, UserManager.getInstance().getMobile());
                EventBus.getInstance().post(new com.welravel.o2o.message.net.AccountInfoRequest());

            }
        }

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the holder's getters, so one listener serves every
        // clickable view.
        if (v == mViewHolder.getBackButton()) {
            finishActivityAndNotSetResult();
        } else if (v == mViewHolder.getSendCodeButton()) {
            // The response to this request is delivered to sendCodeListener.
            EventBus.getInstance().post(new com.welravel.o2o.message.net.SendCodeRequest(2));
        } else if (v == mViewHolder.getSubmitButton()) {

            submit();
        } else if (v == mViewHolder.getBankPhoneView()) {
            // The help URL is the configured base URL plus a fixed path. The OpenUrlEvent carries
            // this activity as context and a page title.
            String url = new StringBuilder().append(ServerConfig.getInstance().getBaseUrl()).append("/common/bankMobile").toString();
            EventBus.getInstance().post(new OpenUrlEvent(this, url, "查询银行电话"));

        } else if (v == mViewHolder.getServiceView()) {
            String url = new StringBuilder().append(ServerConfig.getInstance().getBaseUrl()).append("/common/getService").toString();
            EventBus.getInstance().post(new OpenUrlEvent(this, url));
        }

    }

    /**
     * Returns false after showing an alert when the name is null or empty. Any non-empty text
     * passes, including text made only of spaces.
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

    /**
     * matches() requires the whole string to fit the pattern: 15 digits, or 17 digits followed by
     * a digit or an uppercase X. So 17 digits plus X passes, while 16 digits or a trailing
     * lowercase x fails.
     */
    private Pattern idCardPattern = Pattern.compile("(\\d{15}$)|(\\d{17}([0-9]|X)$)");

    /**
     * Empty input and malformed input get different alerts. The result is true only when the
     * pattern matches.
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
     * Checks run in order and stop at the first failure, showing one alert: bank, card number,
     * province and city, sub-branch for type 0 banks, SMS code when the holder requires one, then
     * the agreement box.
     */
    private void submit() {
        String rName = mViewHolder.getRealName();
        String idNo = mViewHolder.getIdNo();
        com.welravel.o2o.model.Bank bankInfo = mViewHolder.getBank();
        String bankNo = mViewHolder.getCardNo();
        com.welravel.o2o.model.Province bankProvinceInfo = mViewHolder.getProvince();
        com.welravel.o2o.model.City city = mViewHolder.getCity();
        com.welravel.o2o.model.SubBranch sub = mViewHolder.getSubBranch();
        String smsCode = mViewHolder.getSmsCode();
        if (bankInfo == null) {
            alertCancelableMsg("请选择开户行");
        } else {
            if (!AppUtil.isBankCardNo(bankNo)) {
                alertCancelableMsg("请输入正确的银行卡号");
            } else if (bankProvinceInfo == null || city == null) {
                alertCancelableMsg("请选择开户行所在地");
            } else if (bankInfo.getType() == 0 && sub == null) {
                alertCancelableMsg("请选择所属支行");
            } else if (mViewHolder.isSmsCodeRequired() && (smsCode == null || smsCode.length() == 0)) {
                alertCancelableMsg("请输入验证码");
            } else if (!mViewHolder.isAgreementChecked()) {
                alertCancelableMsg("请同意并阅读示例金融网站服务协议");
            } else {

                // Loading is shown before the mode split. The modify path leaves it on after
                // posting; the new-card path hides it again unless the request was posted.
                mViewHolder.getLoadingView().setVisibility(View.VISIBLE);
                // Modify sends no name or ID, so those fields are neither checked nor sent.
                if (modify) {
                    com.welravel.o2o.message.net.ModifyBindCardRequest m = new com.welravel.o2o.message.net.ModifyBindCardRequest();
                    m.setBankId(bankInfo.getBankId());
                    m.setCardNo(bankNo);
                    m.setProvinceCode(bankProvinceInfo.getCode());
                    m.setProvinceName(bankProvinceInfo.getName());
                    m.setCityCode(city.getCode());
                    m.setCityName(city.getName());
                    if (sub != null) {
                        m.setSubBranchCode(sub.getCode());
                    }
                    // The bank type is sent as text; for example, type 0 becomes "0".
                    m.setBankType(String.valueOf(bankInfo.getType()));
                    m.setSmsCode(smsCode);
                    EventBus.getInstance().post(m);
                } else {
                    // Name and ID are checked only after the shared checks pass. A form with a bad
                    // ID and no bank selected therefore reports the missing bank first.
                    if (checkRealName(rName)) {
                        if (checkIdNo(idNo)) {
                            BindCardRequest ss = new BindCardRequest();
                            ss.setRealName(rName);
                            ss.setIdNo(idNo);
                            ss.setBankId(bankInfo.getBankId());
                            ss.setCardNo(bankNo);
                            ss.setProvinceCode(bankProvinceInfo.getCode());
                            ss.setProvinceName(bankProvinceInfo.getName());
                            ss.setCityCode(city.getCode());
                            ss.setCityName(city.getName());
                            if (sub != null) {
                                ss.setSubBranchCode(sub.getCode());
                            }
                            ss.setBankType(String.valueOf(bankInfo.getType()));
                            ss.setSmsCode(smsCode);
                            EventBus.getInstance().post(ss);
                            // Returning here skips the hide below, so the loading view stays up
                            // while the request is pending.
                            return;
                        }
                    }
                    // Reached only when the name or ID check failed and its alert is already
                    // showing, so the loading view is hidden again.
                    mViewHolder.getLoadingView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the per-instance listeners so the bus stops calling into a destroyed activity.
        unRegistListener();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void unRegistListener() {
        // Base listeners go first, then the six added in onCreate; initListener stays registered.
        super.unRegistListener();
        EventBus.getInstance().unregister(bankListener);
        EventBus.getInstance().unregister(serviceListener);
        EventBus.getInstance().unregister(sendCodeListener);
        EventBus.getInstance().unregister(bindListener);
        EventBus.getInstance().unregister(bankCardListener);
        EventBus.getInstance().unregister(bankInfoListener);
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so the handler and
     * every listener below exist by the time onCreate registers them.
     */
    Handler handler = new RegBindCardByDaikouHandler(this);

    private com.welravel.o2o.framework.event.EventListener<com.welravel.o2o.message.net.ServiceInfoResponse> serviceListener = new DaikouServiceListener(this);

    private com.welravel.o2o.framework.event.EventListener<SendCodeResponse> sendCodeListener = new DaikouSendCodeListener(this);

    private com.welravel.o2o.framework.event.EventListener<BindCardResponse> bindListener = new DaikouBindListener(this);

    private com.welravel.o2o.framework.event.EventListener<BankListResponse> bankListener = new DaikouBankListener(this);

    private com.welravel.o2o.framework.event.EventListener<ModifyBindCardResponse> bankCardListener = new DaikouBankCardListener(this);

    private com.welravel.o2o.framework.event.EventListener<BankInfoResponse> bankInfoListener = new DaikouBankInfoListener(
            this);

    /**
     * Static package-level bridge that lets listener classes in this package reach the private
     * showBankInfo.
     */
    static void accessShowBankInfo(RegBindCardByDaikouActivity activity, BankInfoResponse result) {
        activity.showBankInfo(result);
    }

    /**
     * Rebuilds the form from a stored binding by creating model objects from the response fields
     * and pushing them into the holder. The bank type string must be a decimal integer, because
     * parseInt throws NumberFormatException otherwise.
     */
    private void showBankInfo(BankInfoResponse result) {
        mViewHolder.setRealName(result.getRealName());
        mViewHolder.setIdNo(result.getIdNo());
        mViewHolder.setPhone(true, result.getPhone());
        com.welravel.o2o.model.Bank bank = new com.welravel.o2o.model.Bank();
        bank.setBankId(result.getBankId());
        bank.setBankName(result.getBankName());
        bank.setType(Integer.parseInt(result.getBankType()));
        mViewHolder.setBank(bank);
        mViewHolder.setCardNo(result.getCardNo());
        com.welravel.o2o.model.Province province = new com.welravel.o2o.model.Province();
        province.setCode(result.getProvinceCode());
        province.setName(result.getProvinceName());
        mViewHolder.setProvince(province);

        com.welravel.o2o.model.City city = new com.welravel.o2o.model.City();
        city.setCode(result.getCityCode());
        city.setName(result.getCityName());
        mViewHolder.setCity(city);

        // The sub-branch is restored only for type "0", matching submit's rule that type 0 banks
        // need one, so an unchanged form passes that check.
        if ("0".equals(result.getBankType())) {
            com.welravel.o2o.model.SubBranch sub = new com.welravel.o2o.model.SubBranch();
            sub.setCode(result.getSubBranchCode());
            sub.setName(result.getSubBranchName());
            mViewHolder.setSubBranch(sub);
        }

        // Clears the SMS code field so a stale code is not reused in the modify submission.
        mViewHolder.getSmsCodeEdit().setText("");
    }

}
