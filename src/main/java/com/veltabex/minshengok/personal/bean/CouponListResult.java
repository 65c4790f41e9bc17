/*
 * Holds a coupon list response as a list of entries, each with a name, time, amount, restriction
 * and description, all kept as strings.
 */
package com.veltabex.minshengok.personal.bean;

import java.util.List;

/**
 * The user's coupons of one state.
 */
public class CouponListResult {
    /**
     * CouponLoadCallback treats a null list here as no coupons.
     */
    private List<CouponEntity> couponList;

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public static class CouponEntity {
        private String couponName;
        private String couponTime;
        /**
         * The amount is a string and is shown as-is in the coupon row's value view.
         */
        private String couponMoney;
        private String restriction;
        private String description;

        public String getCouponName() {
            return couponName;
        }

        public String getCouponTime() {
            return couponTime;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getRestriction() {
            return restriction;
        }

        public String getDescription() {
            return description;
        }
    }
}
