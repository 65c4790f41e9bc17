/*
 * Carries one address entity as a BusEvent; the public address field can be set directly or
 * through setAddress.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.framework.event.BusEvent;
import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;

public class AddressSetter implements BusEvent {
    public AddressResponseListEntity address;

    public void setAddress(AddressResponseListEntity address) {
        this.address = address;
    }
}
