/*
 * A Gson TypeToken whose getType() gives IndexFinanceResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexFinanceResult;

final class IndexFinanceType extends TypeToken<IndexFinanceResult> {

}
