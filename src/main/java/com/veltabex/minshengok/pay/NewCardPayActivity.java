/*
 * Runs the new-card quick-pay screen, which offers a deposit-card form, a credit-card form, and an
 * insurance form used when source is "1". onCreate binds the views, reads the extras and lets
 * initBankViews choose the form from the bank's support type and source; for any other support
 * type the tab bar stays and selectTab switches forms. Each form has a code step, where a send*Sms
 * method checks inputs and calls TradeRequests.sendAuthCode, and a submit step routed by
 * submitPay. The deposit and insurance submits wait on depositSmsResponse and the credit submit on
 * creditSmsResponse. The ID chooser answers through onActivityResult, the province picker through
 * a TextHolder event, and a PayCompletedEvent closes the screen.
 */
package com.veltabex.minshengok.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.google.gson.Gson;
import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.model.TypedRequestParams;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.InputMethodUtil;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.util.PhoneUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.mall.activity.AddressChooseActivity;
import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;
import com.veltabex.minshengok.personal.TextHolder;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷支付页面(新卡)
 *
 */
public class NewCardPayActivity extends BaseActivity {

    @Bind(R.id.btn_paycard_bank_province)
    Button btn_paycard_bank_province;
    @Bind(R.id.et_paycard_bank_province)
    EditText et_paycard_bank_province;
    /**
     * submitDepositPay reads the phone token and time from this response and stops with a toast
     * while it is null. submitInsurancePay also refuses to send while it is null, although it does
     * not read the token.
     */
    PaySmsResponse depositSmsResponse;
    /**
     * This plays the same role for the credit form. submitCreditPay takes phoneToken and time from
     * it and stops with a toast before checking any field while it is null.
     */
    PaySmsResponse creditSmsResponse;
    /**
     * Starts true whatever bank type is shown. initBankViews clears it for a credit-only bank
     * unless the insurance flow is shown.
     */
    boolean isDepositTab = true;
    /**
     * Read once in onCreate. selectTab swaps these colours between the two tab labels: the
     * selected tab gets blue text and the other gets white.
     */
    private int whiteColor;
    private int blueColor;
    int smsCountdown = 60;
    /**
     * 是否勾选快捷支付协议
     */
    boolean agreementChecked = true;
    /**
     * Looked up once in initBankViews from the bank_no extra. Its support type picks the form, its
     * icon and name fill all three forms, and its name is sent as bankName by submitInsurancePay.
     */
    Bank bank;
    /**
     * Read in onCreate from pay_type, which defaults to 0. submitDepositPay and submitCreditPay
     * send isCMBC "1" when it is 0 and "0" for any other value.
     */
    int payType;
    /**
     * Comes from the source extra, defaulting to empty. "1" selects the insurance flow everywhere
     * in this class, and "2" switches the deposit and credit order type.
     */
    String source;

    @Bind(R.id.include_layout_deposit)
    View include_layout_deposit;
    @Bind(R.id.include_layout_credit)
    View include_layout_credit;
    @Bind(R.id.include_layout_insurance)
    View include_layout_insurance;
    // 保险 所需的信息
    String identityNo;
    String holderName;
    String merchantId;
    String phone;

    @Bind(R.id.top_box_title)
    TextView mTitleTextView;

    /**
     * Set only by onActivityResult from the ID chooser, and shared by the deposit and credit
     * forms, so an ID picked on one tab is also used by the other. It stays null until a choice
     * arrives, and TextUtils.isEmpty(null) is true, so both paths then stop with the ID toast.
     */
    private String idCardValue;
    private String idCardId;
    @Bind(R.id.tab_box)
    RelativeLayout tab_box;
    @Bind(R.id.tab_deposit)
    TextView tab_deposit;
    @Bind(R.id.tab_credit)
    TextView tab_credit;
    @Bind(R.id.tab_bank_tr)
    LinearLayout tab_bank_tr;
    @Bind(R.id.paycard_bankcard_no)
    EditText paycard_bankcard_no;
    @Bind(R.id.paycard_bank_name)
    EditText paycard_bank_name;
    @Bind(R.id.paycard_bank_phone)
    EditText paycard_bank_phone;
    @Bind(R.id.paycard_bank_sms)
    EditText paycard_bank_sms;
    @Bind(R.id.paycard_insurance_sms)
    EditText paycard_insurance_sms;
    @Bind(R.id.paycard_insurancecard_no)
    EditText paycard_insurancecard_no;
    @Bind(R.id.paycard_bank_id_no)
    TextView paycard_bank_id_no;
    @Bind(R.id.paycard_insurance_name)
    TextView paycard_insurance_name;
    @Bind(R.id.paycard_insurance_id_no)
    TextView paycard_insurance_id_no;
    @Bind(R.id.paycard_insurance_phone)
    TextView paycard_insurance_phone;

    @Bind(R.id.paycard_bank_sms_btn)
    Button paycard_bank_sms_btn;
    @Bind(R.id.paycard_creditcard_no)
    EditText paycard_creditcard_no;
    @Bind(R.id.paycard_credit_youxiao)
    EditText paycard_credit_youxiao;
    @Bind(R.id.paycard_credit_verify)
    EditText paycard_credit_verify;
    @Bind(R.id.paycard_credit_name)
    EditText paycard_credit_name;
    @Bind(R.id.paycard_credit_phone)
    EditText paycard_credit_phone;
    @Bind(R.id.paycard_credit_sms)
    EditText paycard_credit_sms;
    @Bind(R.id.tab_credit_tr)
    LinearLayout tab_credit_tr;
    @Bind(R.id.paycard_credit_id_no)
    TextView paycard_credit_id_no;
    @Bind(R.id.paycard_credit_sms_btn)
    Button paycard_credit_sms_btn;
    @Bind(R.id.paycard_insurance_sms_btn)
    Button paycard_insurance_sms_btn;
    @Bind(R.id.paycard_finish_btn)
    Button paycard_finish_btn;

    @Bind(R.id.paycard_bank_phone_tr)
    LinearLayout paycard_bank_phone_tr;
    @Bind(R.id.paycard_bank_name_tr)
    LinearLayout paycard_bank_name_tr;
    @Bind(R.id.paycard_bank_sms_tr)
    LinearLayout paycard_bank_sms_tr;
    @Bind(R.id.ll_paycard_bank_province_city)
    LinearLayout ll_paycard_bank_province_city;

    @Bind(R.id.paycard_agreement_tv)
    TextView paycard_agreement_tv;
    @Bind(R.id.paycard_bankcard_no_tr)
    LinearLayout paycard_bankcard_no_tr;
    @Bind(R.id.paycard_insurancecard_no_tr)
    LinearLayout paycard_insurancecard_no_tr;

    @Bind(R.id.paycard_bankcard_bank_iv)
    ImageView paycard_bankcard_bank_iv;
    @Bind(R.id.paycard_insurancecard_bank_iv)
    ImageView paycard_insurancecard_bank_iv;

    @Bind(R.id.paycard_bankcard_bank)
    TextView paycard_bankcard_bank;
    @Bind(R.id.paycard_insurancecard_bank)
    TextView paycard_insurancecard_bank;

    @Bind(R.id.paycard_creditcard_bank_iv)
    ImageView paycard_creditcard_bank_iv;
    @Bind(R.id.paycard_creditcard_bank)
    TextView paycard_creditcard_bank;
    @Bind(R.id.paycard_creditcard_no_tr)
    LinearLayout paycard_creditcard_no_tr;

    @Bind(R.id.paycard_credit_youxiao_tr)
    LinearLayout paycard_credit_youxiao_tr;
    @Bind(R.id.paycard_credit_verify_tr)
    LinearLayout paycard_credit_verify_tr;
    @Bind(R.id.paycard_credit_name_tr)
    LinearLayout paycard_credit_name_tr;
    @Bind(R.id.paycard_credit_phone_tr)
    LinearLayout paycard_credit_phone_tr;
    @Bind(R.id.paycard_credit_sms_tr)
    LinearLayout paycard_credit_sms_tr;

    @Bind(R.id.paycard_agreement_iv)
    ImageView paycard_agreement_iv;
    @Bind(R.id.paycard_prompt_ll)
    LinearLayout paycard_prompt_ll;


    /**
     * These stay empty until a TextHolder event arrives. submitInsurancePay sends them as
     * openProvince and openCity even when they are still empty.
     */
    String province = "";
    String city = "";


    final Handler countdownHandler = new CreditSmsHandler(this);

    /**
     * 储蓄卡发送验证码的动作
     */
    final Handler payHandler = new BankSmsHandler(this);

    /**
     * 保险卡发送验证码的动作
     */
    final Handler verifyHandler = new InsuranceSmsHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_newcard);
        // Binding must follow setContentView because the binder searches the content view, and
        // every later step touches bound views.
        ButterKnife.bind(this);
        // Registering lets the two onEventMainThread handlers receive TextHolder and
        // PayCompletedEvent posts. onDestroy unregisters to match.
        EventManager.getInstance().register(this);
        whiteColor = getResources().getColor(R.color.white);
        blueColor = getResources().getColor(R.color.blue_228bee);
        // loadIntentExtras must run before initBankViews, which reads source and the holder values
        // that loadIntentExtras fills.
        loadIntentExtras();
        initBankViews();
        // payType is read only in submitDepositPay and submitCreditPay, so reading it after
        // initBankViews changes nothing.
        payType = this.getIntent().getIntExtra("pay_type", 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, later TextHolder or PayCompletedEvent posts no longer reach this
        // destroyed activity.
        EventManager.getInstance().unregister(this);
    }

    /**
     * 加载属性值
     */
    void loadIntentExtras() {
        // getString with a default returns "" when the key is absent, so source is never null and
        // the source.equals calls elsewhere cannot throw on it.
        source = getIntent().getExtras().getString("source", "");
        if (source.equals("1")) {
            // Outside the insurance flow these four stay null. initBankViews then sets null text
            // on the insurance TextViews, and sendInsuranceSms and submitInsurancePay would fail
            // their empty checks.
            identityNo = getIntent().getExtras().getString("identityNo", "");
            holderName = getIntent().getExtras().getString("name", "");
            merchantId = getIntent().getExtras().getString("merId", "");
            phone = getIntent().getExtras().getString("phone", "");
        }
    }

    /**
     * Receives the choice from the province picker. The label and value are shown joined by a
     * comma, then every 省 is stripped from the province and every 市 from the city. For example,
     * label 广东省 and value 广州市 give the text 广东省,广州市, province 广东 and city 广州.
     */
    public void onEventMainThread(TextHolder holder) {

        et_paycard_bank_province.setText(holder.getLabel() + "," + holder.getValue());
        province = holder.getLabel();
        province = province.replaceAll("省", "");
        city = holder.getValue();
        city = city.replaceAll("市", "");
    }

    /**
     * 动态加载银行卡的图标和名称
     */
    private void initBankViews() {
        // The checkbox image is set from agreementChecked first, so it matches the default of true
        // before the user toggles it.
        updateAgreementIcon();

        // One Bank supplies the icon and name for all three forms, so whichever form ends up
        // visible shows the chosen bank.
        bank = BankCatalog.findBankByNo(getIntent().getStringExtra("bank_no"));
        paycard_bankcard_bank_iv.setImageResource(bank.getIconId());
        paycard_insurancecard_bank_iv.setImageResource(bank.getIconId());
        paycard_bankcard_bank.setText(bank.getBankName());
        paycard_insurancecard_bank.setText(bank.getBankName());
        paycard_creditcard_bank_iv.setImageResource(bank.getIconId());
        paycard_creditcard_bank.setText(bank.getBankName());
        paycard_insurance_name.setText(holderName);
        paycard_insurance_id_no.setText(identityNo);
        paycard_insurance_phone.setText(phone);

        // Support type "0" shows only the deposit form and "1" only the credit form, with the tab
        // bar hidden in both cases. Any other value leaves the tab bar and each include's
        // visibility as the layout defines them, so the user switches forms through selectTab.
        if ("0".equals(bank.getSupportType())) {
            // 储蓄卡
            tab_box.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText("储蓄卡");
            include_layout_deposit.setVisibility(View.VISIBLE);
            include_layout_credit.setVisibility(View.GONE);
            include_layout_insurance.setVisibility(View.GONE);
            paycard_prompt_ll.setVisibility(View.GONE);
        } else if ("1".equals(bank.getSupportType())) {
            // 信用卡
            tab_box.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText("信用卡");
            // For example, support type "1" with source "2" sets the flag to false, and the finish
            // button submits through submitCreditPay. With source "1" the flag stays true, and the
            // insurance block below then replaces the credit form.
            isDepositTab = source.equals("1");
            include_layout_deposit.setVisibility(View.GONE);
            include_layout_credit.setVisibility(View.VISIBLE);
            include_layout_insurance.setVisibility(View.GONE);
            paycard_prompt_ll.setVisibility(View.GONE);
        }
        //如果是保险来的，只显示储蓄卡界面
        if (source.equals("1")) {
            // This block runs after the support-type branch and so overrides it. Whatever the bank
            // supports, the insurance flow shows only the insurance form, together with the
            // prompt.
            tab_box.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText("储蓄卡");
            include_layout_deposit.setVisibility(View.GONE);
            include_layout_credit.setVisibility(View.GONE);
            include_layout_insurance.setVisibility(View.VISIBLE);
            paycard_prompt_ll.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called at start and after each toggle. It only redraws the image; agreementChecked is the
     * state the submit methods actually check.
     */
    private void updateAgreementIcon() {
        if (agreementChecked) {
            paycard_agreement_iv.setImageResource(R.drawable.temp_common_checkbox_checked);
        } else {
            paycard_agreement_iv.setImageResource(R.drawable.temp_common_checkbox_no_checked);
        }
    }


    /**
     * 提交订单支付处理
     */
    private void submitPay() {
        // When the flag is true, source "1" goes to submitInsurancePay and any other source to
        // submitDepositPay; when false, the call goes to submitCreditPay. The insurance path is
        // therefore reached only while the flag is true.
        if (isDepositTab) {//储蓄卡支付
            if (!source.equals("1")) {
                submitDepositPay();
            } else {
                submitInsurancePay();
            }
        } else {
            submitCreditPay();
        }
    }

    /**
     * 提交储蓄卡支付
     */
    private void submitDepositPay() {
        Intent intent = getIntent();
        // The order number, bank number and amount are read from the launching intent on every
        // call, so each payment uses the values the screen was opened with.
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        String cardNo = paycard_bankcard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }
        String custName = paycard_bank_name.getText().toString();// 真实姓名
        if (custName != null) {
            custName = custName.trim();
        }
        String custIdNo = idCardValue;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }

        String phoneNo = paycard_bank_phone.getText().toString();
        if (phoneNo != null) {
            phoneNo = phoneNo.trim();
        }
        String smsCode = paycard_bank_sms.getText().toString();
        if (smsCode != null) {
            smsCode = smsCode.trim();
        }

        // This check comes before the field checks, so a user who has not requested a code sees
        // this message first even if other inputs are empty.
        if (depositSmsResponse == null) {
            ToastUtil.showToast(this, "请您先获取验证码！");
            return;
        }
        // 获取短信返回的token
        String phoneToken = depositSmsResponse.getRetMap().getData().getPhoneToken();
        String time = depositSmsResponse.getRetMap().getData().getTime();
        String userId;
        try {
            // If requireUser throws NoUserException, the method prints the stack trace and returns
            // without a toast, so the tap has no visible effect.
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
            return;
        }

        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast. The phone number must be non-empty and must also pass
        // PhoneUtil.isMobileNumber.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入借记卡号！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(this, "请输入银行存留手机号！");
        } else if (!PhoneUtil.isMobileNumber(phoneNo)) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(this, "请输入短信验证码！");
        } else if (!agreementChecked) {
            ToastUtil.showToast(this, "请阅读并同意快捷支付相关协议！");
        } else {
            // 储蓄卡不需要有效日期和验证码
            String expiredDate = "";
            String cvv2 = "";
            Map<String, String> params = new HashMap<String, String>();
            params.put("bankNo", bankNo);
            params.put("time", time);
            params.put("cardType", "");
            // In this map cardType, storableCardNo and msgExt are always empty and isExists is
            // always "false". Only the user's inputs, the user id and the SMS response vary
            // between calls.
            params.put("isExists", "false");
            params.put("custId", userId);
            params.put("cardNo", cardNo);
            params.put("storableCardNo", "");
            params.put("expiredDate", expiredDate);
            params.put("cvv2", cvv2);
            params.put("custName", custName);
            params.put("custIdNo", custIdNo);
            params.put("phoneNo", phoneNo);
            params.put("phoneVerCode", smsCode);
            params.put("phoneToken", phoneToken);
            params.put("msgExt", "");
            // A missing pay_type extra defaults to 0, which sends isCMBC "1".
            if (payType == 0) {
                params.put("isCMBC", "1");
            } else {
                params.put("isCMBC", "0");
            }


            String orderType = "";
            //如果是团购（2）则 orderType 为 TUANGOU
            if (source.equals("2")) {
                orderType = "TUANGOU";
            } else {
                orderType = "ORDER";
            }
            Gson gson = new Gson();
            // The map is serialized with the type from SmsParamsTypeToken into a single JSON
            // string, authParam. That string travels alongside the order number, user id, amount,
            // the channel "byht" and the order type.
            String authParam = gson.toJson(params, new SmsParamsTypeToken(this).getType());
            TypedRequestParams requests = TradeRequests.pay(outTradeNo, userId, amount, "byht", authParam, orderType);
            // The request is tagged with this activity through RequestManager.forTag.
            // CreditPayCallback handles the response and is given the amount and the order number.
            RequestManager.forTag(this).newGsonRequest(requests, new CreditPayCallback(this, this,
                    amount, outTradeNo));
        }
    }


    /**
     * 新卡 提交保险卡支付
     */
    private void submitInsurancePay() {
        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        // The card number comes from the insurance input, but the name and ID come from the intent
        // values loaded for source "1". The user therefore types only the card number and the
        // code.
        String cardNo = paycard_insurancecard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }
        String custName = null;
        String custIdNo = null;

        custName = holderName;// 真实姓名
        if (custName != null) {
            custName = custName.trim();
        }
        custIdNo = identityNo;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }

        String userId;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
            return;
        }

        String smsCode = paycard_insurance_sms.getText().toString();
        if (smsCode != null) {
            smsCode = smsCode.trim();
        }

        // Unlike submitDepositPay, this method checks the agreement before the SMS code, and it
        // checks depositSmsResponse last, after all the input checks.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入借记卡号！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (!agreementChecked) {
            ToastUtil.showToast(this, "请阅读并同意快捷支付相关协议！");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(this, "请输入短信验证码！");
        } else if (depositSmsResponse == null) {
            ToastUtil.showToast(this, "请您先获取验证码！");
        } else {
            //bankName 银行卡名称，accountNo 银行卡号 accountName 用户名
            //openProvince 开户行省 openCity 开户城市 openName 开户名称（默认空）
            //tranAmt 交易金额（分） certNo 证件号码
            //bankNo 银行编号
            Map<String, String> params = new HashMap<String, String>();
            // Unlike the deposit and credit maps, this one carries no phone token, time or SMS
            // code; the entered code only has to be non-empty. tranAmt is the amount string
            // converted by MoneyFormat.toCents, and certNo is the untrimmed intent ID value.
            params.put("bankName", bank.getBankName());
            params.put("accountNo", cardNo);
            params.put("accountName", holderName);
            params.put("openProvince", province);
            params.put("openCity", city);
            params.put("openName", "");
            params.put("tranAmt", MoneyFormat.toCents(amount));
            params.put("certNo", identityNo);
            params.put("bankNo", bankNo);

            Gson gson = new Gson();
            String authParam = gson.toJson(params, new PayParamsTypeToken(this).getType());
            // Sent through payInsurance with channel "byht_cash" and order type "BAOXIAN", and the
            // response is handled by InsurancePayCallback.
            TypedRequestParams request = TradeRequests.payInsurance(outTradeNo, userId, amount, "byht_cash", authParam, "BAOXIAN");
            RequestManager.forTag(this).newGsonRequest(request, new InsurancePayCallback(this, this,
                    amount, outTradeNo));
        }
    }

    //订单支付完成后的回调
    public void onEventMainThread(PayCompletedEvent event) {
        // Any PayCompletedEvent posted while this screen is registered closes it, whichever form
        // was used.
        finish();
    }

    /**
     * 提交信用卡支付
     */

    private void submitCreditPay() {
        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        String cardNo = paycard_creditcard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }

        // The expiry date and CVV2 are only trimmed. No format check happens here beyond requiring
        // them to be non-empty.
        String expiredDate = paycard_credit_youxiao.getText().toString();
        if (expiredDate != null) {
            expiredDate = expiredDate.trim();
        }

        String cvv2 = paycard_credit_verify.getText().toString();
        if (cvv2 != null) {
            cvv2 = cvv2.trim();
        }

        String custName = paycard_credit_name.getText().toString();// 真实姓名
        if (custName != null) {
            custName = custName.trim();
        }
        String custIdNo = idCardValue;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }

        String phoneNo = paycard_credit_phone.getText().toString();
        if (phoneNo != null) {
            phoneNo = phoneNo.trim();
        }
        String smsCode = paycard_credit_sms.getText().toString();
        if (smsCode != null) {
            smsCode = smsCode.trim();
        }

        // As in the deposit path, a missing SMS response stops the submit before any input is
        // checked.
        if (creditSmsResponse == null) {
            ToastUtil.showToast(this, "请您先获取验证码！");
            return;
        }
        // 获取短信返回的token
        String phoneToken = creditSmsResponse.getRetMap().getData().getPhoneToken();
        String time = creditSmsResponse.getRetMap().getData().getTime();

        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入信用卡卡号！");
        } else if (TextUtils.isEmpty(expiredDate)) {
            ToastUtil.showToast(this, "请输入卡有效期！");
        } else if (TextUtils.isEmpty(cvv2)) {
            ToastUtil.showToast(this, "请输入卡验证码！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(this, "请输入银行存留手机号！");
        } else if (!PhoneUtil.isMobileNumber(phoneNo)) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(this, "请输入短信验证码！");
        } else if (!agreementChecked) {
            ToastUtil.showToast(this, "请阅读并同意快捷支付相关协议！");
        } else {
            String userId;
            try {
                // Here the user is looked up only after every input passes, whereas
                // submitDepositPay looks the user up before validating.
                userId = UserManager.requireUser().getId();
            } catch (NoUserException e) {
                e.printStackTrace();
                return;
            }

            Map<String, String> params = new HashMap<String, String>();
            params.put("bankNo", bankNo);
            params.put("time", time);
            params.put("cardType", "");
            params.put("isExists", "false");
            params.put("custId", userId);
            params.put("cardNo", cardNo);
            params.put("storableCardNo", "");
            params.put("expiredDate", expiredDate);
            params.put("cvv2", cvv2);
            params.put("custName", custName);
            params.put("custIdNo", custIdNo);
            params.put("phoneNo", phoneNo);
            params.put("phoneVerCode", smsCode);
            params.put("phoneToken", phoneToken);
            params.put("msgExt", "");
            if (payType == 0) {
                params.put("isCMBC", "1");
            } else {
                params.put("isCMBC", "0");
            }
            String orderType = "";
            //如果是团购（2）则 orderType 为 TUANGOU
            if (source.equals("2")) {
                orderType = "TUANGOU";
            } else {
                orderType = "ORDER";
            }
            Gson gson = new Gson();
            // The map has the same keys as in submitDepositPay but carries the typed expiry and
            // CVV2. It is serialized with SignParamsTypeToken, and BankPayCallback handles the
            // response.
            String authParam = gson.toJson(params, new SignParamsTypeToken(this).getType());
            TypedRequestParams requests = TradeRequests.pay(outTradeNo, userId, amount, "byht", authParam, orderType);
            RequestManager.forTag(this).newGsonRequest(requests, new BankPayCallback(this, this,
                    amount, outTradeNo));
        }
    }


    // 获取保险卡短信验证码
    private void sendInsuranceSms() {
        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        String userId;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
            return;
        }

        // 获取四类信息
        String cardNo = paycard_insurancecard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }
        // The name, ID and phone come from intent values, not from inputs, so the name, ID and
        // phone toasts here appear only when those values are empty or missing.
        String custName = holderName;
        if (custName != null) {
            custName = custName.trim();
        }
        String custIdNo = identityNo;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }
        // This flow does not pick an ID from the chooser, because clickBankTr ignores taps when
        // source is "1"; idCardId is simply set to "0".
        idCardId = "0";
        String expiredDate = "";
        String cvv2 = "";
        String phoneNo = phone;
        if (phoneNo != null) {
            phoneNo = phoneNo.trim();
        }

        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入借记卡号！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(this, "请输入银行存留手机号！");
        } else if (!PhoneUtil.isMobileNumber(phoneNo)) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
        } else {
            // maskCardNumber shortens the card number, and the short form is sent as
            // storableCardNo alongside the full number.
            String storableCardNo = maskCardNumber(cardNo);
            //disable send auth code button.
            paycard_insurance_sms_btn.setClickable(false);
            // The button is made unclickable only after all checks pass, so a failed check leaves
            // it usable for another try. No method in this class makes it clickable again.
            RequestManager.forTag(this).newGsonRequest(TradeRequests.sendAuthCode(outTradeNo, userId, phoneNo, amount,
                    "false", custName, custIdNo, bankNo, cardNo, storableCardNo, "", expiredDate, cvv2), new InsuranceSmsCallback(this, this));
        }

    }

    // 获取储蓄卡短信验证码
    private void sendBankSms() {
        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        String userId;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
            return;
        }

        // 获取四类信息
        String cardNo = paycard_bankcard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }
        String custName = paycard_bank_name.getText().toString();
        if (custName != null) {
            custName = custName.trim();
        }
        // The ID number is whatever the chooser last returned into idCardValue; the deposit form
        // has no ID input of its own.
        String custIdNo = idCardValue;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }
        String expiredDate = "";
        String cvv2 = "";
        String phoneNo = paycard_bank_phone.getText().toString();
        if (phoneNo != null) {
            phoneNo = phoneNo.trim();
        }

        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入借记卡号！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(this, "请输入银行存留手机号！");
        } else if (!PhoneUtil.isMobileNumber(phoneNo)) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
        } else {
            String storableCardNo = maskCardNumber(cardNo);
            //disable send auth code button.
            paycard_bank_sms_btn.setClickable(false);
            // This request has the same shape as the insurance one, but its values come from the
            // deposit inputs and chooser, and BankSmsCallback handles the response.
            RequestManager.forTag(this).newGsonRequest(TradeRequests.sendAuthCode(outTradeNo, userId, phoneNo, amount,
                    "false", custName, custIdNo, bankNo, cardNo, storableCardNo, "", expiredDate, cvv2), new BankSmsCallback(this, this));
        }
    }

    // 获取信用卡短信验证码
    private void sendCreditSms() {
        Intent intent = getIntent();
        String outTradeNo = intent.getStringExtra("outTradeNo");
        String bankNo = intent.getStringExtra("bank_no");
        String amount = intent.getStringExtra("amount");

        // 获取四类信息
        String cardNo = paycard_creditcard_no.getText().toString();
        if (cardNo != null) {
            cardNo = cardNo.trim();
        }
        // 信用卡需要有效日期和验证码
        String expiredDate = paycard_credit_youxiao.getText().toString();
        if (expiredDate != null) {
            expiredDate = expiredDate.trim();
        }
        String cvv2 = paycard_credit_verify.getText().toString();
        if (cvv2 != null) {
            cvv2 = cvv2.trim();
        }
        String custName = paycard_credit_name.getText().toString();
        if (custName != null) {
            custName = custName.trim();
        }
        String custIdNo = idCardValue;
        if (custIdNo != null) {
            custIdNo = custIdNo.trim();
        }
        String phoneNo = paycard_credit_phone.getText().toString();
        if (phoneNo != null) {
            phoneNo = phoneNo.trim();
        }

        // The expiry date and CVV2 are checked first because the credit code request carries them,
        // whereas the deposit and insurance requests send both empty.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showToast(this, "请输入信用卡卡号！");
        } else if (TextUtils.isEmpty(expiredDate)) {
            ToastUtil.showToast(this, "请输入卡有效期！");
        } else if (TextUtils.isEmpty(cvv2)) {
            ToastUtil.showToast(this, "请输入卡验证码！");
        } else if (TextUtils.isEmpty(custName)) {
            ToastUtil.showToast(this, "请输入真实姓名！");
        } else if (TextUtils.isEmpty(custIdNo)) {
            ToastUtil.showToast(this, "请选择证件并填写号码！");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(this, "请输入银行存留手机号！");
        } else if (!PhoneUtil.isMobileNumber(phoneNo)) {
            ToastUtil.showToast(this, "请输入正确的手机号码！");
        } else {
            // Unlike the deposit and insurance paths, this path does not change the button's
            // clickable state. The user is looked up only after validation.
            String storableCardNo = maskCardNumber(cardNo);
            String userId;
            try {
                userId = UserManager.requireUser().getId();
            } catch (NoUserException e) {
                e.printStackTrace();
                return;
            }
            RequestManager.forTag(this).newGsonRequest(TradeRequests.sendAuthCode(outTradeNo, userId, phoneNo, amount,
                    "false", custName, custIdNo, bankNo, cardNo, storableCardNo, "", expiredDate, cvv2), new NewCardSmsCallback(this, this));
        }
    }

    /**
     * Keeps the first six and last four characters and drops the middle: 1234567890123456 gives
     * 1234563456. Exactly ten characters come back unchanged, and anything shorter returns "", so
     * a short card number is sent with an empty storableCardNo. cardNumber must not be null; the
     * callers pass it only after their empty check.
     */
    String maskCardNumber(String cardNumber) {
        if (cardNumber.length() >= 10) {
            return cardNumber.substring(0, 6) + cardNumber.substring(cardNumber.length() - 4);
        }
        return "";
    }


    /**
     * 选择储蓄卡和信用卡
     *
     * @param isDepositTab true表示选择储蓄卡，false表示信用卡
     */
    void selectTab(boolean isDepositTab) {
        // Returns early when the requested tab is already selected, so nothing is redrawn.
        // isDepositTab starts true, so tapping the deposit tab before any switch does nothing.
        if (this.isDepositTab == isDepositTab) {
            return;
        }

        this.isDepositTab = isDepositTab;
        if (isDepositTab) {
            tab_deposit.setBackgroundResource(R.drawable.left_tab_bg_selected);
            tab_credit.setBackgroundResource(R.drawable.right_tab_bg_no_selected);
            tab_deposit.setTextColor(blueColor);
            tab_credit.setTextColor(whiteColor);
            // The credit form is hidden first, then either the insurance or the deposit form is
            // shown depending on source, matching the choice initBankViews made.
            include_layout_credit.setVisibility(View.GONE);
            //如果是保险来的，只显示保险卡界面
            if (source.equals("1")) {
                include_layout_insurance.setVisibility(View.VISIBLE);
                include_layout_deposit.setVisibility(View.GONE);
            } else {
                include_layout_deposit.setVisibility(View.VISIBLE);
                include_layout_insurance.setVisibility(View.GONE);
            }
        } else {
            tab_deposit.setBackgroundResource(R.drawable.left_tab_bg_no_selected);
            tab_credit.setBackgroundResource(R.drawable.right_tab_bg_selected);
            tab_deposit.setTextColor(whiteColor);
            tab_credit.setTextColor(blueColor);
            include_layout_credit.setVisibility(View.VISIBLE);
            include_layout_deposit.setVisibility(View.GONE);
            include_layout_insurance.setVisibility(View.GONE);
        }
    }


    /**
     * 获取选择的证件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 12 comes from the ID chooser started by clickBankTr and clickCreditTr. Any
        // result code is accepted as long as data is present. The label goes to the ID row of the
        // tab that is current when the result arrives, while idCardValue serves both forms.
        if (requestCode == 12 && data != null) {
            String idCardName = data.getStringExtra("idCardName");
            idCardId = data.getStringExtra("idCardID");
            idCardValue = data.getStringExtra("idCardValue");

            if (isDepositTab) {
                paycard_bank_id_no.setText(idCardName + ": " + idCardValue);
            } else {
                paycard_credit_id_no.setText(idCardName + ": " + idCardValue);
            }

        }
        // super runs for every result, including code 12, so BaseActivity still sees each one.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 切换到信用卡
     */
    @OnClick(R.id.tab_credit)
    void switchTabDeposit() {
        selectTab(false);
    }

    /**
     * 切换到储蓄卡
     */
    @OnClick(R.id.tab_deposit)
    void switchTabCredit() {
        selectTab(true);
    }

    /**
     * 储蓄卡选择证件
     */
    @OnClick(R.id.tab_bank_tr)
    void clickBankTr() {
        //如果不是保险来的（source=1）则可以点击证件选择页面
        if (!source.equals("1"))
            startActivityForResult(new Intent(this, SelectIDActivity.class), 12);
    }

    /**
     * 信用卡选择证件
     */
    @OnClick(R.id.tab_credit_tr)
    void clickCreditTr() {
        // Unlike clickBankTr, this always opens the chooser, even when source is "1".
        startActivityForResult(new Intent(this, SelectIDActivity.class), 12);
    }

    /**
     * 点击-快捷支付协议
     */
    @OnClick(R.id.paycard_agreement_tv)
    void clickPaycardAgreementTv() {
        startActivity(new Intent(this, SpeedyPayAgreementActivity.class));
    }

    /**
     * 支付按钮
     */
    @OnClick(R.id.paycard_finish_btn)
    void clickPaycardFinishBtn() {
        // Each tap re-reads all inputs from the views, so nothing from a failed attempt is carried
        // over.
        submitPay();
    }

    /**
     * 发送储蓄卡验证码
     */
    @OnClick(R.id.paycard_bank_sms_btn)
    void clickPaycardBankSmsBtn() {
        sendBankSms();
    }


    /**
     * 发送保险卡验证码
     */
    @OnClick(R.id.paycard_insurance_sms_btn)
    void clickPaycardInsuranceSmsBtn() {
        sendInsuranceSms();
    }

    /**
     * 发送信用卡验证码
     */
    @OnClick(R.id.paycard_credit_sms_btn)
    void clickPaycardCreditSmsBtn() {
        sendCreditSms();
    }

    /**
     * 是否点击协议内容，显示勾标
     */

    @OnClick(R.id.paycard_agreement_iv)
    void clickPaycardAgreementIv() {
        // Flips the flag and redraws the image. The flag alone is what the three submit methods
        // check.
        agreementChecked = !agreementChecked;
        updateAgreementIcon();
    }

    /**
     * 将焦点设置在卡号的EditText输入框
     */

    @OnClick(R.id.paycard_bankcard_no_tr)
    void clickPaycardBankcardNoTr() {
        // showKeyboard targets the EditText inside the tapped row, so tapping anywhere on the row
        // opens input for that field.
        InputMethodUtil.showKeyboard(paycard_bankcard_no, this);
    }

    /**
     * 将焦点设置在保险卡号的EditText输入框
     */

    @OnClick(R.id.paycard_insurancecard_no_tr)
    void clickPaycardInsurancecardcardNoTr() {
        InputMethodUtil.showKeyboard(paycard_insurancecard_no, this);
    }

    //储蓄卡真实姓名编辑输入框焦点
    @OnClick(R.id.paycard_bank_name_tr)
    void clickPaycardBankNameTr() {
        InputMethodUtil.showKeyboard(paycard_bank_name, this);
    }

    //储蓄卡银行存留手机号编辑输入框焦点
    @OnClick(R.id.paycard_bank_phone_tr)
    void clickPaycardBankPhoneTr() {
        InputMethodUtil.showKeyboard(paycard_bank_phone, this);
    }

    //储蓄卡发送短信验证码编辑输入框焦点
    @OnClick(R.id.paycard_bank_sms_tr)
    void clickPaycardBankSmsTr() {
        InputMethodUtil.showKeyboard(paycard_bank_sms, this);
    }

    //保险卡短信验证码编辑输入框焦点
    @OnClick(R.id.paycard_insurance_sms_tr)
    void clickPaycardInsuranceSmsTr() {
        InputMethodUtil.showKeyboard(paycard_insurance_sms, this);
    }

    //信用卡卡号编辑输入框焦点
    @OnClick(R.id.paycard_creditcard_no_tr)
    void clickPaycardCreditcardNoTr() {
        InputMethodUtil.showKeyboard(paycard_creditcard_no, this);
    }

    //信用卡有效期编辑输入框焦点
    @OnClick(R.id.paycard_credit_youxiao_tr)
    void clickPaycardCreditYouxiaoTr() {
        InputMethodUtil.showKeyboard(paycard_credit_youxiao, this);
    }

    //信用卡信用卡验证码编辑输入框焦点
    @OnClick(R.id.paycard_credit_verify_tr)
    void clickPaycardCreditVerifyTr() {
        InputMethodUtil.showKeyboard(paycard_credit_verify, this);
    }

    //信用卡信用卡持卡人姓名编辑输入框焦点
    @OnClick(R.id.paycard_credit_name_tr)
    void clickPaycardCreditNameTr() {
        InputMethodUtil.showKeyboard(paycard_credit_name, this);
    }

    //银行卡存留手机号编辑输入框焦点
    @OnClick(R.id.paycard_credit_phone_tr)
    void clickPaycardCreditPhoneTr() {
        InputMethodUtil.showKeyboard(paycard_credit_phone, this);
    }

    //信用卡发送短信验证码编辑输入框焦点
    @OnClick(R.id.paycard_credit_sms_tr)
    void clickPaycardCreditSmsTr() {
        InputMethodUtil.showKeyboard(paycard_credit_sms, this);
    }

    //选择开户省市
    @OnClick(R.id.btn_paycard_bank_province)
    void clickPaycardBankProvince() {
        // The "city" extra selects pay mode in the chooser, which posts the province and city. Because
        // there is no request code, the result reaches this screen only through
        // onEventMainThread(TextHolder).
        Intent intent = new Intent(this, AddressChooseActivity.class);
        intent.putExtra("city", AddressChooseActivity.PAY_SELECT_TAG);
        startActivity(intent);
    }


}
