package cn.soltafen.community.sale.activity;

import cn.soltafen.community.sale.SaleApplication;

import com.veltabex.minshengok.pay.PayLauncher;

/**
 * Pay type "2": the order is paid at the program's cashier (its pay screen, with every bank).
 */
class CashierPayFragment implements PayFragment {
    private final OrderPayActivity activity;

    CashierPayFragment(OrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(String orderId) {
        PayLauncher.startPayActivity(activity, 0, orderId, SaleApplication.getInstance().getUserId(), activity.orderPrice);
    }
}
