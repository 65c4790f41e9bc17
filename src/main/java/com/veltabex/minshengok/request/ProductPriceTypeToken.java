/*
 * Subclassing Gson's TypeToken makes getType() return ProductPrice for calculateRealtimePrice.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.ProductPrice;

final class ProductPriceTypeToken extends TypeToken<ProductPrice> {

}
