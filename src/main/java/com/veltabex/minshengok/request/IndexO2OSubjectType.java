/*
 * A Gson TypeToken whose getType() gives IndexO2OSubjectResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexO2OSubjectResult;

final class IndexO2OSubjectType extends TypeToken<IndexO2OSubjectResult> {

}
