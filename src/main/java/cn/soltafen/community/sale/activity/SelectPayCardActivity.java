/*
 * Collects bank-card details for paying a merchant order, in a debit panel and a credit panel, and
 * sends SMS-code and payment requests through PayNetClient. The launching intent supplies the
 * order id, bank number, amount and return URL. The bank number picks a Bank whose support type
 * decides whether one panel is fixed or the user switches between them with two tabs. The ID type
 * and number come back from SelectIDActivity through onActivityResult and are shared by both
 * panels. Each send method trims the inputs, stops with a toast at the first missing or bad field,
 * and otherwise hands the values to a callback object. While the activity lives it is registered
 * with SmsCodeManager, so an incoming code is written into the visible panel's SMS field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.Bank;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.paynet.BankListLoader;
import cn.soltafen.community.sale.paynet.PayNetClient;
import cn.soltafen.community.sale.paynet.PayNetRequestFactory;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.sms.SmsCodeParser;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;

/**
 * Acts as its own click listener for every tappable view, dispatched in onClick by view id, and as
 * the SmsCodeListener that fills in received codes.
 */
public class SelectPayCardActivity extends BaseActivity implements
		View.OnClickListener, SmsCodeListener {

	/**
	 * Only one of the two panels is meant to be visible at a time; onSmsReceived uses the credit
	 * panel's visibility to decide where a code goes.
	 */
	View debitPanel;
	View creditPanel;
	/* 仅在只支持储蓄卡或只支持信用卡时，展示 */
	TextView cardTypeLabel;

	/* 仅在需支持储蓄卡、信用卡时，展示 */
	RelativeLayout headerLayout;
	private TextView debitTab;
	private TextView creditTab;

	ImageView agreementCheckBox;

	private Button getOrderButton;

	/**
	 * Starts true. switchCardType changes it only when the requested type differs, and
	 * onActivityResult uses it to choose which ID display to update.
	 */
	boolean isDebitSelected = true;
	/**
	 * Text colors read once in onCreate and applied to the two tabs by switchCardType.
	 */
	private int selectedColor;
	private int unselectedColor;

	private EditText debitCardInput;
	private EditText debitNameInput;
	private LinearLayout idTypeLayout;
	private TextView debitIdDisplay;
	private EditText debitPhoneInput;
	private EditText debitSmsInput;
	Button debitPayButton;
	/**
	 * Starts null and is passed unchanged as tokenPayData by submitDebitPay; creditToken plays the
	 * same role for submitCreditPay.
	 */
	String debitToken;

	private EditText creditCardInput;
	private EditText creditExpiryInput;
	private EditText creditCvvInput;
	private EditText creditNameInput;
	private LinearLayout creditIdTypeLayout;
	private TextView creditIdDisplay;
	private EditText creditPhoneInput;
	private EditText creditSmsInput;
	Button creditPayButton;
	String creditToken;

	int smsCountdown = 60;
	/**
	 * Starts true, so the agreement icon first shows as ticked; both submit methods refuse to send
	 * while it is false.
	 */
	boolean agreementChecked = true;

	/**
	 * Set only by onActivityResult and read by all four send methods whichever panel is active, so
	 * one ID choice serves both card types.
	 */
	private String idCardType;
	private String idCardNumber;
	/**
	 * Guards the get-order button: once true, further taps on that button do nothing while it
	 * stays true.
	 */
	boolean isSubmitting = false;

	/**
	 * Both handlers are built with this activity when the activity object is constructed.
	 */
	final Handler countdownHandler = new CountdownHandler4(this);
	final Handler smsHandler = new SmsTimerHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_pay_card);

		// The colors are looked up before initViews, so they are ready before any tab can be
		// tapped.
		selectedColor = getResources().getColor(R.color.ld_card_label_value);
		unselectedColor = getResources().getColor(R.color.ld_card_label);

		initViews();

		// Registered after initViews so the SMS inputs exist when onSmsReceived runs; onDestroy
		// unregisters it.
		SmsCodeManager.register(this);
	}

	/**
	 * Binds every view and routes taps to onClick. It fills both panels with the chosen bank's
	 * icon and name, then sets panel visibility from the bank's support type.
	 */
	private void initViews() {
		cardTypeLabel = (TextView) findViewById(R.id.card_type);
		headerLayout = (RelativeLayout) findViewById(R.id.card_type_header);
		debitTab = (TextView) findViewById(R.id.tag_debit);
		creditTab = (TextView) findViewById(R.id.tag_credit);
		debitTab.setOnClickListener(this);
		creditTab.setOnClickListener(this);

		TextView agreementLink = (TextView) findViewById(R.id.agreement_link);
		agreementLink.setOnClickListener(this);

		agreementCheckBox = (ImageView) findViewById(R.id.agreement_check_box);
		agreementCheckBox.setOnClickListener(this);
		// Called here so the icon matches the starting agreementChecked value of true.
		updateAgreementIcon();

		debitPanel = findViewById(R.id.debit_panel);
		creditPanel = findViewById(R.id.credit_panel);

		getOrderButton = (Button) findViewById(R.id.button_get_order);
		getOrderButton.setOnClickListener(this);

		debitCardInput = (EditText) findViewById(R.id.debit_card_input);
		debitNameInput = (EditText) findViewById(R.id.debit_name_input);
		idTypeLayout = (LinearLayout) findViewById(R.id.debit_id_type_layout);
		idTypeLayout.setOnClickListener(this);
		debitIdDisplay = (TextView) findViewById(R.id.debit_id_display);
		debitPhoneInput = (EditText) findViewById(R.id.debit_phone_input);
		debitSmsInput = (EditText) findViewById(R.id.debit_sms_input);
		debitPayButton = (Button) findViewById(R.id.button_debit_pay);
		debitPayButton.setOnClickListener(this);

		// Tapping a label row focuses its field through focusInput; the same local variable is
		// reused for each row.
		LinearLayout label = (LinearLayout) findViewById(R.id.debit_card_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.debit_name_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.debit_phone_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.debit_sms_input_label);
		label.setOnClickListener(this);

		// 储蓄
		String bankNo = getIntent().getStringExtra("bankNo");
		// The bank comes from the bankNo extra and is used for both panels; it is dereferenced
		// below without a null check, so the lookup has to return a bank.
		final Bank bank = BankListLoader.findBank(bankNo);
		ImageView iconView = (ImageView) findViewById(R.id.debit_bank_icon);
		iconView.setImageResource(bank.getIconId());
		TextView textView = (TextView) findViewById(R.id.debit_bank_name);
		textView.setText(bank.getBankName());

		creditCardInput = (EditText) findViewById(R.id.credit_card_input);
		creditExpiryInput = (EditText) findViewById(R.id.credit_expiry_date_input);
		creditCvvInput = (EditText) findViewById(R.id.credit_cvv_input);
		creditNameInput = (EditText) findViewById(R.id.credit_name_input);
		creditIdTypeLayout = (LinearLayout) findViewById(R.id.credit_id_type_layout);
		creditIdTypeLayout.setOnClickListener(this);
		creditIdDisplay = (TextView) findViewById(R.id.credit_id_display);
		creditPhoneInput = (EditText) findViewById(R.id.credit_phone_input);
		creditSmsInput = (EditText) findViewById(R.id.credit_sms_input);
		creditPayButton = (Button) findViewById(R.id.button_credit_pay);
		creditPayButton.setOnClickListener(this);

		label = (LinearLayout) findViewById(R.id.credit_card_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.credit_expiry_date_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.credit_cvv_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.credit_name_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.credit_phone_input_label);
		label.setOnClickListener(this);
		label = (LinearLayout) findViewById(R.id.credit_sms_input_label);
		label.setOnClickListener(this);

		// 信用
		iconView = (ImageView) findViewById(R.id.credit_bank_icon);
		iconView.setImageResource(bank.getIconId());
		textView = (TextView) findViewById(R.id.credit_bank_name);
		textView.setText(bank.getBankName());

		// "0" fixes the screen to the debit panel and "1" to the credit panel, hiding the tab
		// header and showing a plain label instead; any other value leaves the header and panels
		// as the layout defines them.
		if ("0".equals(bank.getSupportType())) {
			headerLayout.setVisibility(View.GONE);
			cardTypeLabel.setVisibility(View.VISIBLE);
			cardTypeLabel.setText("储蓄卡");
			debitPanel.setVisibility(View.VISIBLE);
			creditPanel.setVisibility(View.GONE);
		} else if ("1".equals(bank.getSupportType())) {
			headerLayout.setVisibility(View.GONE);
			cardTypeLabel.setVisibility(View.VISIBLE);
			cardTypeLabel.setText("信用卡");
			debitPanel.setVisibility(View.GONE);
			creditPanel.setVisibility(View.VISIBLE);
		}
	}

	private void updateAgreementIcon() {
		if (agreementChecked) {
			agreementCheckBox.setImageResource(R.drawable.about_view_select_on);
		} else {
			agreementCheckBox
					.setImageResource(R.drawable.about_view_select_off);
		}
	}

	/**
	 * Posts a create-order request for the merOrderId extra; OrderCallback receives this activity
	 * as both of its first two arguments.
	 */
	private void requestOrder() {
		String orderId = getIntent().getStringExtra("merOrderId");
		ApiClient.post(RequestBuilder.buildRequest(RequestBuilder.createOrderParams(orderId)),
				new OrderCallback(this, this, false));
	}

	/**
	 * Builds the debit payment request from the intent extras, the debit inputs, the shared ID
	 * fields and the stored user id.
	 */
	final void submitDebitPay() {

		Intent intent = getIntent();
		String merOrderId = intent.getStringExtra("merOrderId");
		String bankNo = intent.getStringExtra("bankNo");
		String returnUrl = intent.getStringExtra("backUrl");
		String txnAmt = intent.getStringExtra("amount");

		// Every field is trimmed before checking, so input made only of spaces counts as empty.
		String accNo = debitCardInput.getText().toString();
		if (accNo != null) {
			accNo = accNo.trim();
		}

		String customerNm = debitNameInput.getText().toString();
		if (customerNm != null) {
			customerNm = customerNm.trim();
		}

		String certifNo = idCardNumber;
		if (certifNo != null) {
			certifNo = certifNo.trim();
		}

		String certifTp = idCardType;

		String phoneNo = debitPhoneInput.getText().toString();
		if (phoneNo != null) {
			phoneNo = phoneNo.trim();
		}

		String smsCode = debitSmsInput.getText().toString();
		if (smsCode != null) {
			smsCode = smsCode.trim();
		}

		String tokenPayData = debitToken;
		String uid = SaleApplication.getInstance().getStorableUserId();

		// Checks run in order and stop at the first failure with a single toast; for example, an
		// empty name together with a bad phone number shows only the name message.
		if (TextUtils.isEmpty(accNo)) {
			ToastUtil.show(this, "请输入借记卡号！");
		} else if (TextUtils.isEmpty(customerNm)) {
			ToastUtil.show(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(certifNo)) {
			ToastUtil.show(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(phoneNo)) {
			ToastUtil.show(this, "请输入银行存留手机号！");
		} else if (!PriceFormatter.isMobileNumber(phoneNo)) {
			ToastUtil.show(this, "请输入正确的手机号码！");
		} else if (TextUtils.isEmpty(smsCode)) {
			ToastUtil.show(this, "请输入短信验证码！");
		} else if (!agreementChecked) {
			ToastUtil.show(this, "请阅读并同意快捷支付相关协议！");
		} else {
			// DebitPayCallback takes the order id before the amount, while CreditPayCallback below
			// takes them the other way round.
			PayNetClient.send(PayNetRequestFactory.toRequest(PayNetRequestFactory.createDebitPayParams(
					merOrderId, bankNo, accNo, txnAmt, customerNm, certifNo, certifTp, uid, phoneNo,
					smsCode, tokenPayData, returnUrl)),
					new DebitPayCallback(this, this, false, merOrderId, txnAmt));
		}
	}

	/**
	 * Same flow as submitDebitPay using the credit inputs. It adds expiry date and CVV, which are
	 * checked right after the card number.
	 */
	final void submitCreditPay() {
		Intent intent = getIntent();
		String merOrderId = intent.getStringExtra("merOrderId");
		String bankNo = intent.getStringExtra("bankNo");
		String returnUrl = intent.getStringExtra("backUrl");
		String txnAmt = intent.getStringExtra("amount");

		String accNo = creditCardInput.getText().toString();
		if (accNo != null) {
			accNo = accNo.trim();
		}

		String expDt = creditExpiryInput.getText().toString();
		if (expDt != null) {
			expDt = expDt.trim();
		}

		String cvv2 = creditCvvInput.getText().toString();
		if (cvv2 != null) {
			cvv2 = cvv2.trim();
		}

		String customerNm = creditNameInput.getText().toString();
		if (customerNm != null) {
			customerNm = customerNm.trim();
		}

		String certifId = idCardNumber;
		if (certifId != null) {
			certifId = certifId.trim();
		}

		String certifTp = idCardType;

		String phoneNo = creditPhoneInput.getText().toString();
		if (phoneNo != null) {
			phoneNo = phoneNo.trim();
		}

		String smsCode = creditSmsInput.getText().toString();
		if (smsCode != null) {
			smsCode = smsCode.trim();
		}

		String tokenPayData = creditToken;

		if (TextUtils.isEmpty(accNo)) {
			ToastUtil.show(this, "请输入信用卡卡号！");
		} else if (TextUtils.isEmpty(expDt)) {
			ToastUtil.show(this, "请输入卡有效期！");
		} else if (TextUtils.isEmpty(cvv2)) {
			ToastUtil.show(this, "请输入卡验证码！");
		} else if (TextUtils.isEmpty(customerNm)) {
			ToastUtil.show(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(certifId)) {
			ToastUtil.show(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(phoneNo)) {
			ToastUtil.show(this, "请输入银行存留手机号！");
		} else if (!PriceFormatter.isMobileNumber(phoneNo)) {
			ToastUtil.show(this, "请输入正确的手机号码！");
		} else if (TextUtils.isEmpty(smsCode)) {
			ToastUtil.show(this, "请输入短信验证码！");
		} else if (!agreementChecked) {
			ToastUtil.show(this, "请阅读并同意快捷支付相关协议！");
		} else {
			// Unlike the debit path, the user id is read only after validation passes.
			String uid = SaleApplication.getInstance().getStorableUserId();
			PayNetClient.send(PayNetRequestFactory.toRequest(PayNetRequestFactory.createCreditPayParams(
					merOrderId, bankNo, accNo, expDt, cvv2, txnAmt, customerNm, uid, certifId, certifTp,
					phoneNo, smsCode, tokenPayData, returnUrl)),
					new CreditPayCallback(this, this, false, txnAmt, merOrderId));
		}
	}

	/**
	 * Validates the debit inputs without the SMS-code or agreement checks, then asks for an SMS
	 * code for this card and order.
	 */
	private void sendDebitSms() {
		Intent intent = getIntent();
		String merOrderId = intent.getStringExtra("merOrderId");
		String bankNo = intent.getStringExtra("bankNo");
		String orderAmt = intent.getStringExtra("amount");
		String uid = SaleApplication.getInstance().getStorableUserId();

		String accNo = debitCardInput.getText().toString();
		if (accNo != null) {
			accNo = accNo.trim();
		}

		String customerNm = debitNameInput.getText().toString();
		if (customerNm != null) {
			customerNm = customerNm.trim();
		}

		String certifId = idCardNumber;
		if (certifId != null) {
			certifId = certifId.trim();
		}

		String certifTp = idCardType;

		String phoneNo = debitPhoneInput.getText().toString();
		if (phoneNo != null) {
			phoneNo = phoneNo.trim();
		}

		if (TextUtils.isEmpty(accNo)) {
			ToastUtil.show(this, "请输入借记卡号！");
		} else if (TextUtils.isEmpty(customerNm)) {
			ToastUtil.show(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(certifId)) {
			ToastUtil.show(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(phoneNo)) {
			ToastUtil.show(this, "请输入银行存留手机号！");
		} else if (!PriceFormatter.isMobileNumber(phoneNo)) {
			ToastUtil.show(this, "请输入正确的手机号码！");
		} else {
			// A card number shorter than ten characters gives an empty masked value here.
			String accNoMasked = maskCardNumber(accNo);

			// The debit pay button is made unclickable before the request is sent, so a second tap
			// cannot start another SMS request; this method does not re-enable it.
			debitPayButton.setClickable(false);

			// 储蓄卡无有效期和安全码
			String expDtMasked = "";
			String cvv2 = "";
			PayNetClient.send(PayNetRequestFactory.toRequest(PayNetRequestFactory.createSmsParams(uid,
					accNo, merOrderId, customerNm, bankNo, certifId, certifTp, accNoMasked,
					expDtMasked, cvv2, orderAmt, phoneNo)),
					new DebitSmsCallback(this, this, false));
		}
	}

	/**
	 * Credit version of sendDebitSms: it also requires expiry date and CVV and sends them as
	 * entered, where the debit path sends empty strings.
	 */
	private void sendCreditSms() {
		Intent intent = getIntent();
		String merOrderId = intent.getStringExtra("merOrderId");
		String bankNo = intent.getStringExtra("bankNo");
		String orderAmt = intent.getStringExtra("amount");

		String accNo = creditCardInput.getText().toString();
		if (accNo != null) {
			accNo = accNo.trim();
		}

		String expDt = creditExpiryInput.getText().toString();
		if (expDt != null) {
			expDt = expDt.trim();
		}

		String cvv2 = creditCvvInput.getText().toString();
		if (cvv2 != null) {
			cvv2 = cvv2.trim();
		}

		String customerNm = creditNameInput.getText().toString();
		if (customerNm != null) {
			customerNm = customerNm.trim();
		}

		String certifId = idCardNumber;
		if (certifId != null) {
			certifId = certifId.trim();
		}

		String certifTp = idCardType;

		String phoneNo = creditPhoneInput.getText().toString();
		if (phoneNo != null) {
			phoneNo = phoneNo.trim();
		}

		if (TextUtils.isEmpty(accNo)) {
			ToastUtil.show(this, "请输入信用卡卡号！");
		} else if (TextUtils.isEmpty(expDt)) {
			ToastUtil.show(this, "请输入卡有效期！");
		} else if (TextUtils.isEmpty(cvv2)) {
			ToastUtil.show(this, "请输入卡验证码！");
		} else if (TextUtils.isEmpty(customerNm)) {
			ToastUtil.show(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(certifId)) {
			ToastUtil.show(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(phoneNo)) {
			ToastUtil.show(this, "请输入银行存留手机号！");
		} else if (!PriceFormatter.isMobileNumber(phoneNo)) {
			ToastUtil.show(this, "请输入正确的手机号码！");
		} else {
			String accNoMasked = maskCardNumber(accNo);
			String uid = SaleApplication.getInstance().getStorableUserId();

			creditPayButton.setClickable(false);

			PayNetClient.send(PayNetRequestFactory.toRequest(PayNetRequestFactory.createSmsParams(uid,
					accNo, merOrderId, customerNm, bankNo, certifId, certifTp, accNoMasked,
					expDt, cvv2, orderAmt, phoneNo)),
					new CreditSmsCallback(this, this, false));
		}
	}

	/* 取卡号前6位和后4位，不足10位时返回空串 */
	String maskCardNumber(String cardNumber) {
		// For example, 1234567890123456 becomes 1234563456, and a ten-character 1234567890 comes
		// back whole because the two parts cover it exactly. Callers only pass trimmed, non-empty
		// numbers; a null argument would throw on length().
		String num = "";
		if (cardNumber.length() >= 10) {
			StringBuilder sb = new StringBuilder();
			sb.append(cardNumber.substring(0, 6));
			sb.append(cardNumber.substring(cardNumber.length() - 4));
			num = sb.toString();
		}

		return num;
	}

	/**
	 * Does nothing when the requested type is already selected; otherwise it swaps the tab
	 * backgrounds and text colors and shows only the matching panel.
	 */
	void switchCardType(boolean debit) {
		if (isDebitSelected != debit) {
			isDebitSelected = debit;
			if (isDebitSelected) {
				debitTab.setBackgroundResource(R.drawable.ld_bg_debit_select);
				creditTab.setBackgroundResource(R.drawable.ld_bg_credit);
				debitTab.setTextColor(unselectedColor);
				creditTab.setTextColor(selectedColor);
				creditPanel.setVisibility(View.GONE);
				debitPanel.setVisibility(View.VISIBLE);
			} else {
				debitTab.setBackgroundResource(R.drawable.ld_bg_debit);
				creditTab.setBackgroundResource(R.drawable.ld_bg_credit_select);
				debitTab.setTextColor(selectedColor);
				creditTab.setTextColor(unselectedColor);
				creditPanel.setVisibility(View.VISIBLE);
				debitPanel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 12 is the request code used when either ID-type row opens SelectIDActivity; a pick that
		// returns no data leaves the current ID unchanged.
		if (requestCode == 12 && data != null) {
			String idCardName = data.getStringExtra("idCardName");
			idCardType = data.getStringExtra("idCardID");
			idCardNumber = data.getStringExtra("idCardValue");
			// Only the active panel's display shows the new ID, though requests from both panels
			// will use it. For example, name A and number B show as "A: B".
			if (isDebitSelected) {
				debitIdDisplay.setText(idCardName + ": " + idCardNumber);
			} else {
				creditIdDisplay.setText(idCardName + ": " + idCardNumber);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		// Tabs switch the card type, label rows focus their fields, ID rows open SelectIDActivity,
		// and each panel's pay button starts that panel's SMS request.
		switch (view.getId()) {

		case R.id.tag_debit:
			switchCardType(true);
			break;
		case R.id.tag_credit:
			switchCardType(false);
			break;
		case R.id.agreement_link:
			startActivity(new Intent(this, SpeedyPayAgreementActivity.class));
			break;
		case R.id.agreement_check_box:
			agreementChecked = !agreementChecked;
			updateAgreementIcon();
			break;
		case R.id.button_get_order:
			// The flag is set before the request, so a quick second tap is ignored.
			if (!isSubmitting) {
				isSubmitting = true;
				requestOrder();
			}
			break;
		case R.id.debit_card_input_label:
			focusInput(debitCardInput);
			break;
		case R.id.debit_name_input_label:
			focusInput(debitNameInput);
			break;
		case R.id.debit_id_type_layout:
			Intent intent = new Intent(this, SelectIDActivity.class);
			startActivityForResult(intent, 12);
			break;
		case R.id.debit_phone_input_label:
			focusInput(debitPhoneInput);
			break;
		case R.id.debit_sms_input_label:
			focusInput(debitSmsInput);
			break;
		case R.id.button_debit_pay:
			sendDebitSms();
			break;
		case R.id.credit_card_input_label:
			focusInput(creditCardInput);
			break;
		case R.id.credit_cvv_input_label:
			focusInput(creditCvvInput);
			break;
		case R.id.credit_expiry_date_input_label:
			focusInput(creditExpiryInput);
			break;
		case R.id.credit_id_type_layout:
			intent = new Intent(this, SelectIDActivity.class);
			startActivityForResult(intent, 12);
			break;
		case R.id.credit_name_input_label:
			focusInput(creditNameInput);
			break;
		case R.id.credit_phone_input_label:
			focusInput(creditPhoneInput);
			break;
		case R.id.credit_sms_input_label:
			focusInput(creditSmsInput);
			break;
		case R.id.button_credit_pay:
			sendCreditSms();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register call in onCreate.
		SmsCodeManager.unregister(this);
		super.onDestroy();
	}

	@Override
	public void onSmsReceived(String senderPhoneNo, String smsContent) {
		// A null result means the parser found no code, and the fields are left untouched.
		String smsCode = SmsCodeParser.extractCode(smsContent);
		if (smsCode != null) {
			// The code goes to whichever panel is visible, judged from the credit panel, and the
			// cursor is then placed after its last character.
			if (creditPanel.getVisibility() == View.VISIBLE) {
				creditSmsInput.setText(smsCode);
				Selection.setSelection(creditSmsInput.getText(),
						smsCode.length());
			} else {
				debitSmsInput.setText(smsCode);
				Selection
						.setSelection(debitSmsInput.getText(), smsCode.length());
			}
		}
	}

}
