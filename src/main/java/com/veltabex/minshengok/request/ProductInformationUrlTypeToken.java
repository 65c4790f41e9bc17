/*
 * Gson TypeToken subclass whose getType() yields the ProductInformationUrl type for decoding.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.ProductInformationUrl;

final class ProductInformationUrlTypeToken extends TypeToken<ProductInformationUrl> {

}
