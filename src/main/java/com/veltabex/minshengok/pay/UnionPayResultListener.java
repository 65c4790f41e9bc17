/*
 * Callback interface that receives the result code string passed to PayLauncher.notifyUnionResult.
 */
package com.veltabex.minshengok.pay;

public interface UnionPayResultListener {
    public void onUnionPayResult(String result);
}
