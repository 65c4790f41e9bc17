/*
 * Shows one order's details, using an order number and a status text taken from the launching
 * Intent. Status 已取消 (cancelled) or 未支付 (unpaid) leads to a single detail request; any other
 * status sends two requests, one with the full number and one with the number cut at its last
 * underscore, and enables the logistics row. The package-visible show methods fill the
 * ButterKnife-bound views from a result object, and payNow hands the stored order to PayLauncher.
 */
package com.veltabex.minshengok.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.network.ui.RequestManager;
import com.veltabex.framework.util.MoneyFormat;
import com.veltabex.framework.util.TimeFormat;
import com.veltabex.framework.view.NoScrollListview;
import com.veltabex.minshengok.base.BaseActivity;
import com.veltabex.minshengok.order.OrderUtils;
import com.veltabex.minshengok.order.adapter.OrderDetailsAdapter;
import com.veltabex.minshengok.order.adapter.OrderDetailsPayedAdapter;
import com.veltabex.minshengok.order.bean.OrderDetailsPayedResult;
import com.veltabex.minshengok.order.bean.OrderDetailsResult;
import com.veltabex.minshengok.pay.PayLauncher;
import com.veltabex.minshengok.request.OrderRequests;
import com.veltabex.minshengok.user.NoUserException;
import com.veltabex.minshengok.user.UserManager;

import java.util.List;

/**
 * Bound fields are filled by ButterKnife.bind in onCreate and must not be touched before it.
 */
public class OrderDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @Bind(R.id.order_details_pic_lv)
    NoScrollListview orderDetailsPicLv;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_pay_mode)
    TextView tvOrderPayMode;
    @Bind(R.id.tv_nopay_onlinepay)
    TextView tvNoPayOnLine;
    @Bind(R.id.tv_order_dispatching_mode)
    TextView tvOrderDispatchingMode;
    @Bind(R.id.tv_order_product_money)
    TextView tvOrderProductMoney;
    @Bind(R.id.tv_order_carriage_money)
    TextView tvOrderCarriageMoney;
    @Bind(R.id.tv_order_discount_card)
    TextView tvOrderDiscountCard;
    @Bind(R.id.tv_pay_true)
    TextView tvPayTrue;
    @Bind(R.id.tv_pay_now)
    TextView tvPayNow;
    @Bind(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.rl_cancel_own)
    RelativeLayout rlCancelOwn;
    @Bind(R.id.rl_order_card)
    RelativeLayout rlOrderCard;
    @Bind(R.id.rl_order_carriage_money)
    RelativeLayout rlOrderCarriageMoney;
    @Bind(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @Bind(R.id.ll_no_pay_own)
    LinearLayout llNoPayOwn;
    @Bind(R.id.rl_order_dispatching_mode)
    RelativeLayout rlDispatchingMode;
    @Bind(R.id.tv_order_pay)
    TextView tvOrderPay;
    @Bind(R.id.rl_order_check_logistics)
    RelativeLayout rlLogistics;
    @Bind(R.id.rl_order_couponPrefAmount)
    RelativeLayout rlCoupon;
    @Bind(R.id.tv_order_couponPrefAmount)
    TextView tvCoupon;
    @Bind(R.id.message_rl)
    RelativeLayout message_rl;
    @Bind(R.id.message_str)
    TextView message_str;
    @Bind(R.id.inv_rl)
    RelativeLayout inv_rl;
    @Bind(R.id.invpayee)
    TextView invpayee;
    /**
     * Read by payNow for payment type, main order number and amount; it must hold a result before
     * the pay-now view is clicked.
     */
    OrderDetailsResult orderDetails;
    private String orderNum;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Must run before the status check; with status still null the else branch below would
        // always be taken.
        readIntentExtras();
        setTitleText("订单详情");
        // The literal is the receiver, so a null status raises no exception and simply takes the
        // else branch.
        if ("已取消".equals(status) || "未支付".equals(status)) {
            loadOrderInfo(orderNum);
        } else {
            // The paid-order request uses the number as given, while the request below strips the
            // part after the last underscore, e.g. 1001_2 becomes 1001.
            loadPayedOrder(orderNum);
            loadOrderDetails(removeUnderscoreSuffix(orderNum));
            rlLogistics.setVisibility(View.VISIBLE);
            // Clicks on the logistics row carry the full order number, suffix included.
            rlLogistics.setOnClickListener(new LogisticsClickListener(this, orderNum));
        }
    }

    /**
     * Scans every character and, at each underscore, keeps the trimmed text before it; later
     * matches overwrite earlier ones, so the cut is at the last underscore: A_B_C gives A_B. Text
     * without an underscore, or an empty string, comes back unchanged; null throws
     * NullPointerException.
     */
    public String removeUnderscoreSuffix(String deleteStr) {
        String result;
        result = deleteStr;
        for (int i = 0; i < deleteStr.length(); i++) {
            if (deleteStr.substring(i, i + 1).equals("_")) {
                result = deleteStr.substring(0, i).trim();//寻找子串
            }
        }
        return result;
    }

    /**
     * Invoked through the debounced listener on the pay-now view. With no signed-in user the
     * exception is only printed and a null userId is passed on. Integer.parseInt throws
     * NumberFormatException when the payment type is not a decimal integer.
     */
    @OnClick(R.id.tv_pay_now)
    void payNow() {
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        PayLauncher.startPayActivity(OrderDetailsActivity.this, Integer.parseInt(orderDetails.getPaymentType()), orderDetails.getOrderMainNo(), userId, orderDetails.getOrderAmount());

    }

    /**
     * Fetches the order by its full number and hands the response to OrderDetailsResultCallback,
     * tagging the request with this activity through RequestManager.forTag; a missing user leaves
     * userId null in the request.
     */
    private void loadOrderInfo(String orderNum) {
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this)
                .execute(OrderRequests.buildOrderDetailRequest(userId, orderNum),
                        new OrderDetailsResultCallback(this, this));

    }

    /**
     * Same user lookup as loadOrderInfo, but builds the type-two detail request with the
     * unmodified number and routes the result to OrderDetailsPayedCallback2.
     */
    private void loadPayedOrder(String orderNum) {
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this)
                .execute(OrderRequests.buildOrderDetailTypeTwoRequest(userId, orderNum),
                        new OrderDetailsPayedCallback2(this, this));
    }

    /**
     * Called with the underscore-stripped number; reuses the plain detail request with a separate
     * OrderDetailsRefreshCallback.
     */
    private void loadOrderDetails(String orderNum) {
        String userId = null;
        try {
            userId = UserManager.requireUser().getId();
        } catch (NoUserException e) {
            e.printStackTrace();
        }
        RequestManager.forTag(this)
                .execute(OrderRequests.buildOrderDetailRequest(userId, orderNum),
                        new OrderDetailsRefreshCallback(this, this));
    }

    /**
     * Shows the message and invoice-payee rows only for non-empty text; TextUtils.isEmpty treats
     * null and empty alike, so either hides the row.
     */
    void showOrderExtras(OrderDetailsResult orderDetails) {
        if (!TextUtils.isEmpty(orderDetails.getMessage())) {
            message_rl.setVisibility(View.VISIBLE);
            message_str.setText(orderDetails.getMessage());
        } else {
            message_rl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetails.getInvPayee())) {
            inv_rl.setVisibility(View.VISIBLE);
            invpayee.setText(orderDetails.getInvPayee());
        } else {
            inv_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the views from the paid-order result and always hides the bottom bar. Amounts use
     * formatYuan except the mscard discount, which goes through formatMoney.
     */
    void showPayedOrder(OrderDetailsPayedResult orderDetails) {
        rlBottom.setVisibility(View.GONE);//隐藏订单金额与未支付提示条
        orderDetailsPicLv.setAdapter(new OrderDetailsPayedAdapter(OrderDetailsActivity.this, orderDetails));
        tvOrderName.setText(orderDetails.getReceiveUser());
        tvOrderPhone.setText(orderDetails.getReceivePhone());
        tvReceiveAddress.setText(orderDetails.getReceiveAddress());
        tvOrderNumber.setText(orderDetails.getOrderSubNo());
        tvOrderStatus.setText(OrderUtils.getStatusText(orderDetails.getOrderStatus()));
        tvOrderTime.setText(TimeFormat.format(orderDetails.getCreateTime()));
        tvOrderPayMode.setText(R.string.order_pay_online);
        tvOrderDispatchingMode.setText(getDeliveryTypeText(orderDetails.getDeliveryType()));
        rlDispatchingMode.setVisibility(View.VISIBLE);
        rlCancelOwn.setVisibility(View.VISIBLE);
        tvOrderProductMoney.setText("¥ " + MoneyFormat.formatYuan(orderDetails.getProductTotalAmount()));
        rlOrderCard.setVisibility(View.VISIBLE);
        tvOrderDiscountCard.setText("-¥ " + MoneyFormat.formatYuan(orderDetails.getManjianPrefAmount()));
        // The coupon row depends on the formatted text: any amount formatYuan renders as 0.00
        // hides it, any other value shows it with a minus sign.
        if (!"0.00".equals(MoneyFormat.formatYuan(orderDetails.getCouponPrefAmount()))) {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("-¥ " + MoneyFormat.formatYuan(orderDetails.getCouponPrefAmount()));
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
        tvOrderCarriageMoney.setText("-¥ " + MoneyFormat.formatMoney(orderDetails.getMscardPrefAmount()));
        rlCancelOwn.setVisibility(View.VISIBLE);
        tvOrderPay.setText("订单金额");
        tvOrderAmount.setText("¥ " + MoneyFormat.formatYuan(orderDetails.getPayTotalAmount()));
    }

    /**
     * For status 未支付 the bottom bar shows the amount and the summed item count; for any other
     * status it is hidden. The remaining fields, the message row and the invoice row are filled
     * the same way in both cases.
     */
    void showOrderDetails(OrderDetailsResult orderDetails) {
        if ("未支付".equals(status)) {
            rlBottom.setVisibility(View.VISIBLE);
            tvPayTrue.setText(orderDetails.getOrderAmount());
            List<OrderDetailsResult.OrderCommodityAppListEntity> orderCommodityAppList = orderDetails.getOrderCommodityAppList();
            int totalNum = 0;
            // Sums commodityNum over all lines, e.g. quantities 2 and 3 give 5; a non-numeric
            // quantity throws NumberFormatException and a null list throws NullPointerException.
            for (int i = 0; i < orderCommodityAppList.size(); i++) {
                int num = Integer.parseInt(orderCommodityAppList.get(i).getCommodityNum());
                totalNum += num;
            }
            tvTotalNum.setText("" + totalNum);
        } else {
            //隐藏订单金额与未支付提示条
            rlBottom.setVisibility(View.GONE);
        }
        rlCancelOwn.setVisibility(View.VISIBLE);
        //先显示ListView，再显示底部优惠情况。
        tvOrderAmount.setText("¥ " + MoneyFormat.formatMoney(orderDetails.getOrderAmount()));
        orderDetailsPicLv.setAdapter(new OrderDetailsAdapter(OrderDetailsActivity.this, orderDetails));
        tvOrderName.setText(orderDetails.getReceiveUser());
        tvOrderPhone.setText(orderDetails.getReceivePhone());
        tvReceiveAddress.setText(orderDetails.getReceiveAddress());
        tvOrderNumber.setText(orderDetails.getOrderMainNo());
        tvOrderStatus.setText(OrderUtils.getStatusText(orderDetails.getStatus()));
        tvNoPayOnLine.setText(R.string.order_time);
        // createTime is a string here and must parse as a long for TimeFormat; the paid-order view
        // passes its value straight through.
        tvOrderTime.setText(TimeFormat.format(Long.parseLong(orderDetails.getCreateTime())));
        tvOrderPayMode.setText(R.string.order_pay_online);
        rlDispatchingMode.setVisibility(View.VISIBLE);
        tvOrderDispatchingMode.setText(getDeliveryTypeText(orderDetails.getDeliveryType()));
        tvOrderProductMoney.setText("¥ " + MoneyFormat.formatMoney(orderDetails.getGoodsAmount()));
        rlOrderCard.setVisibility(View.VISIBLE);
        // The discount card row shows the cash discount total here, whereas the paid view shows
        // the manjian amount.
        tvOrderDiscountCard.setText("-¥ " + MoneyFormat.formatYuan(orderDetails.getCashDiscountTotalAmoount()));
        if (!"0.00".equals(MoneyFormat.formatYuan(orderDetails.getCouponPrefAmount()))) {
            rlCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("-¥ " + MoneyFormat.formatYuan(orderDetails.getCouponPrefAmount()));
        } else {
            rlCoupon.setVisibility(View.GONE);
        }
        tvOrderCarriageMoney.setText("-¥ " + MoneyFormat.formatMoney(orderDetails.getMscardPrefAmount()));
        if (!TextUtils.isEmpty(orderDetails.getMessage())) {
            message_rl.setVisibility(View.VISIBLE);
            message_str.setText(orderDetails.getMessage());
        } else {
            message_rl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderDetails.getInvPayee())) {
            inv_rl.setVisibility(View.VISIBLE);
            invpayee.setText(orderDetails.getInvPayee());
        } else {

            inv_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Maps code 1 and code 2 to their string resources and any other code to an empty string; a
     * null code throws NullPointerException because equals is called on it.
     */
    private String getDeliveryTypeText(String deliveryType) {
        if (deliveryType.equals("1")) {
            return getResources().getString(R.string.order_my_self);
        }
        if (deliveryType.equals("2")) {
            return getResources().getString(R.string.order_deliver_good);
        }
        return "";
    }

    /**
     * A missing extra leaves its field null; a null order number then fails in
     * removeUnderscoreSuffix on the else branch of onCreate.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("order_num");
        status = intent.getStringExtra("status");
    }

}
