/*
 * Gson type token that captures Map<String, String>, so JSON can be parsed into a string map.
 */
package com.veltabex.minshengok.pay;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SignParamsTypeToken extends TypeToken<Map<String, String>> {
  final NewCardPayActivity activity;

  SignParamsTypeToken(NewCardPayActivity activity) {
    this.activity = activity;
  }
}
