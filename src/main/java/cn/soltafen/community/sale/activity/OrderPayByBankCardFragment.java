/*
 * Lets the user pay an order by bank card, either with a card already bound to the account or with
 * a bank picked from a list. onCreate checks the arguments. onViewCreated picks the bank list for
 * the pay type, wires the two list views and sends the bound-card query. The selected state lives
 * on the Bank and CardInfosEntity items themselves, so those two lists are the state that
 * submitPayment and goToPay read. Neither of those methods does anything until cardInfoContent is
 * set. goToPay then opens NewCardPayActivity or BingdingPayActivity, depending on whether cards
 * are bound and what is selected.
 */
package cn.soltafen.community.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.soltafen.community.sale.R;
import cn.soltafen.community.sale.SaleApplication;
import cn.soltafen.community.sale.http.ApiClient;
import cn.soltafen.community.sale.http.RequestBuilder;
import cn.soltafen.community.sale.paynet.PayNetClient;
import cn.soltafen.community.sale.paynet.PayNetRequestFactory;

import com.veltabex.framework.util.ToastUtil;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.pay.BankCatalog;
import com.veltabex.minshengok.pay.BingdingPayActivity;
import com.veltabex.minshengok.pay.NewCardPayActivity;
import com.veltabex.minshengok.pay.a.BankAdapter;
import com.veltabex.minshengok.pay.a.CardInfoAdapter;
import com.veltabex.minshengok.pay.bean.Bank;
import com.veltabex.minshengok.pay.bean.BingdingResponse.ResultMapEntity.DataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PayFragment so a host can trigger pay(), and is its own click listener for the
 * confirm row.
 */
public class OrderPayByBankCardFragment extends BasicFragment implements View.OnClickListener, PayFragment {

    /**
     * 支付类型
     */
    String payType;

    /**
     * 订单号
     */
    String orderId;

    /**
     * 银行列表
     */
    ArrayList<Bank> banks = null;

    /**
     * Result of the bound-card query; its getCardNum string decides between the bank-list path and
     * the bound-card path. It is null until assigned, and while it is null neither submitPayment
     * nor goToPay does anything.
     */
    DataEntity cardInfoContent;
    RelativeLayout confirmLayout;

    LinearLayout cardSection;
    LinearLayout bankSection;

    NoScrollListview bankCardListView;
    NoScrollListview bankListView;

    /**
     * 已绑定银行卡列表
     */
    List<DataEntity.CardInfosEntity> bankCards = new ArrayList<DataEntity.CardInfosEntity>();
    /**
     * 适配器
     */
    CardInfoAdapter bankCardAdapter;
    /**
     * 适配器
     */
    BankAdapter bankAdapter;

    /**
     * Returns the first bound card marked selected, or null when none is selected or the list is
     * empty; callers treat null as a reason to fall back to the bank list.
     */
    private DataEntity.CardInfosEntity getSelectedCard() {
        for (int i = 0; i < bankCards.size(); i++) {
            if (bankCards.get(i).isSelected())
                return bankCards.get(i);
        }
        return null;
    }

    /**
     * Clears every card's selected flag and passes the list back to the adapter so the rows redraw
     * as unselected.
     */
    final void resetCardSelection() {
        for (int i = 0; i < bankCards.size(); i++) {
            bankCards.get(i).setSelected(false);
        }
        bankCardAdapter.setCards(bankCards);
        bankCardAdapter.notifyDataSetChanged();
    }

    /**
     * Works like resetCardSelection but for the bank list; it needs banks and bankAdapter to be
     * set, so it only runs from initViews after the adapter is built.
     */
    final void resetBankSelection() {
        for (int i = 0; i < banks.size(); i++) {
            banks.get(i).setSelected(false);
        }
        bankAdapter.setBanks(banks);
        bankAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the arguments in a Bundle so they survive recreation; payType must be "0" or "1", or
     * onCreate throws.
     */
    public static OrderPayByBankCardFragment newInstance(String payType, String orderId) {
        OrderPayByBankCardFragment fragment = new OrderPayByBankCardFragment();
        Bundle args = new Bundle();
        args.putString("payType", payType);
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

        payType = args.getString("payType");
        // Any other value, including a missing one (null), fails here, because later code parses
        // payType as an int and uses it to pick a bank list.
        if (!("0".equals(payType) || "1".equals(payType))) {
            throw new IllegalArgumentException("payType错误");
        }

        orderId = args.getString("orderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_pay_by_bank_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "0" uses the B bank list and "1" the A list; onCreate has already rejected every other
        // value.
        if ("0".equals(payType)) {
            banks = SaleApplication.getInstance().getBankListB();
        } else if ("1".equals(payType)) {
            banks = SaleApplication.getInstance().getBankListA();
        }
        initViews();
        // Runs after initViews, so the views and adapters already exist when the query is sent.
        queryBankCards();

    }

    private void initViews() {
        confirmLayout = (RelativeLayout) findView(R.id.rl_confirm);
        confirmLayout.setOnClickListener(this);
        cardSection = (LinearLayout) findView(R.id.ll_card_section);
        bankSection = (LinearLayout) findView(R.id.ll_bank_section);
        bankCardListView = (NoScrollListview) findView(R.id.lv_bank_card);
        bankListView = (NoScrollListview) findView(R.id.lv_bank);

        bankCardAdapter = new CardInfoAdapter(getActivity(), bankCards);
        bankCardListView.setAdapter(bankCardAdapter);
        // Item clicks are handled by listener classes that are given this fragment.
        bankCardListView.setOnItemClickListener(new BankCardItemClickListener(this));

        bankAdapter = new BankAdapter(getActivity(), banks);
        bankListView.setAdapter(bankAdapter);
        bankListView.setOnItemClickListener(new BankItemClickListener(this));

        // Starts the bank list with nothing selected, so getSelectedBankNo returns null until the
        // user picks a bank.
        resetBankSelection();
    }

    @Override
    public void pay(final String orderId) {
        submitPayment(payType);
    }

    private void submitPayment(String payType) {

        if (cardInfoContent != null) {
            // If the card count is negative, neither branch below runs and bankNo stays the empty
            // string.
            String bankNo = "";
            // getCardNum must be a numeric string; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            int bankCardNum = Integer.valueOf(cardInfoContent.getCardNum());

            if (bankCardNum == 0) {// 您没有绑定过银行卡，需要选择要支付的银行
                bankNo = getSelectedBankNo();
            } else if (bankCardNum > 0) {
                // When cards are bound, a selected card wins; the bank-list choice is used only
                // when no card is selected.
                DataEntity.CardInfosEntity bankCardInfo = getSelectedCard();
                if (bankCardInfo == null) {
                    bankNo = getSelectedBankNo();
                } else {
                    bankNo = bankCardInfo.getBankNo();
                }
            }

            // BankCatalog looks up the bank entry for bankNo for the request; BankPayCallback is
            // given this fragment and payType.
            ApiClient.send(RequestBuilder.build(RequestBuilder.buildBankPay(payType, bankNo,
                    BankCatalog.findBankByNo(bankNo))), new BankPayCallback(this, getActivity(), false, payType));

        }
    }

    /**
     * Returns the bank number of the first bank marked selected, or null if none is selected.
     */
    private String getSelectedBankNo() {
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).isSelected())
                return banks.get(i).getBankNo();
        }
        return null;
    }

    /**
     * Here a bank picked in the list wins over a selected bound card, which is the reverse of
     * submitPayment. Example: cardNum "2", no bank selected, second card selected →
     * BingdingPayActivity opens with that card's bank number, storable card number and phone.
     */
    final void goToPay(String backUrl, String amount, String merOrderId) {
        if (cardInfoContent != null) {
            int bankCardNum = Integer.valueOf(cardInfoContent.getCardNum());

            // 没有绑过卡
            if (bankCardNum == 0) {
                String bankNo = getSelectedBankNo();
                if (bankNo == null) {
                    ToastUtil.show(getActivity(), "请您先选择银行");
                } else {
                    Intent intent = new Intent(getActivity(), NewCardPayActivity.class);
                    intent.putExtra("outTradeNo", merOrderId);
                    intent.putExtra("bank_no", bankNo);
                    // pay_type is sent as the int 0 or 1, parsed from the payType string checked
                    // in onCreate.
                    intent.putExtra("pay_type", Integer.parseInt(payType));
                    intent.putExtra("backUrl", backUrl);
                    intent.putExtra("amount", amount);
                    startActivity(intent);
                }
            } else if (bankCardNum > 0) {
                // 绑过卡
                String bankNo = getSelectedBankNo();
                if (bankNo == null) {
                    // 没有选择银行，则支付已绑卡
                    DataEntity.CardInfosEntity bankCardInfo = getSelectedCard();
                    if (bankCardInfo == null) {
                        ToastUtil.show(getActivity(), "请您先选择银行卡");
                    } else {
                        // 去已绑卡支付页面
                        Intent intent = new Intent(getActivity(), BingdingPayActivity.class);
                        intent.putExtra("outTradeNo", merOrderId);
                        intent.putExtra("bank_no", bankCardInfo.getBankNo());
                        intent.putExtra("pay_type", Integer.parseInt(payType));
                        // storableCardNo and phone identify the bound card for
                        // BingdingPayActivity; the new-card screen gets neither.
                        intent.putExtra("storableCardNo", bankCardInfo.getStorableCardNo());
                        intent.putExtra("backUrl", backUrl);
                        intent.putExtra("amount", amount);
                        intent.putExtra("phone", bankCardInfo.getPhoneNo());
                        startActivity(intent);
                    }

                } else {
                    // 银行列表中选择了银行，去选卡支付页面
                    Intent intent = new Intent(getActivity(), NewCardPayActivity.class);
                    intent.putExtra("outTradeNo", merOrderId);
                    intent.putExtra("bank_no", bankNo);
                    intent.putExtra("pay_type", Integer.parseInt(payType));
                    intent.putExtra("backUrl", backUrl);
                    intent.putExtra("amount", amount);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 查询已绑定的银行卡列表
     */
    private void queryBankCards() {
        // Queries the bound cards by the stored user id and orderId; BankQueryCallback is given
        // this fragment.
        PayNetClient.send(PayNetRequestFactory.build(PayNetRequestFactory.buildCardQuery(
                SaleApplication.getInstance().getStorableUserId(), orderId)),
                new BankQueryCallback(this, getActivity(), false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Tapping the confirm row sends the bound-card query again; this handler sends no payment
        // request.
        case R.id.rl_confirm: {
            queryBankCards();
        }
            break;
        }
    }

}
