/*
 * Recharge screen that tops up an account from a bank card chosen from a list passed in the
 * intent. The user selects a card and enters an amount, then requests an SMS code through
 * SmsCodeCallback. The user then submits the code and payment password through RechargeCallback,
 * which also sends the order id and phone token held in rechargeResponse. Incoming SMS reach
 * onSmsReceived through SmsCodeManager between onCreate and onDestroy and fill in the code. When
 * started for a pre-card activation, a successful card binding is passed back to the caller as
 * RESULT_OK.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.AccountCardAdapter;
import cn.soltafen.community.sale.bean.AccountCard;
import cn.soltafen.community.sale.bean.QuickpayAcctRechargeResponse;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;
import cn.soltafen.community.sale.sms.SmsCodeListener;
import cn.soltafen.community.sale.sms.SmsCodeManager;
import cn.soltafen.community.sale.sms.SmsCodeParser;
import com.veltabex.framework.util.ToastUtil;
import cn.soltafen.community.sale.view.AmountWatcher;

import java.util.List;

public class ChargeActivity extends BaseActivity implements OnClickListener,SmsCodeListener {
	
	/** 银行卡列表 */
	List<AccountCard> accountCards;
	ListView cardListView;
	AccountCardAdapter cardAdapter;
	
	/** 已选中的银行卡 */
	AccountCard selectedCard;
	
	/** 金额输入框 */
	EditText amountEdit;
	
	/** 验证码输入框 */
	EditText codeEdit;
	
	/** 支付密码输入框 */
	EditText passwordEdit;
	
	/** 充值时返回 **/
	QuickpayAcctRechargeResponse rechargeResponse;
	
	/** 获取验证码按钮 */
	Button getCodeButton;
	
	/** 确认充值按钮 */
	Button confirmButton;
	
	/** 绑定新银行卡按钮 */
	TextView bindCardText;
	
	/** 来自ActivatePreCardActivity的标志字段 ***/
	boolean activateForResult = false; 

	/**
	 * Countdown length in seconds, used together with countdownHandler, which is created with this
	 * activity.
	 */
	int countdownSeconds = 60;
	final Handler countdownHandler = new CountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activateForResult= getIntent().getBooleanExtra("ActivatePreCardActivity_EXTRA_FOR_RESULT", false);
		setContentView(R.layout.activity_charge);
		// loadCards must run before initViews, because the card adapter is built from
		// accountCards.
		loadCards();
		initViews();
		// Registered here and unregistered in onDestroy, so parsed SMS codes only arrive while the
		// activity exists.
		SmsCodeManager.register(this);
	}

	private void initViews() {
		cardListView = (ListView)findViewById(R.id.charge_acct_listview);	
		// accountCards is null if the intent has no card list extra.
		cardAdapter = new AccountCardAdapter(this, accountCards);
		cardListView.setAdapter(cardAdapter);
		cardListView.setOnItemClickListener(new CardItemClickListener(this));
		amountEdit = (EditText)findViewById(R.id.charge_account_amount_input_edittext);
		amountEdit.addTextChangedListener(new AmountWatcher(amountEdit));
		codeEdit = (EditText)findViewById(R.id.charge_account_code_input_edittext);
		passwordEdit = (EditText)findViewById(R.id.charge_account_paymentpassword);
		getCodeButton = (Button) findViewById(R.id.charge_account_send_code_button);
		getCodeButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.charge_account_confirm_button);
		confirmButton.setOnClickListener(this);
		bindCardText = (TextView)findViewById(R.id.activate_precard_textview);
		bindCardText.setOnClickListener(this);
	}
	
	@SuppressWarnings("unchecked")
	private void loadCards() {
		// The cast is unchecked. A missing or empty list returns early and leaves selectedCard
		// null, so both request methods show "请选择银行卡".
		accountCards = (List<AccountCard>) getIntent().getSerializableExtra(GetCashActivity.EXTRA_CARD_LIST);
		if(accountCards == null || accountCards.size() <= 0){
			return;
		}
		
		// Clears every flag and then selects the first card, so exactly one card is selected on
		// entry. With three cards, only index 0 is selected.
		for(int i=0; i<accountCards.size() ;i++) {
			accountCards.get(i).setSelected(false);
		}
		accountCards.get(0).setSelected(true);
		selectedCard = accountCards.get(0);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.charge_account_send_code_button:
			requestSmsCode();
			break;
		case R.id.activate_precard_textview:
			// In the activation flow the bind-card screen is started for result with code 1003,
			// and onActivityResult passes its success back.
			if(activateForResult) {
				Intent intent = new Intent(this, ChargeBindCardActivity.class);
				intent.putExtra("ActivatePreCardActivity_EXTRA_FOR_RESULT", true);
				startActivityForResult(intent, 1003);
			} else {
				Intent intent = new Intent(this,ChargeBindCardActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.charge_account_confirm_button:
			submitRecharge();
			break;
		default:
			break;
		}
	}
	
	 
	/**
	 * 申请短信验证码
	 *
	 */
	void requestSmsCode() {
		// The do/while(true) runs only once, as a block that can be left early. Each failed check
		// shows a toast and breaks, and the break after the request ends the loop.
		do {
			if (selectedCard == null) {
				ToastUtil.show(getApplicationContext(), "请选择银行卡");
				break;
			}
			String rmb = amountEdit.getText().toString();
			if (TextUtils.isEmpty(rmb)) {
				ToastUtil.show(getApplicationContext(), "请您输入金额");
				break;
			}
			// The button stops taking clicks before the request goes out, so repeated taps do not
			// send more code requests.
			getCodeButton.setClickable(false);
			ApiClient.execute(RequestBuilder.build(RequestBuilder.rechargeSmsParams(selectedCard.getBankNo(), selectedCard.getBeBankCode(),selectedCard.getBankPhone(), rmb)),
					new SmsCodeCallback(this, this, false));
			break;
		} while (true);
	}
	
	/**
	 * 
	 * 提交充值
	 *
	 */
	void submitRecharge() {
		// Same single-pass block as requestSmsCode. The checks run in order, so only the toast for
		// the first missing input is shown.
		do {
			if (selectedCard == null) {
				ToastUtil.show(getApplicationContext(), "请选择银行卡");
				break;
			}
			String amount = amountEdit.getText().toString();
			if (TextUtils.isEmpty(amount)) {
				ToastUtil.show(getApplicationContext(), "请您输入金额");
				break;
			}
			String smsCode = codeEdit.getText().toString();
			if (TextUtils.isEmpty(smsCode)) {
				ToastUtil.show(getApplicationContext(), "请您输入验证码");
				break;
			}
			String paymentPwd = passwordEdit.getText().toString();
			if (TextUtils.isEmpty(paymentPwd)) {
				ToastUtil.show(getApplicationContext(), "请您输入支付密码");
				break;
			}
			// rechargeResponse is still null until an SMS code has been requested and its response
			// stored.
			if (rechargeResponse == null) {
				ToastUtil.show(getApplicationContext(), "请您先获取验证码");
				break;
			}
			
			// The amount string is passed to RechargeCallback as well as into the request.
			ApiClient.execute(RequestBuilder.build(RequestBuilder.rechargeParams(rechargeResponse.getMerOrderId(), selectedCard.getBankNo(), selectedCard.getBeBankCode(), amount, selectedCard.getBankPhone(), smsCode, rechargeResponse.getPhoneToken(), paymentPwd)),
					new RechargeCallback(this, this, false, amount));
			break;
		} while (true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1003 is handled. On RESULT_OK this activity finishes with RESULT_OK,
		// passing the result on to its own caller.
		switch(requestCode) {
		case 1003:
			if(resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy so no SMS callback reaches a destroyed activity.
		SmsCodeManager.unregister(this);
		super.onDestroy();
	}

	/**
	 * 短信拦截
	 * @param from
	 * @param content
	 *
	 */
	@Override
	public void onSmsReceived(String from, String content) {
		// A null result means no code was found in the message, and the input is left as it is.
		// Otherwise the code fills the input and the cursor moves to its end, for example position
		// 6 for a six-digit code.
		String code = SmsCodeParser.parseCode(content);
		if (code != null) {
			codeEdit.setText(code);
			Selection.setSelection(codeEdit.getText(), code.length());
		}
	}
	

}
