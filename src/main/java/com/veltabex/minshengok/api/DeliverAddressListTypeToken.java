/*
 * Captures the generic type List<DeliverAddress> at runtime, which a plain class literal can't
 * carry.
 */
package com.veltabex.minshengok.api;

import com.google.gson.reflect.TypeToken;
import com.veltabex.minshengok.mall.bean.DeliverAddress;

import java.util.List;

final class DeliverAddressListTypeToken extends TypeToken<List<DeliverAddress>> {

}
