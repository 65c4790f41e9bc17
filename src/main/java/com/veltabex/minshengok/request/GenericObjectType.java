/*
 * A Gson TypeToken capturing Object, so getType() returns that type.
 */
package com.veltabex.minshengok.request;

import com.google.gson.reflect.TypeToken;

final class GenericObjectType extends TypeToken<Object> {

}
