/*
 * Checks CouponUtils.getRemainingServiceAmount, which takes a chosen coupon or null and a price
 * string and returns the remaining price as a string.
 */
package coupon2;

import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** What a travel service (extra baggage, parking, lounge...) still costs once a coupon is chosen. */
@RunWith(RobolectricTestRunner.class)
public class ServicePriceAfterCouponTest {

    @Test
    public void couponLowersThePriceDownToNothing() {
        assertEquals("380", CouponUtils.getRemainingServiceAmount(null, "380"));
        // With no coupon the price comes back unchanged, and an empty price reads as 0.
        assertEquals("0", CouponUtils.getRemainingServiceAmount(null, ""));

        CouponServiceUseableModel coupon = new CouponServiceUseableModel();
        coupon.couponAmount = "50";
        assertEquals("330", CouponUtils.getRemainingServiceAmount(coupon, "380"));
        // 50.5 minus 50 gives 0.5, not 0.50, so no trailing zeros are added.
        assertEquals("0.5", CouponUtils.getRemainingServiceAmount(coupon, "50.5"));
        coupon.couponAmount = "500";
        // 380 minus 500 would be -120, but the result is held at 0.
        assertEquals("0", CouponUtils.getRemainingServiceAmount(coupon, "380"));

        // A free-service coupon covers the whole price.
        CouponServiceUseableModel free = new CouponServiceUseableModel();
        // With this flag set, the coupon amount of 10 no longer matters and 380 still leaves 0.
        free.additionalServiceTimeFlag = true;
        free.couponAmount = "10";
        assertEquals("0", CouponUtils.getRemainingServiceAmount(free, "380"));
    }
}
