/*
 * Shows the order amount and lets the user pick either a saved card or a bank for a new card, then
 * opens the next payment screen through PayLauncher with the order data. onCreate builds the bank
 * list from pay_type, then sends one of two card queries depending on whether the source extra is
 * "1". The results come back in onBankNumbersLoaded or onBindCardsLoaded, which preselect the
 * first entry and clear the bank selection. When no cards are available, or the query fails,
 * onBindCardsLoaded selects the first bank instead. doPay treats a selected bank as a new-card
 * payment and otherwise pays with the selected saved card. A PayCompletedEvent closes the screen.
 */
package com.veltabex.minshengok.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.event.EventManager;
import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.pay.a.BankAdapter;
import com.veltabex.minshengok.pay.a.CardInfoAdapter;
import com.veltabex.minshengok.pay.a.QueryCardAdapter;
import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.BingdingResponse;
import com.veltabex.minshengok.pay.bean.BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity;
import com.veltabex.minshengok.pay.bean.QueryBankNumberInfo;
import com.veltabex.minshengok.request.TradeRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PayActivity extends BaseActivity {

	@Bind(R.id.rl_pay_order_box)
	RelativeLayout rlPayOrderBox;
	@Bind(R.id.mycard_list)
	NoScrollListview mycardList;
	@Bind(R.id.card_box)
	LinearLayout cardBox;
	@Bind(R.id.lv_addcard_list)
	NoScrollListview lvAddcardList;
	@Bind(R.id.bank_box)
	LinearLayout bankBox;
	@Bind(R.id.tv_pay_amont_title)
	TextView tvPayAmontTitle;
	@Bind(R.id.tv_pay_amont)
	TextView tvPayAmont;
	@Bind(R.id.btn_pay_order)
	Button btnPayOrder;

	String amount;// 金额
	String outTradeNo;// 定单号
	/**
	 * Re-read from the "pay_type" extra in initLists, doPay, payByCard and payByBank; 0, 1 and any
	 * other value each pick a different bank list and card filter.
	 */
	int payType = 0;// 支付类型

	// 绑定银行卡请求：
	List<BingdingResponse.ResultMapEntity.DataEntity.CardInfosEntity> cardList;
	CardInfoAdapter cardAdapter;

	// 查询绑定银行卡异步请求
	List<QueryBankNumberInfo.ResultEntity> bankNumberList;
	QueryCardAdapter bankNumberAdapter;

	// 银行列表
	List<Bank> bankList = null;
	BankAdapter bankAdapter;

	/**
	 * When this is "1", mycardList shows bankNumberList entries and payments carry the identity,
	 * name, merchant and phone extras.
	 */
	String source;

	String identityNo;

	// 用户名
	String userName;
	String merchantId;
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// This must run before showAmount and initLists, because both use the bound views.
		ButterKnife.bind(this);
		setTitleRes(R.string.pay_title);
		// Registered here and unregistered in onDestroy; onEventMainThread closes the screen when
		// a PayCompletedEvent arrives.
		EventManager.getInstance().register(this);
		showAmount();
		initLists();

		source = getIntent().getExtras().getString("source", "");

		if (!source.equals("1")) {
			// 查询银行卡
			queryBankNumbers();
		} else {

			// This replaces the cardAdapter that initLists set on mycardList; bankNumberList is
			// still null here and is supplied later through setResults.
			bankNumberAdapter = new QueryCardAdapter(this, bankNumberList);
			mycardList.setAdapter(bankNumberAdapter);

			queryBindCards();

			identityNo = getIntent().getExtras().getString("identityNo", "");

			userName = getIntent().getExtras().getString("name", "");

			merchantId = getIntent().getExtras().getString("merId", "");

			phone = getIntent().getExtras().getString("phone", "");
		}

		backButton.setOnClickListener(new PayButtonClickListener(this));
	}

	public void onEventMainThread(PayCompletedEvent e) {
		finish();
	}

	void initLists() {
		amount = getIntent().getStringExtra("amount");
		outTradeNo = getIntent().getStringExtra("outTradeNo");
		payType = getIntent().getIntExtra("pay_type", 0);
		// A pay_type of 0 uses getAllBanks, 1 uses getBankList, and any other value uses
		// getCmbcBankList.
		if (0 == payType) {
			bankList = BankCatalog.getAllBanks();
		} else if (1 == payType) {
			bankList = BankCatalog.getBankList();
		} else {
			bankList = BankCatalog.getCmbcBankList();
		}
		bankAdapter = new BankAdapter(this, bankList);
		lvAddcardList.setAdapter(bankAdapter);

		lvAddcardList.setOnItemClickListener(new BankItemClickListener(PayActivity.this));

		// cardList is still null at this point; it is set when onBindCardsLoaded succeeds.
		cardAdapter = new CardInfoAdapter(this, cardList);
		mycardList.setAdapter(cardAdapter);

		mycardList.setOnItemClickListener(new CardItemClickListener(this));
	}

	/**
	 * Returns the bank number of the first selected bank, or null when none is selected; doPay
	 * takes a null result to mean that a saved card should be used.
	 */
	private String getSelectedBankNo() {
		for (int pos = 0; pos < bankList.size(); pos++) {
			if (bankList.get(pos).isSelected()) {
				final String cardNo = bankList.get(pos).getBankNo();
				return cardNo;
			}
		}
		return null;
	}

	private CardInfosEntity getSelectedCard() {

		for (int i = 0; i < cardList.size(); i++) {
			if (cardList.get(i).isSelected()) {
				return cardList.get(i);
			}
		}
		return null;
	}

	private QueryBankNumberInfo.ResultEntity getSelectedBankNumber() {
		for (int pos = 0; pos < bankNumberList.size(); pos++) {
			if (bankNumberList.get(pos).isSelected()) {
				final QueryBankNumberInfo.ResultEntity selectedBankNumber = bankNumberList.get(pos);
				return selectedBankNumber;
			}
		}
		return null;
	}

	/**
	 * The null check is needed because cardList stays null until onBindCardsLoaded succeeds.
	 */
	final void clearCardSelection() {
		if (null != cardList) {
			for (int pos = 0; pos < cardList.size(); pos++) {
				cardList.get(pos).setSelected(false);
			}
			cardAdapter.setCards(cardList);
			cardAdapter.notifyDataSetChanged();
		}

	}

	final void clearBankSelection() {
		for (int pos = 0; pos < bankList.size(); pos++) {
			bankList.get(pos).setSelected(false);
		}
		bankAdapter.setBanks(bankList);
		bankAdapter.notifyDataSetChanged();
	}

	void showAmount() {
		amount = getIntent().getStringExtra("amount");
		tvPayAmont.setText(MoneyFormat.formatYuan(amount));
	}

	/** 支付 */
	@OnClick(R.id.btn_pay_order)
	void pay() {
		// 进行支付操作
		doPay();
	}

	@Override
	public void onBackPressed() {
		// Reports the order number with "3" before the screen closes on a back press.
		PayLauncher.notifyPayResult(getIntent().getStringExtra("outTradeNo"), "3");

		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventManager.getInstance().unregister(this);
	}

	void queryBindCards() {
		// If no user is logged in, customerId stays "" and the request is still sent.
		String customerId = "";
		try {
			customerId = UserManager.requireUser().getId();
		} catch (final NoUserException e) {
			e.printStackTrace();
		}

		RequestManager.forTag(this).send(TradeRequests.queryBankNumberInfo(customerId), new QueryBankCallback(this, this));
	}

	void queryBankNumbers() {
		// If no user is logged in, nothing is sent.
		try {
			RequestManager
					.forTag(this)
					.send(TradeRequests.bindBankCard(UserManager.requireUser().getId(), "", ""), new BindingResponseCallback(this, this));
		} catch (final NoUserException e) {
			e.printStackTrace();
		}

	}

	/**
	 * ret.getResult() must be non-null; only the first entry is preselected, and any bank
	 * selection is then cleared.
	 */
	void onBankNumbersLoaded(QueryBankNumberInfo ret) {
		bankNumberList = ret.getResult();
		// Preselects the first result, if there is one. Bank selections are then
		// cleared so only one choice is active.
		if (bankNumberList.size() > 0) {
			bankNumberList.get(0).setSelected(true);
		}
		bankNumberAdapter.setResults(bankNumberList);
		bankNumberAdapter.notifyDataSetChanged();
		clearBankSelection();
		cardBox.setVisibility(View.VISIBLE);

	}

	void onBindCardsLoaded(BingdingResponse ret) {
			// Only an ec of "0000" counts as success; anything else, including a null response,
			// falls through to selecting the first bank.
			if (null != ret && "0000".equals(ret.getResultMap().getEc())) {
				cardList = ret.getResultMap().getData().getCardInfos();
				final List<CardInfosEntity> sl = new ArrayList<CardInfosEntity>();
				// A pay_type of 0 keeps only cards whose bank number is "03050000", 1 keeps all
				// others, and any other value keeps every card.
				if (0 == payType) {
					for (final CardInfosEntity card : cardList) {
						if ("03050000".equals(card.getBankNo())) {
							sl.add(card);
						}
					}

				} else if (1 == payType) {
					for (final CardInfosEntity card : cardList) {
						if (!"03050000".equals(card.getBankNo())) {
							sl.add(card);
						}
					}

				} else {
					for (final CardInfosEntity card : cardList) {
						sl.add(card);
					}
				}
				cardList = sl;
				// When no card passes the filter, the first bank is selected instead, so bankList
				// must hold at least one entry.
				if (cardList.size() > 0) {
					cardList.get(0).setSelected(true);
					cardAdapter.setCards(cardList);
					cardAdapter.notifyDataSetChanged();
					clearBankSelection();
					cardBox.setVisibility(View.VISIBLE);
				} else {
					// 没有可用的卡，选中第一家银行
					for (int i = 0; i < bankList.size(); i++) {
						bankList.get(i).setSelected(false);
					}
					bankList.get(0).setSelected(true);
					clearCardSelection();
					bankAdapter.notifyDataSetChanged();
					cardBox.setVisibility(View.GONE);
				}

			} else {
				// 获取卡信息失败，选中第一家银行
				for (int i = 0; i < bankList.size(); i++) {
					bankList.get(i).setSelected(false);
				}
				bankList.get(0).setSelected(true);
				clearCardSelection();
				cardBox.setVisibility(View.GONE);
				bankAdapter.notifyDataSetChanged();
			}

			// The bank box is shown whether or not the cards loaded.
			bankBox.setVisibility(View.VISIBLE);
	}

	/**
	 * A selected bank takes precedence over any saved card; with no bank selected and an empty or
	 * null card list, nothing happens and no toast is shown.
	 */
	private void doPay() {
		final String bankCode = getSelectedBankNo();
		payType = getIntent().getIntExtra("pay_type", 0);
		if (null == bankCode) {// 使用银行卡支付
			if (source.equals("1")) {
				if (null != bankNumberList && bankNumberList.size() > 0) {
					payByCard();
				}

			} else {
				if (null != cardList && cardList.size() > 0) {
					payByCard();
				}
			}
		} else {// 使用新卡支付
			payByBank(bankCode);
		}
	}

	/** 绑定卡支付 */
	void payByCard() {
		payType = getIntent().getIntExtra("pay_type", 0);

		if (source.equals("1")) {
			final QueryBankNumberInfo.ResultEntity card = getSelectedBankNumber();
			if (null == card) {
				ToastUtil.showToast(this, "请您先选择银行卡");
			} else {

				// The selected entry's bank code is looked up to get the bank name; the card
				// number is passed through CardNoFormatter before launching.
				Bank bank = BankCatalog.findBankByNo(card.getBankCode());

				PayLauncher.startBindingPayWithIdentity(this, outTradeNo, amount, card.getBankCode(), phone, CardNoFormatter.format(card.getCardNo()), payType, source, identityNo, userName, bank.getBankName());
			}
		} else {
			final CardInfosEntity card = getSelectedCard();
			if (null == card) {
				ToastUtil.showToast(this, "请您先选择银行卡");
			} else {
				PayLauncher.startBindingPayActivity(this, outTradeNo, amount, card.getBankNo(), card.getPhoneNo(), card.getStorableCardNo(), payType, source);
			}
		}
	}

	/** 使用银行卡支付 */
	void payByBank(String bankCode) {
		payType = getIntent().getIntExtra("pay_type", 0);
		// Any source other than "1" launches with only the order and bank data; "1" also passes
		// the identity, name, merchant and phone extras read in onCreate.
		if (!source.equals("1")) {
			PayLauncher.startNewCardPayActivity(this, outTradeNo, amount, bankCode, payType, source);
		} else {
			PayLauncher.startNewCardPayWithIdentity(this, outTradeNo, amount, bankCode, payType, identityNo, userName, merchantId, phone);
		}
	}

}
