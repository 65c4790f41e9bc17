/*
 * A Gson TypeToken whose getType() gives IndexO2OBannerResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexO2OBannerResult;

final class IndexO2OBannerType extends TypeToken<IndexO2OBannerResult> {

}
