/*
 * Withdrawal screen. It receives the user's cards as a serialized list in the EXTRA_CARD_LIST
 * intent extra, preselects the first card and shows the cards in a list. Province and city inputs
 * are shown only when the selected card lacks a stored opening province or city. submitCash uses
 * the stored values when both exist and the typed ones otherwise. The request carries the card's
 * bank number, location, pay password and amount, and CashCallback handles the response.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.adapter.AccountCardAdapter;
import cn.soltafen.community.sale.bean.AccountCard;
import cn.soltafen.community.sale.network.ApiClient;
import cn.soltafen.community.sale.network.RequestBuilder;
import cn.soltafen.community.sale.util.PriceFormatter;
import com.veltabex.framework.util.ToastUtil;
import cn.soltafen.community.sale.view.AmountWatcher;

import java.util.Date;
import java.util.List;

public class GetCashActivity extends BaseActivity implements View.OnClickListener {

    ListView cardListView;

    EditText openCityField;

    EditText openProvField;

    EditText payPasswordField;

    EditText amountField;

    LinearLayout locationLayout;

    TextView arrivalTimeView;

    Button submitButton;

    AccountCardAdapter cardAdapter;

    List<AccountCard> cards;

    AccountCard selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash);
        // Cards must be loaded before initViews because the adapter is built from the list.
        // updateLocationVisibility runs last because it needs both locationLayout and selectedCard
        // set.
        loadCardsFromIntent();
        initViews();

        updateLocationVisibility();
    }

    /**
     * Clears every card's selected flag and then marks index 0, so exactly one card starts
     * selected whatever flags the sender left. With a null or empty list, selectedCard stays null
     * and submitCash asks the user to choose a card.
     */
    private void loadCardsFromIntent() {
        cards = (List<AccountCard>) getIntent().getSerializableExtra(EXTRA_CARD_LIST);
        if (cards != null && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                cards.get(i).setSelected(false);
            }
            cards.get(0).setSelected(true);
            selectedCard = cards.get(0);
        }
    }

    private void initViews() {
        cardListView = (ListView) findViewById(R.id.cash_bank_list);
        cardAdapter = new AccountCardAdapter(this, cards);
        cardListView.setAdapter(cardAdapter);

        openCityField = (EditText) findViewById(R.id.open_city);
        payPasswordField = (EditText) findViewById(R.id.cash_pay_password);
        openProvField = (EditText) findViewById(R.id.open_name);
        amountField = (EditText) findViewById(R.id.cash_amount);
        amountField.addTextChangedListener(new AmountWatcher(amountField));
        locationLayout = (LinearLayout) findViewById(R.id.bank_location);
        arrivalTimeView = (TextView) findViewById(R.id.estimated_time);
        // The estimate is computed once, from the current time when the screen opens, and is not
        // refreshed.
        arrivalTimeView.setText("预计到帐时间：" + PriceFormatter.formatDate(new Date(System.currentTimeMillis()), 3));

        cardListView.setOnItemClickListener(new CardItemClickListener2(this));

        submitButton = (Button) findViewById(R.id.cash_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Shows the location inputs when there is no selected card or when either openCity or openProv
     * is empty. For example, a card with a province but an empty city still shows them. They are
     * hidden only when both values are stored.
     */
    final void updateLocationVisibility() {
        if (selectedCard == null || TextUtils.isEmpty(selectedCard.getOpenCity()) || TextUtils.isEmpty(selectedCard.getOpenProv())) {
            locationLayout.setVisibility(View.VISIBLE);
        } else {
            locationLayout.setVisibility(View.GONE);
        }
    }

    public static final String EXTRA_CARD_LIST = "cardList";

    /**
     * Checks in this order: a card is selected, then the location (only when the card lacks one),
     * then the amount, then the pay password. The first failure shows a toast and no request is
     * sent.
     */
    void submitCash() {
        if (selectedCard == null) {
            ToastUtil.show(getApplicationContext(), "请选择银行卡");
            return;
        }
        String bankNo = selectedCard.getBankNo();

        String payPassword = payPasswordField.getText().toString();
        String amount = amountField.getText().toString();
        String openProv;
        String openCity;

        // Mirrors updateLocationVisibility: the stored location is used only when both parts are
        // non-empty, which is exactly when the inputs are hidden.
        if (!TextUtils.isEmpty(selectedCard.getOpenCity()) && !TextUtils.isEmpty(selectedCard.getOpenProv())) {
            openProv = selectedCard.getOpenProv();
            openCity = selectedCard.getOpenCity();
        } else {
            openProv = openProvField.getText().toString();
            openCity = openCityField.getText().toString();
            if (TextUtils.isEmpty(openProv)) {
                ToastUtil.show(getApplicationContext(), "\u8bf7\u8f93\u5165\u5f00\u6237\u884c\u6240\u5728\u7701");
                return;
            }
            if (TextUtils.isEmpty(openCity)) {
                ToastUtil.show(getApplicationContext(), "\u8bf7\u8f93\u5165\u5f00\u6237\u884c\u6240\u5728\u5730\u7ea7\u5e02");
                return;
            }
        }
        // Amount and password are read before the location branch but checked after it, so a
        // missing province is reported before a missing amount.
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u8f93\u5165\u63d0\u73b0\u91d1\u989d");
        } else if (TextUtils.isEmpty(payPassword)) {
            ToastUtil.show(getApplicationContext(), "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
        } else {
            ApiClient.request(RequestBuilder.build(RequestBuilder.withdraw(bankNo, openProv, openCity, payPassword, amount)),
                    new CashCallback(this, this, false));
        }
    }

    @Override
    public void onClick(View v) {

        // Only the submit button is routed through this switch; any other id is ignored.
        switch (v.getId()) {
            case R.id.cash_submit:
                submitCash();
                break;
            default:
                break;
        }

    }

}
