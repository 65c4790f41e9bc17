/*
 * Holds one product information URL string with a setter and a getter; it is null until set.
 */
package com.veltabex.minshengok.mall.bean;

public class ProductInformationUrl {
    private String productInformationUrl;

    public void setProductInformationUrl(String productInformationUrl) {
        this.productInformationUrl = productInformationUrl;
    }

    public String getProductInformationUrl() {
        return productInformationUrl;
    }
}
