/*
 * Gson TypeToken subclass whose getType() yields the ProductVo type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.ProductVo;

final class ProductTypeToken extends TypeToken<ProductVo> {}
