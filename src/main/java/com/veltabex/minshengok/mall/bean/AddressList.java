package com.veltabex.minshengok.mall.bean;

import java.util.List;

/**
 * Holds the list of address entries; the list is null until set.
 */
public class AddressList {
    private List<AddressList$AddressResponseListEntity> addressResponseList;

    public void setAddressResponseList(List<AddressList$AddressResponseListEntity> addressResponseList) {
        this.addressResponseList = addressResponseList;
    }

    public List<AddressList$AddressResponseListEntity> getAddressResponseList() {
        return addressResponseList;
    }
}
