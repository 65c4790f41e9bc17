/*
 * Gson TypeToken carrying the full Map<String, String> type, so Gson can deserialize JSON objects
 * into string-to-string maps.
 */
package com.veltabex.minshengok.pay;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, String>> {
    final BingdingPayActivity activity;

    MapTypeToken(BingdingPayActivity activity) {
        this.activity = activity;
    }
}
