/*
 * Shows the outcome of a payment from the intent extras. The response code picks one of three
 * layouts; on success the screen also lists prepaid-card deductions, and two buttons lead home or
 * to the order list. initViews runs for every layout, so each of the three layouts must contain
 * btn_home, btn_order_list and pay_result_msg, or findViewById returns null and the
 * setOnClickListener call throws.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.bean.OrderPayByPrepaidCardResponse.PrepaidCard;
import cn.soltafen.community.sale.util.PriceFormatter;

import com.veltabex.minshengok.order.activity.MyOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果页
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    // 返回主页
    Button homeButton;

    // 去订单列表
    Button orderListButton;

    // 返回值
    String respCode;

    // 订单号
    String orderId;

    // 支付信息
    String payAmount;

    // 预付卡支付结果
    LinearLayout cardListLayout;
    /**
     * Prepaid cards used in the payment, passed as a Serializable list; null when the extra is
     * absent.
     */
    private List<PrepaidCard> prepaidCards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        respCode = intent.getStringExtra("tranrespcode");
        payAmount = intent.getStringExtra("payamount");
        orderId = intent.getStringExtra("orderid");

        // The cast is unchecked; the extra must hold a List of PrepaidCard.
        prepaidCards = (List<PrepaidCard>) intent.getSerializableExtra("pay_precard");
        // "00" means success, "C0" pending, and anything else, including a missing code (null),
        // failure. Cards are shown only on success and right after setContentView, because their
        // views live in that layout.
        if ("00".equals(respCode)) {
            setContentView(R.layout.pay_result_success);
            showCards(prepaidCards);
        } else if ("C0".equals(respCode)) {
            setContentView(R.layout.pay_result_pending);
        } else {// 00-交易成功，C0-交易处理中，其他值为失败
            setContentView(R.layout.pay_result_failure);
        }

        initViews();
    }

    /**
     * 初始化界面布局
     */
    private void initViews() {
        homeButton = (Button) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);

        orderListButton = (Button) findViewById(R.id.btn_order_list);
        orderListButton.setOnClickListener(this);

        resultText = (TextView) findViewById(R.id.pay_result_msg);

        // Only the success message is filled in; for pending and failure the text stays as the
        // layout sets it. Example: payamount "58.00" gives 您的订单已经成功支付58.00元！
        if ("00".equals(respCode)) {
            resultText.setText("您的订单已经成功支付" + payAmount + "元！");
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_home: {
            goHome();
        }
            break;
        case R.id.btn_order_list: {
            openOrderList();
        }
            break;
        }
    }

    /**
     * 打开主页
     */
    private void goHome() {
        SaleApplication.getInstance().navigateHome(this);
    }

    /**
     * 点击物理返回键
     */
    @Override
    public void onBackPressed() {
        // Back also goes home instead of returning to the payment screen, and finish closes this
        // page.
        goHome();
        finish();
    }

    TextView resultText;

    /**
     * 显示支付结果
     */
    private void showCards(List<PrepaidCard> cards) {
        // A null or empty list leaves ll_precard untouched, with whatever visibility the layout
        // gives it.
        if (cards == null || cards.size() <= 0) {
            return;
        }
        ListView cardListView = (ListView) findViewById(R.id.lv_pre_card);
        cardListLayout = (LinearLayout) findViewById(R.id.ll_precard);
        cardListLayout.setVisibility(View.VISIBLE);
        List<Map<String, String>> cardList = new ArrayList<Map<String, String>>();
        for (PrepaidCard cardItem : cards) {
            Map<String, String> map = new HashMap<String, String>();

            map.put("cardNo", "卡号：" + cardItem.getCardNo());
            map.put("amount", "-" + PriceFormatter.format(cardItem.getAmount()));
            cardList.add(map);
        }
        SimpleAdapter adapter =
            new SimpleAdapter(this, cardList, R.layout.pay_result_card_item, new String[] { "cardNo", "amount" },
                    new int[] { R.id.tv_pre_card_no, R.id.tv_pre_card_amount });
        cardListView.setAdapter(adapter);
    }

    private void openOrderList() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        // Marks the intent with this screen's name; finish then removes this page from the back
        // stack.
        intent.putExtra("PayResultActivity", "PayResultActivity");
        startActivity(intent);
        finish();
    }

}
