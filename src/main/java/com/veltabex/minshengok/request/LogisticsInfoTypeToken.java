/*
 * Gson TypeToken subclass whose getType() returns the LogisticsInfoResult type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.order.bean.LogisticsInfoResult;

final class LogisticsInfoTypeToken extends TypeToken<LogisticsInfoResult> {

}
