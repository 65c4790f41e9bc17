/*
 * Holds one private String field, cityCode, and no methods.
 */
package com.veltabex.minshengok.accounts.bean;

public class OrderParams {
    private String cityCode;
}
