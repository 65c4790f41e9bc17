/*
 * Captures the generic type List<String> so Gson can read JSON into a list of strings.
 */
package com.veltabex.minshengok.mall.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class MallSearchKeywordTypeToken extends TypeToken<List<String>>
{
    final MallSearchActivity activity;

    MallSearchKeywordTypeToken(MallSearchActivity activity)
    {
        this.activity = activity;
    }
}
