/*
 * A Gson TypeToken whose getType() gives IndexProductResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexProductResult;

final class IndexProductType extends TypeToken<IndexProductResult> {

}
