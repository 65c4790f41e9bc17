/*
 * Subclassing Gson's TypeToken makes getType() return ShopCartList for getCart.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.ShopCartList;

final class ShopCartListTypeToken extends TypeToken<ShopCartList> {

}
