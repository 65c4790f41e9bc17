/*
 * Bank payment screen for an order passed in as a CreatOrderData extra. It shows the order id and
 * price, the user's bound cards loaded through PayNetClient, and a bank list chosen by the order's
 * code; the user selects one card or one bank. The pay button sends an order-pay request with the
 * chosen bank number, and startPay opens the next screen according to how many bound cards exist.
 * Both the button and startPay do nothing until userCardInfo has been set.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.adapter.BankAdapter;
import cn.soltafen.community.sale.adapter.CardAdapter;
import cn.soltafen.community.sale.api.ApiClient;
import cn.soltafen.community.sale.api.ApiRequestBuilder;
import cn.soltafen.community.sale.bean.Bank;
import cn.soltafen.community.sale.bean.CreatOrderData;
import cn.soltafen.community.sale.paynet.PayNetClient;
import cn.soltafen.community.sale.paynet.PayNetRequestBuilder;
import cn.soltafen.community.sale.paynet.bean.CardInfoContent;
import cn.soltafen.community.sale.paynet.bean.CardInfoContent.CardInfo;
import cn.soltafen.community.sale.util.PriceFormatter;
import cn.soltafen.community.sale.util.ToastUtil;
import cn.soltafen.community.sale.view.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class OrderPayByBankActivity extends BaseActivity implements
		View.OnClickListener {
	BankAdapter bankAdapter;
	CardAdapter cardAdapter;
	String orderId;
	CardInfoContent userCardInfo;
	private String orderPrice;
	ScrollView scrollView;
	RelativeLayout signLayout;
	LinearLayout cardLayout;
	LinearLayout bankLayout;
	String nolyCode;
	private Button payButton;
	private NoScrollListview cardListView;
	private NoScrollListview bankListView;
	private RelativeLayout limitLayout;
	/**
	 * Stays null until onCreate picks a list from SaleApplication; the selection helpers loop over
	 * it, so it must not be null by then.
	 */
	ArrayList<Bank> banks = null;
	List<CardInfo> cards = new ArrayList<CardInfo>();
	private Handler handler = new OrderPayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_by_bank);
		// The extra must be present, and its price must be a numeric string, since Float.valueOf
		// parses it both for display and for the limit check.
		CreatOrderData orderData = (CreatOrderData) getIntent().getParcelableExtra(
				"CreatOrderData");
		this.orderId = orderData.getOrderId();
		this.orderPrice = orderData.getOrderPrice();
		this.nolyCode = orderData.getNolyCode();
		// One fixed code selects the special bank list; any other code, null included, selects the
		// default list.
		if ("100101".equals(this.nolyCode)) {
			this.banks = SaleApplication.getInstance().getSpecialBanks();
		}
		else {
			this.banks = SaleApplication.getInstance().getDefaultBanks();
		}
		TextView orderIdText = (TextView) findViewById(R.id.order_id);
		TextView orderPriceText = (TextView) findViewById(R.id.order_price);
		orderIdText.setText(this.orderId);
		// Example: a price string of "12.5" is parsed to a float and formatted by PriceFormatter
		// after the currency sign.
		orderPriceText.setText("¥"
				+ PriceFormatter.format(Float.valueOf(this.orderPrice)
						.floatValue()));
		this.signLayout = (RelativeLayout) findViewById(R.id.reload_layout);
		this.signLayout.setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		this.cardLayout = (LinearLayout) findViewById(R.id.layout_card);
		this.bankLayout = (LinearLayout) findViewById(R.id.layout_bank);
		this.payButton = ((Button) findViewById(R.id.pay_button));
		this.payButton.setOnClickListener(this);
		this.cardListView = ((NoScrollListview) findViewById(R.id.list_card));
		this.bankListView = ((NoScrollListview) findViewById(R.id.list_bank));
		this.cardAdapter = new CardAdapter(this, cards);
		this.cardListView.setAdapter(this.cardAdapter);
		this.cardListView.setOnItemClickListener(new CardItemClickListener(
				this));
		this.bankAdapter = new BankAdapter(this, this.banks);
		this.bankListView.setAdapter(this.bankAdapter);
		this.bankListView.setOnItemClickListener(new BankItemClickListener(
				this));
		// Starts with no bank selected, so getSelectedBankNo returns null until the user picks
		// one.
		clearBankSelection();
		this.handler.sendEmptyMessageDelayed(0, 200L);
		this.limitLayout = ((RelativeLayout) findViewById(R.id.unsigned_pay_info_limit_layout));
		// Example: a price of 6000 hides the limit layout, while 5000 or less leaves it as the
		// layout sets it.
		if (Float.valueOf(this.orderPrice).floatValue() > 5000.0F) {
			this.limitLayout.setVisibility(View.GONE);
		}
		loadCardList();
	}

	/**
	 * Returns the first selected card in list order, or null when none is selected or the list is
	 * empty.
	 */
	final CardInfo getSelectedCard() {
		for (int i = 0; i < this.cards.size(); i++) {
			if (this.cards.get(i).isSelected()) {
				return this.cards.get(i);
			}
		}
		return null;
	}

	final void clearCardSelection() {
		for (int i = 0; i < this.cards.size(); i++) {
			this.cards.get(i).setSelected(false);
		}
		// The flags are cleared on the same objects; the list is then passed back and the adapter
		// notified so the rows redraw.
		cardAdapter.setData(cards);
		cardAdapter.notifyDataSetChanged();
	}

	final void clearBankSelection() {
		for (int i = 0; i < this.banks.size(); i++) {
			this.banks.get(i).setSelected(false);
		}
		bankAdapter.setData(banks);
		bankAdapter.notifyDataSetChanged();
	}

	/**
	 * Returns the bank number of the first selected bank, or null when none is selected.
	 */
	final String getSelectedBankNo() {
		for (int i = 0; i < this.banks.size(); i++) {
			if (((Bank) this.banks.get(i)).isSelected()) {
				return ((Bank) this.banks.get(i)).getBankNo();
			}
		}
		return null;
	}

	// without bound cards a bank must be chosen; with bound cards a chosen bank
	// goes before a chosen card
	final void startPay(String backUrl, String amount) {
		if (userCardInfo != null) {
			// cardNum is parsed from a string, so a non-numeric value throws; a negative count
			// matches neither branch and nothing opens.
			int cardNum = Integer.valueOf(userCardInfo.getCardNum());
			if (cardNum == 0) {
				String bankNo = getSelectedBankNo();
				if (bankNo == null) {
					ToastUtil.show(getApplicationContext(), "请您先选择银行");
				}
				else {
					Intent intent = new Intent(this, SelectPayCardActivity.class);
					intent.putExtra("merOrderId", this.orderId);
					intent.putExtra("bankNo", bankNo);
					intent.putExtra("backUrl", backUrl);
					intent.putExtra("amount", amount);
					startActivity(intent);
				}
			}
			else if (cardNum > 0) {
				String bankNo = getSelectedBankNo();
				if (bankNo == null) {
					// Example: with 2 bound cards, no bank and one card selected,
					// PayWithBindActivity receives that card's bank number, stored card number and
					// phone number.
					CardInfo card = getSelectedCard();
					if (card == null) {
						ToastUtil.show(getApplicationContext(), "请您先选择银行卡");
					}
					else {
						Intent intent = new Intent(this, PayWithBindActivity.class);
						intent.putExtra("merOrderId", this.orderId);
						intent.putExtra("bankNo", card.getBankNo());
						intent.putExtra("storableCardNo", card.getStorableCardNo());
						intent.putExtra("backUrl", backUrl);
						intent.putExtra("amount", amount);
						intent.putExtra("phonenum", card.getPhoneNo());
						startActivity(intent);
					}
				}
				else {
					Intent intent = new Intent(this, SelectPayCardActivity.class);
					intent.putExtra("merOrderId", this.orderId);
					intent.putExtra("bankNo", bankNo);
					intent.putExtra("backUrl", backUrl);
					intent.putExtra("amount", amount);
					startActivity(intent);
				}
			}
		}
	}

	private void loadCardList() {
		PayNetClient.request(PayNetRequestBuilder.build(
				PayNetRequestBuilder.cardListParams(SaleApplication.getInstance().getMemberId(),
						this.orderId)), new CardListCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.pay_button:
				if (userCardInfo != null) {
					String bankNo;
					// Here a selected card's bank comes first and a selected bank is the fallback,
					// the reverse of startPay's order; with zero bound cards and no bank selected,
					// bankNo is null.
					if (Integer.valueOf(userCardInfo.getCardNum()) == 0) {
						bankNo = getSelectedBankNo();
					}
					else if (Integer.valueOf(userCardInfo.getCardNum()) > 0) {
						CardInfo card = getSelectedCard();
						if (card == null) {
							bankNo = getSelectedBankNo();
						}
						else {
							bankNo = card.getBankNo();
						}
					}
					else {
						// A negative card count sends an empty bank number.
						bankNo = "";
					}
					// The value returned for bankNo is sent as the sign together with the order id
					// and bankNo, and OrderPayCallback handles the reply.
					String signStr = android.support.v4.app.e.b(bankNo);
					ApiClient.request(ApiRequestBuilder.build(ApiRequestBuilder.orderPayParams(
							this.orderId, bankNo, signStr)), new OrderPayCallback(
							this, this));
					break;
				}
				break;
			case R.id.reload_layout:
				// Tapping the reload layout repeats the card-list request.
				loadCardList();
				break;
		}
	}
}
