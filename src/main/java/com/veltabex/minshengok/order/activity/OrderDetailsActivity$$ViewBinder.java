/*
 * ButterKnife binder that fills OrderDetailsActivity's view fields from a layout and later clears
 * them. bind looks up each id through the Finder, casts it to the field's type and stores it on
 * the target, and it attaches one click handler, on the pay-now view. unbind nulls the same
 * fields, so it belongs after bind, and it leaves the views themselves and any listener already
 * set on them untouched.
 */
package com.veltabex.minshengok.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.soltafen.community.sale.R;

import com.veltabex.framework.view.NoScrollListview;

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs in field order; the first id that is missing or has the wrong type stops binding with
     * an exception carrying the quoted field description, so fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView returns the view or throws; castView then converts it to the target
        // field's declared type, such as TextView here.
        target.tvOrderName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'"), R.id.tv_order_name, "field 'tvOrderName'");
        target.tvOrderPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone'"), R.id.tv_order_phone, "field 'tvOrderPhone'");
        // Bound as the project's NoScrollListview; its adapter is set later by the activity's show
        // methods.
        target.orderDetailsPicLv = finder.castView((View) finder.findRequiredView(source, R.id.order_details_pic_lv, "field 'orderDetailsPicLv'"), R.id.order_details_pic_lv, "field 'orderDetailsPicLv'");
        target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderPayMode = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_pay_mode, "field 'tvOrderPayMode'"), R.id.tv_order_pay_mode, "field 'tvOrderPayMode'");
        // Layout id tv_nopay_onlinepay feeds field tvNoPayOnLine, so renaming either side must
        // keep this pairing.
        target.tvNoPayOnLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_nopay_onlinepay, "field 'tvNoPayOnLine'"), R.id.tv_nopay_onlinepay, "field 'tvNoPayOnLine'");
        target.tvOrderDispatchingMode = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_dispatching_mode, "field 'tvOrderDispatchingMode'"), R.id.tv_order_dispatching_mode, "field 'tvOrderDispatchingMode'");
        target.tvOrderProductMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_product_money, "field 'tvOrderProductMoney'"), R.id.tv_order_product_money, "field 'tvOrderProductMoney'");
        target.tvOrderCarriageMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_carriage_money, "field 'tvOrderCarriageMoney'"), R.id.tv_order_carriage_money, "field 'tvOrderCarriageMoney'");
        target.tvOrderDiscountCard = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_discount_card, "field 'tvOrderDiscountCard'"), R.id.tv_order_discount_card, "field 'tvOrderDiscountCard'");
        target.tvPayTrue = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_true, "field 'tvPayTrue'"), R.id.tv_pay_true, "field 'tvPayTrue'");
        // The pay-now view is looked up once and reused for both the field and the listener, which
        // is why it is held in a local.
        View view;
        // The description names both the field and the payNow method, so a failure message points
        // at both bindings.
        view = (View) finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'payNow'");
        target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
        // PayNowClickListener receives this binder and the target and calls target.payNow on each
        // debounced click.
        view.setOnClickListener(new PayNowClickListener(this, target));
        target.tvReceiveAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'"), R.id.tv_receive_address, "field 'tvReceiveAddress'");
        target.tvTotalNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'"), R.id.tv_total_num, "field 'tvTotalNum'");
        // The field is declared as a plain View, so no castView step is needed.
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        target.rlBottom = finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        target.rlCancelOwn = finder.castView((View) finder.findRequiredView(source, R.id.rl_cancel_own, "field 'rlCancelOwn'"), R.id.rl_cancel_own, "field 'rlCancelOwn'");
        target.rlOrderCard = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_card, "field 'rlOrderCard'"), R.id.rl_order_card, "field 'rlOrderCard'");
        target.rlOrderCarriageMoney = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_carriage_money, "field 'rlOrderCarriageMoney'"), R.id.rl_order_carriage_money, "field 'rlOrderCarriageMoney'");
        target.tvOrderAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
        target.llNoPayOwn = finder.castView((View) finder.findRequiredView(source, R.id.ll_no_pay_own, "field 'llNoPayOwn'"), R.id.ll_no_pay_own, "field 'llNoPayOwn'");
        // Id rl_order_dispatching_mode maps to field rlDispatchingMode; the names differ here,
        // unlike most rows in this method.
        target.rlDispatchingMode = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_dispatching_mode, "field 'rlDispatchingMode'"), R.id.rl_order_dispatching_mode, "field 'rlDispatchingMode'");
        target.tvOrderPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay'"), R.id.tv_order_pay, "field 'tvOrderPay'");
        // The logistics row gets no listener here; OrderDetailsActivity sets one at runtime only
        // on its non-cancelled, non-unpaid branch.
        target.rlLogistics = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_check_logistics, "field 'rlLogistics'"), R.id.rl_order_check_logistics, "field 'rlLogistics'");
        target.rlCoupon = finder.castView((View) finder.findRequiredView(source, R.id.rl_order_couponPrefAmount, "field 'rlCoupon'"), R.id.rl_order_couponPrefAmount, "field 'rlCoupon'");
        target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_couponPrefAmount, "field 'tvCoupon'"), R.id.tv_order_couponPrefAmount, "field 'tvCoupon'");
        // The message and invoice fields are bound like the rest; showOrderExtras and
        // showOrderDetails toggle their visibility.
        target.message_rl = finder.castView((View) finder.findRequiredView(source, R.id.message_rl, "field 'message_rl'"), R.id.message_rl, "field 'message_rl'");
        target.message_str = finder.castView((View) finder.findRequiredView(source, R.id.message_str, "field 'message_str'"), R.id.message_str, "field 'message_str'");
        target.inv_rl = finder.castView((View) finder.findRequiredView(source, R.id.inv_rl, "field 'inv_rl'"), R.id.inv_rl, "field 'inv_rl'");
        target.invpayee = finder.castView((View) finder.findRequiredView(source, R.id.invpayee, "field 'invpayee'"), R.id.invpayee, "field 'invpayee'");
    }

    /**
     * Clears every field that bind assigned, in the same order; the click listener on the pay-now
     * view is not removed.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderName = null;
        target.tvOrderPhone = null;
        target.orderDetailsPicLv = null;
        target.tvOrderNumber = null;
        target.tvOrderStatus = null;
        target.tvOrderTime = null;
        target.tvOrderPayMode = null;
        target.tvNoPayOnLine = null;
        target.tvOrderDispatchingMode = null;
        target.tvOrderProductMoney = null;
        target.tvOrderCarriageMoney = null;
        target.tvOrderDiscountCard = null;
        target.tvPayTrue = null;
        // Nulling tvPayNow drops only the field; the view keeps its PayNowClickListener, which
        // still references the activity.
        target.tvPayNow = null;
        target.tvReceiveAddress = null;
        target.tvTotalNum = null;
        target.view = null;
        target.rlBottom = null;
        target.rlCancelOwn = null;
        target.rlOrderCard = null;
        target.rlOrderCarriageMoney = null;
        target.tvOrderAmount = null;
        target.llNoPayOwn = null;
        target.rlDispatchingMode = null;
        target.tvOrderPay = null;
        target.rlLogistics = null;
        target.rlCoupon = null;
        target.tvCoupon = null;
        target.message_rl = null;
        target.message_str = null;
        target.inv_rl = null;
        target.invpayee = null;
    }
}
