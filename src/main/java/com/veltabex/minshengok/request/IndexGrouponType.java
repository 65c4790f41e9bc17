/*
 * A Gson TypeToken whose getType() gives IndexGrouponResult for parsing.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexGrouponResult;

final class IndexGrouponType extends TypeToken<IndexGrouponResult> {

}
