/*
 * A Gson TypeToken whose getType() gives IndexButtonResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexButtonResult;

final class IndexButtonType extends TypeToken<IndexButtonResult> {

}
