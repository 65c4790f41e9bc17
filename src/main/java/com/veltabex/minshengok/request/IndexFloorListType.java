/*
 * A Gson TypeToken whose getType() gives IndexFloorListResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexFloorListResult;

final class IndexFloorListType extends TypeToken<IndexFloorListResult> {

}
