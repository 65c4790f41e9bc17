/*
 * Lists the customer's prepaid cards together with their total amount. The balance request goes
 * out once in onCreate, and the card list request goes out on every onResume. showCardData reads
 * the stored response, fills in the total, binds the list and toggles the empty placeholder. When
 * the server's total is above two, only the first two cards are shown, with a more row that
 * expands to the full list.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.PrecardAdapter;
import cn.soltafen.community.sale.bean.GetPrepaidCardListResponse;
import cn.soltafen.community.sale.net.ApiClient;
import cn.soltafen.community.sale.net.RequestBuilder;

import com.veltabex.minshengok.webview.WebViewLauncher;

import java.util.ArrayList;
import java.util.List;

public class PreCardListActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_precard_list);
		initViews();
		updateYufukaAmount();
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list reloads on every resume, so cards activated on another screen appear when the
		// user returns.
		loadPrecardList();
	}

	Button activateButton,explainButton;
	RelativeLayout moreLayout,emptyLayout;
	ListView cardListView;
	GetPrepaidCardListResponse response;
	PrecardAdapter cardAdapter;
	List<GetPrepaidCardListResponse.PrecardInfo> cardList;
	List<GetPrepaidCardListResponse.PrecardInfo> limitedCardList;
	TextView totalAmountText,tradeDetailsText;
	private void initViews() {
		activateButton = (Button)findViewById(R.id.bt_activate);
		activateButton.setOnClickListener(this);
		explainButton = (Button)findViewById(R.id.account_explain);
		explainButton.setOnClickListener(this);
		moreLayout = (RelativeLayout)findViewById(R.id.pre_card_btn_more);
		moreLayout.setOnClickListener(this);
		emptyLayout = (RelativeLayout)findViewById(R.id.pre_card_layout_empty);
		emptyLayout.setOnClickListener(this);
		cardListView = (ListView)findViewById(R.id.pre_card_list);
		// cardList is still null here; the adapter gets real data later through setData.
		cardAdapter = new PrecardAdapter(this, cardList);
		cardListView.setAdapter(cardAdapter);
		totalAmountText = (TextView)findViewById(R.id.textView_totalAmount);
		tradeDetailsText = (TextView)findViewById(R.id.prepaid_txt_show_all_trade_items);
		tradeDetailsText.setOnClickListener(this);
	}
	
	void loadPrecardList()
	{
		String precardListUrl = RequestBuilder.precardListUrl();
		ApiClient.send(RequestBuilder.build(precardListUrl), new PrecardListListener(this, this, false));
	}
	
	private void updateYufukaAmount() {
		String yfkUrl = RequestBuilder.prepaidBalanceUrl();
		ApiClient.send(RequestBuilder.build(yfkUrl), new PrecardBalanceListener(this, this, 1));
	}
	
	final void showCardData(){
		if (TextUtils.isEmpty(response.getTotalAmount()))
			totalAmountText.setText("0.00");
		else
			totalAmountText.setText(response.getTotalAmount());
		cardList = response.getCustCardInfo().getCustCardInfo();
		bindCardList(cardList);
		updateEmptyState(cardList);
	}
	
	private void updateEmptyState(List<GetPrepaidCardListResponse.PrecardInfo> cardList){
		// A null list and an empty list both show the empty layout, which is clickable and opens
		// card activation.
		if(cardList != null){
			if (cardList.size() == 0)
				emptyLayout.setVisibility(View.VISIBLE);
			else
				emptyLayout.setVisibility(View.INVISIBLE);
		}else{
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * TODO:如服务器返回like total:4 ，可能出现问题
	 * */
	private void bindCardList(List<GetPrepaidCardListResponse.PrecardInfo> cardList){
		// amount comes from the server's total rather than the list size; an empty or non-numeric
		// total leaves it at 0, so the full list is bound.
		int amount=0;
		if("".equals(response.getTotal()))
			amount = 0;
		else
			try{
				amount = Integer.valueOf(response.getTotal());
			}catch(Exception e){
				e.printStackTrace();
			}
		// Above two cards, the adapter gets only the first two and the more row appears; for
		// example, a total of "5" with five cards shows cards 0 and 1.
		if (amount > 2) {
			limitedCardList = new ArrayList<GetPrepaidCardListResponse.PrecardInfo>();
			if (cardList.size() > 2) {
				limitedCardList.add(cardList.get(0));
				limitedCardList.add(cardList.get(1));
			}
			moreLayout.setVisibility(View.VISIBLE);
			cardAdapter.setData(limitedCardList);
		} else {
			cardAdapter.setData(cardList);
			moreLayout.setVisibility(View.GONE);
		}
	}
	
	private void refreshCardAdapter(){
		cardAdapter.setData(cardList);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.bt_activate:
			startActivity(new Intent(this, ActivatePreCardActivity.class));
			// finish() drops this list from the back stack, unlike the empty-layout tap below,
			// which keeps it.
			finish();
			break;
		case R.id.account_explain:
			WebViewLauncher.openWebView("http://app.example/mobile-api/html_v2/pages/accountExplain.html", this);
			break;
		case R.id.pre_card_btn_more:
			// Swaps the adapter to the full cardList and hides the more row.
			refreshCardAdapter();
			moreLayout.setVisibility(View.INVISIBLE);
			break;
		case R.id.pre_card_layout_empty:
			startActivity(new Intent(this, ActivatePreCardActivity.class));
			break;
		case R.id.prepaid_txt_show_all_trade_items:
			startActivity(new Intent(this,PrecardTradeItemActivity.class));
			break;
		}
	}
}
