/*
 * Serializable holder of a coupon's display name and price text; with no constructor taking
 * arguments, both strings start null until their setters run.
 */
package com.zalnolia.talrarix.model.ticket_book;

import java.io.Serializable;

public class CouponShowModel implements Serializable{
    private String couponName;
    private String couponPriceInfo;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponPriceInfo() {
        return couponPriceInfo;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponPriceInfo(String couponPriceInfo) {
        this.couponPriceInfo = couponPriceInfo;
    }
}
