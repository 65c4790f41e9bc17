/*
 * Lets the user pay an order with prepaid cards. When the view is created it requests the prepaid
 * cards for orderId, and showCards turns the returned items into a two-column list. The hint view
 * also works as a retry button that repeats the query. pay sends a prepaid-card payment for the
 * same order, and both requests report to callbacks that are given this fragment.
 */
package cn.soltafen.community.sale.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.bean.PrepaidCardPayCostItem;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.util.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayByPreCardFragment extends BasicFragment implements View.OnClickListener, PayFragment {

    /**
     * 订单号
     */
    String orderId;

    private ListView cardListView;
    TextView hintView;

    /**
     * orderId travels in the argument Bundle; onCreate throws IllegalArgumentException if no
     * arguments were set.
     */
    public static OrderPayByPreCardFragment newInstance(String orderId) {
        OrderPayByPreCardFragment fragment = new OrderPayByPreCardFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("未传递参数");
        }

        orderId = args.getString("orderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_pay_by_mpc, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardListView = (ListView) findView(R.id.lv_pre_card);
        hintView = (TextView) findView(R.id.tv_hint);
        hintView.setOnClickListener(this);
        loadPrepaidCards();
    }

    @Override
    public void pay(final String payType) {

        ApiClient.send(RequestBuilder.build(RequestBuilder.buildPreCardPay(orderId)),
                new PreCardPayCallback(this, getActivity(), false));

    }

    /**
     * 查询预付卡清单
     */
    private void loadPrepaidCards() {
        ApiClient.send(RequestBuilder.build(RequestBuilder.buildPreCardQuery(orderId)),
                new PreCardQueryCallback(this, getActivity(), false));
    }

    /**
     * 显示预付卡卡号
     */
    void showCards(List<PrepaidCardPayCostItem> cards) {

        List<Map<String, String>> cardList = new ArrayList<Map<String, String>>();
        for (PrepaidCardPayCostItem cardItem : cards) {
            Map<String, String> map = new HashMap<String, String>();

            map.put("cardNo", "卡号：" + cardItem.cardNo);
            map.put("amount", "-" + PriceFormatter.format(cardItem.amount));
            cardList.add(map);
        }
        // The hint is hidden whenever this runs, even for an empty list, which removes the
        // tap-to-retry target.
        hintView.setVisibility(View.GONE);
        SimpleAdapter adapter =
            new SimpleAdapter(getActivity(), cardList, R.layout.pay_result_card_item, new String[] { "cardNo",
                "amount" }, new int[] { R.id.tv_pre_card_no, R.id.tv_pre_card_amount });
        cardListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Tapping the hint sends the prepaid-card query again.
        case R.id.tv_hint: {
            loadPrepaidCards();
        }
            break;
        }
    }

}
