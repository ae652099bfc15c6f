/*
 * Abstract presenter for CouponDetailView that loads a coupon's details from a coupon number
 * string.
 */
package coupon;

import app.mvp.BasePresenter2;

public abstract class CouponDetailPresenter extends BasePresenter2<CouponDetailView> {

    public abstract void loadCouponDetail(String couponNum);
}
