/*
 * Single-method listener interface that delivers a CommunityShop result to its implementer through
 * onResult.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.minshengok.personal.bean.CommunityShop;

public interface ShopResultListener {
    public void onResult(CommunityShop shop);
}
