package cn.soltafen.community.sale.activity;

import cn.soltafen.community.sale.bean.OrderPageProduct;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type of the order's product list in the product list screen's JSON extra.
 */
class ProductListTypeToken extends TypeToken<List<OrderPageProduct>> {
    ProductListTypeToken(OrderPageProductListActivity activity) {
    }
}
