/*
 * A Gson TypeToken whose getType() gives IndexSpecialSaleNewAndSkillResult for parsing replies.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.index.bean.IndexSpecialSaleNewAndSkillResult;

final class IndexSpecialSaleType extends TypeToken<IndexSpecialSaleNewAndSkillResult> {

}
