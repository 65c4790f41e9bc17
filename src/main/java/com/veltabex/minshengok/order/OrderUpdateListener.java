package com.veltabex.minshengok.order;

/**
 * Called from the request callbacks; result is the manager's stored object, holding every page
 * loaded so far.
 */
public interface OrderUpdateListener {
    /*
     * orderType: 0 全部, 1 未支付, 2 已支付, 3 已取消
     *
     * mode 0 first load, 1 next page, 2 reload
     *
     */
    void onOrdersUpdated(String orderType, int mode, Object result);

}
