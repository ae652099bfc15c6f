/*
 * Drives the change-fee price model with three kinds of coupon and checks both the amount each
 * takes off and what is left. A flag-only coupon removes the whole fee. A fixed coupon removes its
 * amount up to the fee. A discount-type "2" coupon takes off the fee times its rate, capped at the
 * fee, and nothing when the rate is empty.
 */
package com.zalnolia.talrarix.model.changedate;

import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The change fee a coupon takes off on the change confirmation: all of it, a fixed sum or a share, never more than the fee. */
public class ChangeDateFeeTest {

    @Test
    public void couponTakesOffAtMostTheFee() {
        ChangeDateCheckPriceModel price = new ChangeDateCheckPriceModel();
        price.setReissueFee("300");

        CouponServiceUseableModel once = new CouponServiceUseableModel();
        once.additionalServiceTimeFlag = true;
        assertEquals(300.0, price.deductionReissueFee(once), 0);
        // The remaining fee comes back as a string; a full 300 deduction leaves "0".
        assertEquals("0", price.discountsReissueFee(once));

        CouponServiceUseableModel fixed = new CouponServiceUseableModel();
        fixed.couponAmount = "500";
        assertEquals(300.0, price.deductionReissueFee(fixed), 0);
        fixed.couponAmount = "120";
        assertEquals(120.0, price.deductionReissueFee(fixed), 0);
        // 120 off a 300 fee leaves "180".
        assertEquals("180", price.discountsReissueFee(fixed));

        CouponServiceUseableModel discount = new CouponServiceUseableModel();
        discount.discountType = "2";
        discount.couponAmount = "0.85";
        price.setReissueFee("333");
        // 333 × 0.85 = 283.05, and the deduction comes out as the whole 283.
        assertEquals(283.0, price.deductionReissueFee(discount), 0);
        discount.couponAmount = "1.5";
        // 333 × 1.5 = 499.5 is above the fee, so the deduction stops at 333.
        assertEquals(333.0, price.deductionReissueFee(discount), 0);
        discount.couponAmount = "";
        assertEquals(0.0, price.deductionReissueFee(discount), 0);
    }
}
