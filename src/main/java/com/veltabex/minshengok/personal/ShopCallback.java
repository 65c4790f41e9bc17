/*
 * Single-method callback interface that hands a CommunityShop to its implementer through
 * onShopSelected.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.minshengok.personal.bean.CommunityShop;

public interface ShopCallback {
  public void onShopSelected(CommunityShop shop);
}
