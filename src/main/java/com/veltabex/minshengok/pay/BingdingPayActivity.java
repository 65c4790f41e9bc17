/*
 * Collects an SMS verification code and then submits a card payment for an order, using the order
 * number, amount, bank number, card number, phone and identity data passed in as Intent extras.
 * The "source" extra picks the flow on both buttons. With "1", the verify button sends an
 * auth-code request carrying the full cardholder details, and the pay button submits through
 * payInsurance with a JSON map of account fields. With any other value, the verify button requests
 * a code for a stored card, and the pay button submits through pay with the time and phoneToken
 * taken from smsResponse. Both submit steps stop with a toast while smsResponse is still null.
 */
package com.veltabex.minshengok.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.soltafen.community.sale.R;

import com.google.gson.Gson;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.util.PhoneUtil;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.pay.bean.PaySmsResponse;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 快捷支付
 */
public class BingdingPayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read again from the "source" extra on every button click, and in payBySmsCode, rather than
	 * being read once in onCreate.
	 */
	String source;

	String province;
	String city;

	Button payButton;
	Button verifyButton;

	EditText smsCodeEdit;

	final Handler handler = new BindingCountdownHandler(this);

	/**
	 * Both payByCash and payBySmsCode refuse to submit while this is null; payBySmsCode also reads
	 * the time and phoneToken from it.
	 */
	PaySmsResponse smsResponse;

	/**
	 * Comes from the "pay_type" extra and defaults to 0; payBySmsCode sends isCMBC "1" for 0 and
	 * "0" for any other value.
	 */
	int payType;

	int countdownSeconds = 60;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_pay_bingding_pay);

		setTitleText("立即支付");

		this.payType = this.getIntent().getIntExtra("pay_type", 0);
		this.initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	private void initViews() {

		this.verifyButton = (Button) this.findViewById(R.id.paycard_verify_btn);
		this.verifyButton.setOnClickListener(this);

		this.payButton = (Button) this.findViewById(R.id.btn_pay);
		this.payButton.setOnClickListener(this);

		final TextView phoneTv = (TextView) this.findViewById(R.id.bind_phone_tv);
		final String phone = this.getIntent().getStringExtra("phone");
		// The phone extra must be non-null and at least seven characters long; the first three
		// characters and everything from index 7 onward are kept, so 13812345678 is shown as
		// 138****5678.
		phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7));

		this.smsCodeEdit = (EditText) this.findViewById(R.id.bind_sms_edt);

	}

	/**
	 * 快捷支付 获取验证码
	 */
	private void bindCardAndPay() {

		final Intent data = this.getIntent();
		final String orderId = data.getStringExtra("outTradeNo");
		final String bankNo = data.getStringExtra("bank_no");
		final String amount = data.getStringExtra("amount");

		String customerId;
		try {
			// With no logged-in user the method returns without a toast, and no request is sent.
			customerId = UserManager.requireUser().getId();
		} catch (final NoUserException e) {
			e.printStackTrace();
			return;
		}

		// 储蓄卡号
		String storableCardNo = data.getStringExtra("storableCardNo");
		// Each extra is trimmed only when present, so a missing extra stays null and is caught by
		// the TextUtils.isEmpty checks below.
		if (storableCardNo != null) {
			storableCardNo = storableCardNo.trim();
		}
		// 姓名
		String name = data.getStringExtra("name");
		if (name != null) {
			name = name.trim();
		}
		// 证件号
		String identityNo = data.getStringExtra("identityNo");
		if (identityNo != null) {
			identityNo = identityNo.trim();
		}
		// 手机号
		String phone = data.getStringExtra("phone");
		if (phone != null) {
			phone = phone.trim();
		}

		// The checks run in order; only the first failing one shows its toast, and nothing is
		// sent.
		if (TextUtils.isEmpty(storableCardNo)) {
			ToastUtil.showToast(this, "请输入借记卡号！");
		} else if (TextUtils.isEmpty(name)) {
			ToastUtil.showToast(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(identityNo)) {
			ToastUtil.showToast(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(phone)) {
			ToastUtil.showToast(this, "请输入银行存留手机号！");
		} else if (!PhoneUtil.isMobileNumber(phone)) {
			ToastUtil.showToast(this, "请输入正确的手机号码！");
		} else {

			// The masked number is sent as the cardNo argument, next to the full storableCardNo.
			final String cardNo = this.maskCardNo(storableCardNo);

			// Made unclickable before sending, so repeated taps cannot send a second code request
			// while this one is pending.
			this.verifyButton.setClickable(false);

			// Sent as the text "false", where payWithStoredCard sends "true" in the same argument
			// slot.
			final boolean exists = false;
			RequestManager.forTag(this).send(
					TradeRequests.sendAuthCode(orderId, customerId, phone, amount, exists + "", name, identityNo, bankNo,
							storableCardNo, cardNo, "", "", ""), new BindingPayVerifyCallback(this, this));

		}
	}

	/**
	 * 已绑定卡 获取验证码
	 */
	private void payWithStoredCard() {

		final Intent data = this.getIntent();
		final String orderId = data.getStringExtra("outTradeNo");
		final String bankNo = data.getStringExtra("bank_no");
		final String storableCardNo = data.getStringExtra("storableCardNo");
		final String amount = data.getStringExtra("amount");
		final String phone = data.getStringExtra("phone");

		// 未登录时不发送请求
		String customerId = null;
		try {
			customerId = UserManager.requireUser().getId();
		} catch (final NoUserException e) {
			e.printStackTrace();
			return;
		}

		// Here no card, name or phone checks are made before the button is disabled and the
		// request is sent.
		this.verifyButton.setClickable(false);

		// The name, identity and full-card slots are sent empty, and the storableCardNo extra goes
		// into the slot where bindCardAndPay passes its masked number.
		RequestManager.forTag(this).send(
				TradeRequests.sendAuthCode(orderId, customerId, phone, amount, "true", "", "", bankNo, "",
						storableCardNo, "", "", ""), new StoredCardVerifyCallback(this, this));
	}

	/**
	 * 遮蔽卡号
	 */
	String maskCardNo(final String cardNo) {
		String ret = "";
		// Inputs shorter than 10 characters give ""; otherwise the first six and last four
		// characters are joined with no filler, so the 19-character "6222021234567890123" becomes
		// "6222020123". cardNo must be non-null.
		if (cardNo.length() >= 10) {
			ret = cardNo.substring(0, 6) + cardNo.substring(cardNo.length() - 4);
		}
		return ret;
	}

	@Override
	public void onClick(final View v) {

		switch (v.getId()) {
		case R.id.paycard_verify_btn:
			// getExtras() must be non-null; a missing "source" defaults to "", which takes the
			// stored-card branch.
			this.source = this.getIntent().getExtras().getString("source", "");
			if (this.source.equals("1")) {
				this.bindCardAndPay();
			} else {
				this.payWithStoredCard();
			}
			break;
		case R.id.btn_pay:
			this.source = this.getIntent().getExtras().getString("source", "");
			if (this.source.equals("1")) {
				this.payByCash();
			} else {
				this.payBySmsCode();
			}
			break;
		default:
			break;
		}

	}

	private void payByCash() {

		final Intent data = this.getIntent();
		final String orderId = data.getStringExtra("outTradeNo");

		final String bankNo = data.getStringExtra("bank_no");
		final String amount = data.getStringExtra("amount");
		final String bankName = data.getStringExtra("bank_name");
		final String name = data.getStringExtra("name");
		final String identityNo = data.getStringExtra("identityNo");
		String debitCardNo = data.getStringExtra("storableCardNo");
		if (debitCardNo != null) {
			debitCardNo = debitCardNo.trim();
		}
		// Icertype holds the trimmed name and creditCardId the trimmed identity number; they are
		// only used for the emptiness checks, and the map below receives the untrimmed name and
		// identityNo.
		String Icertype = name;
		if (Icertype != null) {
			Icertype = Icertype.trim();
		}
		String creditCardId = identityNo;
		if (creditCardId != null) {
			creditCardId = creditCardId.trim();
		}
		String customerId;
		try {
			customerId = UserManager.requireUser().getId();
		} catch (final NoUserException e) {
			e.printStackTrace();
			return;
		}

		// 验证码
		final String sms = this.smsCodeEdit.getText().toString();

		if (TextUtils.isEmpty(debitCardNo)) {
			ToastUtil.showToast(this, "请输入借记卡号！");
		} else if (TextUtils.isEmpty(Icertype)) {
			ToastUtil.showToast(this, "请输入真实姓名！");
		} else if (TextUtils.isEmpty(creditCardId)) {
			ToastUtil.showToast(this, "请选择证件并填写号码！");
		} else if (TextUtils.isEmpty(sms)) {
			ToastUtil.showToast(this, "请输入短信验证码！");
		} else if (this.smsResponse == null) {
			ToastUtil.showToast(this, "请您先获取验证码！");

		} else {

			// Both are reset to empty here and sent as openProvince and openCity.
			this.province = "";
			this.city = "";

			final Map<String, String> m = new HashMap<String, String>();
			m.put("bankName", bankName);
			m.put("accountNo", debitCardNo);
			m.put("accountName", name);
			m.put("openProvince", this.province);
			m.put("openCity", this.city);
			m.put("openName", "");
			// Only tranAmt goes through MoneyFormat.toCents; payInsurance receives amount exactly
			// as it came from the Intent.
			m.put("tranAmt", MoneyFormat.toCents(amount));
			m.put("certNo", identityNo);
			m.put("bankNo", bankNo);
			final Gson gson = new Gson();
			// The map is serialized to a JSON string that is sent as the product parameter of the
			// request.
			final String payProductJson = gson.toJson(m, new StringMapTypeToken(this).getType());

			RequestManager.forTag(this).send(
					TradeRequests.payInsurance(orderId, customerId, amount, "byht_cash",
							payProductJson, "BAOXIAN"),
					new InsuranceCheckCallback(BingdingPayActivity.this, this, amount, orderId));
		}
	}

	/**
	 * 快捷支付
	 */
	private void payBySmsCode() {

		final Intent data = this.getIntent();
		final String orderId = data.getStringExtra("outTradeNo");
		final String bankNo = data.getStringExtra("bank_no");
		final String amount = data.getStringExtra("amount");

		final String storeCardNo = data.getStringExtra("storableCardNo");
		final String receiveTel = data.getStringExtra("phone");

		String customerId;

		// 验证码
		final String sms = this.smsCodeEdit.getText().toString();

		// Unlike payByCash, the SMS code is checked before the login, so a missing code is
		// reported even when no user is logged in.
		if (TextUtils.isEmpty(sms)) {
			ToastUtil.showToast(this, "请输入短信验证码！");
			return;
		}
		try {
			customerId = UserManager.requireUser().getId();
		} catch (final NoUserException e) {
			e.printStackTrace();
			return;
		}

		if (this.smsResponse == null) {
			ToastUtil.showToast(this, "请先获取短信验证码！");
			return;
		}

		// getRetMap() and getData() must both be non-null for these reads to succeed.
		final String time = this.smsResponse.getRetMap().getData().getTime();
		final String phoneToken = this.smsResponse.getRetMap().getData().getPhoneToken();

		final Map<String, String> m = new HashMap<String, String>();
		m.put("bankNo", bankNo);
		m.put("time", time);
		m.put("cardType", "");
		// Always sent as "true" here, because this flow only handles an already stored card.
		m.put("isExists", true + "");
		m.put("custId", customerId);
		m.put("cardNo", "");
		m.put("storableCardNo", storeCardNo);
		m.put("expiredDate", "");
		m.put("cvv2", "");
		m.put("custName", "");
		m.put("custIdNo", "");
		m.put("phoneNo", receiveTel);
		m.put("phoneVerCode", sms);
		m.put("phoneToken", phoneToken);
		m.put("msgExt", "");
		if (this.payType == 0) {
			m.put("isCMBC", "1");
		} else {
			m.put("isCMBC", "0");
		}
		// 类型。（订单支付，团购支付等。）
		String type = null;
		// onClick only reaches this method when source is not "1", so "2" gives TUANGOU and every
		// other value gives ORDER.
		this.source = this.getIntent().getExtras().getString("source", "");
		if (this.source.equals("2")) {
			type = "TUANGOU";
		} else {
			type = "ORDER";
		}

		final Gson gson = new Gson();
		final String payProductJson = gson.toJson(m, new MapTypeToken(this).getType());

		RequestManager
				.forTag(this)
				.send(TradeRequests.pay(orderId, customerId, amount, "byht", payProductJson, type),
						new PaymentSuccessCallback(BingdingPayActivity.this, this, amount, orderId));

	}

}
