package com.zalnolia.talrarix.model.coupon;

/**
 * 优惠券分类: the coupon type code and the string resource of its name.
 */
public class CouponTypeModel {

    private final String couponType;
    private final int couponTypeName;

    public CouponTypeModel(String couponType, int couponTypeName) {
        this.couponType = couponType;
        this.couponTypeName = couponTypeName;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getCouponTypeName() {
        return couponTypeName;
    }
}
