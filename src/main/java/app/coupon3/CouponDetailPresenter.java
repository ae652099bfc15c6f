/*
 * Presenter contract for coupon details: subclasses query a coupon by its code.
 */
package app.coupon3;

import app.mvp.BasePresenter2;

public abstract class CouponDetailPresenter extends BasePresenter2<CouponDetailView> {

    public abstract void queryCoupon(String couponCode);

}
