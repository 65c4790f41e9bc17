/*
 * Subclassing Gson's TypeToken makes getType() return CartProductNum for queryCartProductNum.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.CartProductNum;

final class CartProductNumTypeToken extends TypeToken<CartProductNum> {

}
