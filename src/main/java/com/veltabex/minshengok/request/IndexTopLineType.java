/*
 * A Gson TypeToken whose getType() gives IndexTopLineResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexTopLineResult;

final class IndexTopLineType extends TypeToken<IndexTopLineResult> {

}
