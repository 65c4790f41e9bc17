package cn.soltafen.community.sale.activity;

/**
 * A way of paying an order on the pay screen; its button hands the order id on.
 */
interface PayFragment {
    void pay(String orderId);
}
