package com.veltabex.minshengok.index.bean;

/**
 * A product coupon as shown in a coupon row: amount, name and validity.
 */
public class ProductCoupon {
	private String couponMoney;
	private String couponName;
	private String couponTime;

	public String getCouponMoney() {
		return couponMoney;
	}

	public String getCouponName() {
		return couponName;
	}

	public String getCouponTime() {
		return couponTime;
	}
}
