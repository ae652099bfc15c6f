/*
 * Holds the result of checking a coupon code: amount, sharing and cut flags, eligible passengers
 * and discount type; isDiscountCoupon is true only when discountType equals "2".
 */
package com.zalnolia.talrarix.model.ticket_book;

import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

public class TicketCouponCodeModel {
    public String couponcode;
    public String couponAmount; // 优惠券面值
    public boolean couponShare; //每笔订单是否需要均摊优惠金额
    public boolean cutFlag;
    public boolean couponStatue; //优惠券优惠开关
    private String cutPassengerType; //减免小孩或婴儿true：不减免 false：减免
    public String discountType; // 0 立减 1 使用规则优惠率限制 2 立折
    public List<String> passengerlist;
    public String typeCode;
    public String checkCodeKey;

    public boolean isDiscountCoupon() {
        return TextHelper.contentEquals3(discountType, "2");
    }
}
