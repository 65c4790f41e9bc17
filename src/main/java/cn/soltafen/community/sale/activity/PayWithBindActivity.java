/*
 * Pays with a card already bound to the user, confirmed by an SMS code. The intent supplies the
 * order, bank, card, amount and phone data. The pay button sends a bind-pay request, the send-code
 * button requests one SMS code per page, and confirmPay sends the typed code with smsToken. The
 * activity registers with SmsCodeManager in onCreate and unregisters in onDestroy, and
 * onSmsReceived fills the code field when a message yields a code.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.paynet.PayNetClient;
import cn.soltafen.community.sale.paynet.PayNetRequestFactory;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.sms.SmsCodeParser;
import cn.soltafen.community.sale.util.ToastUtil;

/**
 * 
 * 已绑卡支付页面
 */

public class PayWithBindActivity extends BaseActivity implements View.OnClickListener, SmsCodeListener {

    /**
     * 倒数时间
     */
    int countdownSeconds = 60;

    /**
     * 发送一次验证码后，变更为true
     */
    boolean codeSent = false;

    /**
     * 短信验证码口令
     */
    String smsToken;

    Button payButton;
    Button sendCodeButton;
    EditText codeInput;

    /**
     * Created together with the activity and given this activity, so it exists before onCreate
     * runs.
     */
    final Handler countdownHandler = new BindPayCountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_with_bind);

        initViews();
        // Registers after initViews, so codeInput already exists when onSmsReceived fills it;
        // onDestroy removes the registration.
        SmsCodeManager.register(this);

    }

    /**
     * 初始化内容
     */
    private void initViews() {

        payButton = (Button) findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);

        sendCodeButton = (Button) findViewById(R.id.btn_send_sms_code);
        sendCodeButton.setOnClickListener(this);

        TextView phoneView = (TextView) findViewById(R.id.tv_phone_num);
        String phoneValue = getIntent().getStringExtra("phonenum");
        // Masks the middle digits: 12345678901 becomes 123****8901. phonenum must have at least 7
        // characters, because substring(7) throws on shorter strings.
        phoneView.setText(phoneValue.substring(0, 3) + "****" + phoneValue.substring(7));

        codeInput = (EditText) findViewById(R.id.et_sms_code);
    }

    /**
     * 点击立即支付，开始支付
     */
    private void payWithBindCard() {

        Intent intent = getIntent();
        String orderId = intent.getStringExtra("merOrderId");
        String bankNo = intent.getStringExtra("bankNo");
        String storableCardNo = intent.getStringExtra("storableCardNo");
        String payAmount = intent.getStringExtra("amount");
        String phonenum = intent.getStringExtra("phonenum");

        // The user id comes from the application; empty strings fill the buildBindPay fields this
        // screen has no data for.
        String storableUserId = SaleApplication.getInstance().getStorableUserId();

        // 支付按钮不可点击，等待交易返回
        payButton.setClickable(false);
        PayNetClient.send(PayNetRequestFactory.build(PayNetRequestFactory.buildBindPay(storableUserId, "", orderId,
                "", bankNo, "", "", storableCardNo, "", "", payAmount, phonenum)),
                new BindPayCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_pay: {
            // 开始支付
            payWithBindCard();
        }
            break;
        case R.id.btn_send_sms_code: {
            // 同一页面只允許獲取一次驗證碼
            if (!codeSent) {
                // The flag is set before the request, so a second tap is ignored even while the
                // first request is still running; nothing shown here resets it.
                codeSent = true;
                requestSmsCode();
            }
        }
            break;
        }
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        // 订单号
        String orderId = getIntent().getStringExtra("merOrderId");
        // Only orderId is sent; SmsRequestCallback is given this activity for the response.
        ApiClient.send(RequestBuilder.build(RequestBuilder.buildSmsCode(orderId)),
                new SmsRequestCallback(this, this, false));
    }

    /**
     * 提交确认支付请求
     */
    final void confirmPay() {

        Intent intent = getIntent();
        String orderId = intent.getStringExtra("merOrderId");
        String bankNo = intent.getStringExtra("bankNo");
        String backUrl = intent.getStringExtra("backUrl");
        String payAmount = intent.getStringExtra("amount");
        String storableCardNo = intent.getStringExtra("storableCardNo");
        String phonenum = intent.getStringExtra("phonenum");
        String code = codeInput.getText().toString();

        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入短信验证码！");
        } else {
            PayNetClient.send(PayNetRequestFactory.build(PayNetRequestFactory.buildConfirmPay(orderId, bankNo,
                    payAmount, SaleApplication.getInstance().getStorableUserId(), phonenum, code, smsToken,
                    storableCardNo, backUrl)), new ConfirmPayCallback(this, this, false, orderId, payAmount));
        }

    }

    /**
     * 注销短信监听
     */
    @Override
    protected void onDestroy() {
        SmsCodeManager.unregister(this);
        super.onDestroy();

    }

    @Override
    public void onSmsReceived(String smsToken, String code) {
        // The message text is parsed for a code; null means no code was found, and the field keeps
        // whatever was typed. The smsToken parameter is not stored here.
        String verifyCode = SmsCodeParser.parseCode(code);
        if (verifyCode != null) {
            codeInput.setText(verifyCode);
            // 将光标定位至验证码末尾
            Selection.setSelection(codeInput.getText(), verifyCode.length());
        }
    }

}
