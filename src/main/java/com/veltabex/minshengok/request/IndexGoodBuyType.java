/*
 * A Gson TypeToken whose getType() gives IndexGoodBuyResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexGoodBuyResult;

final class IndexGoodBuyType extends TypeToken<IndexGoodBuyResult> {

}
