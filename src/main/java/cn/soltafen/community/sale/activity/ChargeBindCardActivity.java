/*
 * Collects a card holder's name, ID number, bank card number, reserved phone and amount, then runs
 * a two-step quick-pay recharge. submitBindCard sends the first request. submitRecharge sends the
 * confirmation, which also carries the SMS verification code and the pay password. The
 * confirmation reads the merchant order id and phone token from rechargeResponse and is refused
 * while that field is null. While the activity is alive it is registered with SmsCodeManager, and
 * a code parsed from an incoming SMS is written into the verification-code field.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.QuickpayAcctRechargeResponse;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.sms.SmsCodeParser;
import cn.soltafen.community.sale.util.PriceFormatter;
import com.veltabex.framework.util.ToastUtil;
import cn.soltafen.community.sale.view.AmountWatcher;

import com.veltabex.minshengok.pay.BankCatalog;
import com.veltabex.minshengok.pay.bean.Bank;

import java.util.List;

public class ChargeBindCardActivity extends BaseActivity
        implements View.OnClickListener, SmsCodeListener {

    Spinner bankSpinner;

    EditText cardNoField;

    EditText nameField;

    EditText idNumberField;

    EditText phoneField;

    EditText amountField;

    EditText verifyCodeField;

    EditText payPasswordField;

    Button submitRechargeButton;

    Button submitBindButton;

    String cardNo;

    /**
     * Fixed card type sent unchanged in both the recharge and the confirm request; no method shown
     * here changes it.
     */
    String cardType = "1";

    /**
     * Set with selectedBank when a bank is picked; both submit methods send it.
     */
    String bankCode;

    Bank selectedBank;

    /**
     * Loaded from BankCatalog when the activity object is constructed, before onCreate runs.
     */
    List<Bank> banks = BankCatalog.getAllBanks();

    String holderName;

    String idNumber;

    String reservedPhone;

    String verifyCode;

    String amount;

    String payPassword;

    /**
     * Read from the launching intent in onCreate; stays false when the extra is absent.
     */
    boolean forResult = false;

    /**
     * Null until assigned outside the methods shown here; submitRecharge blocks the confirmation
     * while it is null and otherwise takes the order id and phone token from it.
     */
    QuickpayAcctRechargeResponse rechargeResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_bind_card);
        forResult = getIntent().getBooleanExtra("ActivatePreCardActivity_EXTRA_FOR_RESULT", false);
        initViews();
        // Paired with the unregister call in onDestroy, so this activity receives SMS callbacks
        // only between creation and destruction.
        SmsCodeManager.register(this);
    }

    private void initViews() {
        cardNoField = (EditText) findViewById(R.id.charge_card_no);
        nameField = (EditText) findViewById(R.id.charge_name);
        phoneField = (EditText) findViewById(R.id.charge_phone);
        amountField = (EditText) findViewById(R.id.charge_amount);
        amountField.addTextChangedListener(new AmountWatcher(amountField));
        verifyCodeField = (EditText) findViewById(R.id.charge_verify_code);
        payPasswordField = (EditText) findViewById(R.id.charge_pay_password);
        idNumberField = (EditText) findViewById(R.id.charge_id_no);
        //spinner
        bankSpinner = (Spinner) findViewById(R.id.charge_bank);
        BankSpinnerAdapter adapter = new BankSpinnerAdapter(this);
        bankSpinner.setAdapter(adapter);

        // The listener is given the activity itself, so a spinner selection can update
        // selectedBank and bankCode on it.
        bankSpinner.setOnItemSelectedListener(new BankSelectListener(this));

        //button
        submitRechargeButton = (Button) findViewById(R.id.submit_recharge);
        submitRechargeButton.setOnClickListener(this);

        submitBindButton = (Button) findViewById(R.id.submit_bind_card);
        submitBindButton.setOnClickListener(this);
    }

    /**
     * Validates in a fixed order: name, ID number (first non-empty, then
     * PriceFormatter.isValidIdCard), card number, reserved phone, amount. It shows a toast and
     * returns at the first failure, so one tap gives at most one message. Each value is stored in
     * its field as it is read, so a failed attempt still leaves the values read so far in those
     * fields.
     */
    void submitBindCard() {
        holderName = nameField.getText().toString();
        if (TextUtils.isEmpty(holderName)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u59d3\u540d");
            return;
        }

        idNumber = idNumberField.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
            return;
        }

        if (!PriceFormatter.isValidIdCard(idNumber)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7");
            return;
        }

        cardNo = cardNoField.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u94f6\u884c\u5361\u53f7\u7801");
            return;
        }

        reservedPhone = phoneField.getText().toString();
        if (TextUtils.isEmpty(reservedPhone)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7");
            return;
        }

        //校验金额
        amount = amountField.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u91d1\u989d");
            return;
        }

        // Blocks further taps on the bind button as soon as the request is about to be sent.
        submitBindButton.setClickable(false);
        ApiClient.request(RequestBuilder.build(RequestBuilder.quickpayRecharge(holderName, idNumber, cardType, cardNo,
                        bankCode, reservedPhone, amount)),
                new BindCardCallback(this, this, false));
    }

    /**
     * Repeats the checks from submitBindCard, then also requires the verification code and the pay
     * password. rechargeResponse is checked only after all of these, so a user with an empty field
     * sees that field's message before the one about the missing first step.
     */
    void submitRecharge() {
        holderName = nameField.getText().toString();
        if (TextUtils.isEmpty(holderName)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u59d3\u540d");
            return;
        }

        idNumber = idNumberField.getText().toString();
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
            return;
        }

        if (!PriceFormatter.isValidIdCard(idNumber)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u6b63\u786e\u7684\u8eab\u4efd\u8bc1\u53f7");
            return;
        }

        cardNo = cardNoField.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u94f6\u884c\u5361\u53f7\u7801");
            return;
        }

        reservedPhone = phoneField.getText().toString();
        if (TextUtils.isEmpty(reservedPhone)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u94f6\u884c\u9884\u7559\u624b\u673a\u53f7");
            return;
        }

        //校验金额
        amount = amountField.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u91d1\u989d");
            return;
        }

        verifyCode = verifyCodeField.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }

        payPassword = payPasswordField.getText().toString();
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
            return;
        }

        if (rechargeResponse == null) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u60a8\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801");
            return;
        }

        // Passes amount before reservedPhone, the reverse of their order in the quickpayRecharge
        // call above, and reuses the first step's order id and phone token.
        ApiClient.request(RequestBuilder.build(RequestBuilder.quickpayRechargeConfirm(rechargeResponse.getMerOrderId(),
                        holderName, idNumber, cardType, cardNo, bankCode, amount, reservedPhone, verifyCode,
                        rechargeResponse.getPhoneToken(), payPassword)),
                new RechargeCallback2(this, this, false));
    }

    @Override
    public void onClick(View v) {
        // Both submit buttons share this listener and are told apart by view id; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.submit_recharge:
                submitRecharge();
                break;
            case R.id.submit_bind_card:
                submitBindCard();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so SMS callbacks stop before the activity's own
        // teardown runs.
        SmsCodeManager.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSmsReceived(String phoneNumber, String content) {
        String code = SmsCodeParser.parseCode(content);
        if (code != null) {
            verifyCodeField.setText(code);
            Selection.setSelection(verifyCodeField.getText(), code.length());
        }
    }

    int countdown = 60;

    final Handler handler = new ChargeHandler(this);
}
