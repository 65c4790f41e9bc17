/*
 * Gson TypeToken subclass whose getType() yields the RepertoryNum type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.RepertoryNum;

final class RepertoryNumTypeToken extends TypeToken<RepertoryNum>{
	
}
