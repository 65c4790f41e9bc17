/*
 * A Gson TypeToken whose getType() gives IndexPromotionActivityResult for parsing replies.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexPromotionActivityResult;

final class IndexPromotionActivityType extends TypeToken<IndexPromotionActivityResult> {

}
