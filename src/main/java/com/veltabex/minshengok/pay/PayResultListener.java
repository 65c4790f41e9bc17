/*
 * Callback interface that receives a trade number and a result code such as "1" or "3".
 */
package com.veltabex.minshengok.pay;

public interface PayResultListener {
    public void onPayResult(String tradeNo,String result);
}
