/*
 * Bus event that carries one address entry; the public field and its getter and setter read and
 * write the same value.
 */
package com.veltabex.minshengok.personal;

import com.veltabex.framework.event.BusEvent;
import com.veltabex.minshengok.mall.bean.AddressList.AddressResponseListEntity;

public class AddressHolder implements BusEvent {
    public AddressResponseListEntity address;

    public AddressResponseListEntity getAddress() {
        return address;
    }

    public void setAddress(AddressResponseListEntity address) {
        this.address = address;
    }
}
