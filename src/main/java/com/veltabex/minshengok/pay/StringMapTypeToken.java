/*
 * Gson type token for Map<String, String>, which lets Gson parse JSON into a string map despite
 * type erasure.
 */
package com.veltabex.minshengok.pay;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
    final BingdingPayActivity activity;

    StringMapTypeToken(BingdingPayActivity activity) {
        this.activity = activity;
    }
}
