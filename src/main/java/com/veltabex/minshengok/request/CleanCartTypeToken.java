/*
 * Gson TypeToken subclass giving AddCart as the response type of cleanCart.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.AddCart;

final class CleanCartTypeToken extends TypeToken<AddCart> {

}
